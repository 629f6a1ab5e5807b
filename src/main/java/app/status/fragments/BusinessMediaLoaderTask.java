/*
 * Scans a status folder for video-type files on a worker thread. run lists and sorts the folder,
 * keeps names with video or gif extensions, and posts the result through the fragment's handler,
 * so all list and view changes happen on the handler's thread. A folder that cannot be listed, or
 * has no entries, posts the empty state and hides the progress bar.
 */
package app.status.fragments;

import android.view.View;

import app.status.gallery.MediaItem;
import app.status.gallery.WbVideoAdapter;

import util.sorting.FileComparators;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class BusinessMediaLoaderTask implements Runnable {
	public final File directory;
	public final WhatsAppBusinessVideosFragment fragment;

	public BusinessMediaLoaderTask(WhatsAppBusinessVideosFragment fragment, File directory) {
		this.fragment = fragment;
		this.directory = directory;

	}

	@Override
	public void run() {
		// Filled here and handed to fragment.mediaList on the UI thread, where its adapter reads it.
		final ArrayList<MediaItem> found = new ArrayList<>();
		File[] statusFiles ;
		statusFiles= directory.listFiles();
		// listFiles returns null when the path cannot be listed as a folder. Both null and zero
		// entries take the empty branch and end the task.
		if (statusFiles == null || statusFiles.length <= 0) {
			fragment.handler.post(new Runnable() {
				@Override
				public void run() {
					fragment.progressBar.setVisibility(View.GONE);
					fragment.openWhatsAppText.setText("- Open whatsapp Business");
					fragment.visibleLayout.setVisibility(View.INVISIBLE);
					fragment.emptyLayout.setVisibility(View.VISIBLE);
				}
			});
			return;
		} else {
			// Sorting happens before filtering, so DEFAULT_ORDER fixes the order the grid shows.
			Arrays.sort(statusFiles, FileComparators.DEFAULT_ORDER);

			for (File file : statusFiles) {
				if ((!file.getName().contains(".nomedia") && file.getName().endsWith(".mp4")) || (file.getName().endsWith(".flv")) || (file.getName().endsWith(".avi"))|| (file.getName().endsWith(".mkv")) || (file.getName().endsWith(".gif")) || file.getName().endsWith(".webm")) {

					MediaItem mediaItem = new MediaItem(file.getAbsolutePath());
					found.add(mediaItem);
				}

			}
		}

		fragment.handler.post(new Runnable() {
			@Override
			public void run() {
				fragment.mediaList.clear();
				fragment.mediaList.addAll(found);
				// The folder can hold only non-matching files, so an empty result is checked again
				// here.
				if (fragment.mediaList.size() <=0) {
					fragment. openWhatsAppText.setText( "- Open whatsapp Business");
					fragment.visibleLayout.setVisibility(View.INVISIBLE);
					fragment.emptyLayout.setVisibility(View.VISIBLE);
				}
				else {
					fragment.visibleLayout.setVisibility(View.VISIBLE);
					fragment.emptyLayout.setVisibility(View.INVISIBLE);
				}
				// Each pass builds a new adapter over the fragment's list, and the progress bar is
				// hidden only after that adapter is attached.
				fragment.adapter = new WbVideoAdapter(fragment.getActivity(), fragment.mediaList);
				fragment.recyclerView.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();
				fragment.progressBar.setVisibility(View.GONE);

			}
		});



	}


}
