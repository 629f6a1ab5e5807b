/*
 * Grid of videos saved under a fixed external-storage folder. loadVideos runs on the calling
 * thread: it clears mediaList, lists and sorts the folder, keeps .mp4 and .mkv files, and sets a
 * new SavedVideoAdapter. It runs from onCreateView, again from onStart, and on each swipe refresh.
 */
package app.status.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.gallery.MediaItem;
import app.status.gallery.SavedVideoAdapter;

import com.galvatec.newwhatsappstatus21.R;

import util.sorting.FileComparators;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedVideosFragment extends Fragment {

    public SavedVideoAdapter adapter;
    /**
     * Static, so every instance shares one RecyclerView, and the latest onCreateView replaces it.
     */
    public static  RecyclerView recyclerView;
    public ArrayList<MediaItem> mediaList = new ArrayList<>();
    public View rootView;
    public SwipeRefreshLayout refreshLayout;



    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreateView, so the first display loads twice, and each later start
        // rescans the folder.
        loadVideos();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflates the same layout as the saved-images grid, so the recycler and swipe ids are the
        // same ones.
        rootView = inflater.inflate(R.layout.fragment_wbsavedimage, container, false);

        recyclerView = rootView.findViewById(R.id.wbimage_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        loadVideos();

        refreshLayout = rootView.findViewById(R.id.wbimage_swipe);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadVideos();
                // Loading is synchronous, so the spinner can stop as soon as loadVideos returns.
                refreshLayout.setRefreshing(false);

            }
        });


        return rootView;
    }

    public void loadVideos() {

        mediaList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        String downloadDirectoryPath = Environment.getExternalStorageDirectory() + File.separator + "/WAStatus Downloader21/";
        File directory = new File(downloadDirectoryPath);
        // listFiles gives null if the folder is missing or unreadable, and the null check below
        // then leaves mediaList empty.
        File statusFiles[] = directory.listFiles();

        if (statusFiles != null && statusFiles.length >= 1) {
            Arrays.sort(statusFiles, FileComparators.DEFAULT_ORDER);
        }

        if (statusFiles != null) {
            for (File file : statusFiles) {
                if (!file.getName().contains(".nomedia")){
                    if ((file.getName().endsWith(".mp4")) || (file.getName().endsWith(".mkv")) ){

                        MediaItem model = new MediaItem(file.getAbsolutePath());
                        mediaList.add(model);

                    }
                }


                // Set inside the loop, so a new adapter is attached after each listed file,
                // whether or not it matched.
                adapter = new SavedVideoAdapter(getActivity(), mediaList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();


                // This prints the list's toString, which shows its items rather than a size.
                System.out.println("arraylist size in add item method" + mediaList);

            }
        }
    }
}
