/*
 * Scans one directory for image files on a background thread, then hands the result to its
 * fragment on the UI thread through the fragment's handler. Disk listing and sorting stay off the
 * main thread, while every list and view change happens on it. On the UI side the task replaces
 * the fragment's items and toggles the content and empty layouts. It then builds a new adapter
 * over the list, attaches it to the static recycler view and hides the progress bar.
 */
package app.status.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import app.status.adapter.StatusImageAdapter;
import app.status.gallery.MediaItem;

import util.sorting.FileComparators;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageLoadTask implements Runnable {

    public final StatusImageFragment fragment;
    public final File directory;

    public ImageLoadTask(StatusImageFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }

    @Override
    public void run() {
        // Filled here and handed to fragment.items on the UI thread, where its adapter reads it.
        final ArrayList<MediaItem> found = new ArrayList<>();
        // listFiles returns null when the directory cannot be read or is not a directory; that
        // case takes the same path as an empty folder.
        File[] listFiles = directory.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            // Sorting happens before filtering, so the adapter receives items in the comparator's
            // order.
            Arrays.sort(listFiles, FileComparators.DEFAULT_ORDER);
            for (File file : listFiles) {
                if (!file.getName().contains(".nomedia") && file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".jpeg")) {
                    MediaItem statusContainer = new MediaItem(file.getAbsolutePath());
                    found.add(statusContainer);
                }
            }
            fragment.handler.post(new Runnable() {
                @SuppressLint("RestrictedApi")
                public void run() {
                    fragment.items.clear();
                    fragment.items.addAll(found);
                    if (fragment.items.size() <= 0) {
                        fragment.emptyText.setText("- Open Whatsapp");
                        fragment.contentLayout.setVisibility(View.INVISIBLE);
                        fragment.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                        fragment.emptyLayout.setVisibility(View.INVISIBLE);
                    }
                    fragment.adapter = new StatusImageAdapter(fragment.getActivity(), fragment.items);
                    StatusImageFragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // This branch leaves the item list and adapter alone, because loadImages already
            // cleared the list and notified the adapter before starting the task.
            fragment.handler.post(new Runnable() {
                public void run() {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.emptyText.setText("- Open Whatsapp");
                    fragment.contentLayout.setVisibility(View.INVISIBLE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
