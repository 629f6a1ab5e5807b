/*
 * Image counterpart of BusinessMediaLoaderTask. On a worker thread it lists and sorts the given
 * folder and keeps .jpg, .jpeg and .png files as MediaItems. It then posts one runnable to the
 * fragment's handler that swaps them into mediaList, toggles the empty and content layouts, and
 * attaches a new WbImageAdapter.
 */
package app.status.fragments;

import android.view.View;

import app.status.gallery.MediaItem;
import app.status.gallery.WbImageAdapter;

import util.sorting.FileComparators;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageLoaderTask implements Runnable {
	public final File directory;
	public final WhatsAppBusinessImagesFragment fragment;

	public ImageLoaderTask(WhatsAppBusinessImagesFragment fragment, File directory) {
		this.fragment = fragment;
		this.directory = directory;
	}
	@Override
	public void run() {
		// Filled here and handed to fragment.mediaList on the UI thread, where its adapter reads it.
		final ArrayList<MediaItem> found = new ArrayList<>();
		File[] statusFiles = directory.listFiles();
		// A null listing means the folder could not be read. Both null and empty listings post the
		// empty state and end the task without touching mediaList.
		if (statusFiles == null || statusFiles.length <= 0) {
			fragment.handler.post(new Runnable() {
				@Override
				public void run() {
					fragment.progressBar.setVisibility(View.GONE);
					fragment.openWhatsAppText.setText( "- Open Whatsapp Business");
					fragment.visibleLayout.setVisibility(View.INVISIBLE);
					fragment.emptyLayout.setVisibility(View.VISIBLE);

				}
			});
			return;
		}
		Arrays.sort(statusFiles, FileComparators.DEFAULT_ORDER);
		for (File file : statusFiles) {
			if ((!file.getName().contains(".nomedia") && file.getName().endsWith(".jpg"))||(file.getName().endsWith(".jpeg")) ||(file.getName().endsWith(".png"))){

				MediaItem mediaItem = new MediaItem(file.getAbsolutePath());
				found.add(mediaItem);
			}
		}

		fragment.handler.post(new Runnable() {
			@Override
			public void run() {
				fragment.mediaList.clear();
				fragment.mediaList.addAll(found);
				// Every entry may have been filtered out, so emptiness is checked again on the
				// results.
				if (fragment.mediaList.size() <=0) {
					fragment. openWhatsAppText.setText( "- Open Whatsapp Business");
					fragment.visibleLayout.setVisibility(View.INVISIBLE);
					fragment.emptyLayout.setVisibility(View.VISIBLE);
				}
				else {
					fragment.visibleLayout.setVisibility(View.VISIBLE);
					fragment.emptyLayout.setVisibility(View.INVISIBLE);
				}
				fragment.adapter = new WbImageAdapter(fragment.getActivity(), fragment.mediaList);
				// recyclerView is static on the fragment class, so this attaches to whichever
				// instance last ran onCreateView.
				WhatsAppBusinessImagesFragment.recyclerView.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();
				fragment.progressBar.setVisibility(View.GONE);
			}
		});
	}


	}
