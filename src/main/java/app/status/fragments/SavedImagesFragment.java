/*
 * Grid of images saved under a fixed folder on external storage. loadImages runs on the calling
 * thread: it clears mediaList, lists and sorts the folder, keeps .jpg, .jpeg and .png files, and
 * sets a new SavedImageAdapter. It runs from onCreateView, again from onStart, and on each swipe
 * refresh, which stops the spinner as soon as the reload returns.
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
import app.status.gallery.SavedImageAdapter;

import com.galvatec.newwhatsappstatus21.R;

import util.sorting.FileComparators;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedImagesFragment extends Fragment {

    public SavedImageAdapter adapter;
    /**
     * Static, so all instances share one RecyclerView, and each onCreateView replaces it with its
     * own.
     */
    public static  RecyclerView recyclerView;
    public ArrayList<MediaItem> mediaList = new ArrayList<>();
    public View rootView;
    public SwipeRefreshLayout refreshLayout;



    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreateView, so a first display scans the folder twice, and each later
        // start rescans to pick up new saves.
        loadImages();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_wbsavedimage, container, false);
        recyclerView =  rootView.findViewById(R.id.wbimage_recycler);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        loadImages();

        refreshLayout = rootView.findViewById(R.id.wbimage_swipe);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadImages();
                refreshLayout.setRefreshing(false);

            }
        });


        return rootView;
    }

    public void loadImages() {

        mediaList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The folder name starts and ends with a slash, so the path has doubled separators, which
        // File collapses to a single folder path.
        String downloadDirectoryPath = Environment.getExternalStorageDirectory() + File.separator + "/WAStatus Downloader21/";
        File directory = new File(downloadDirectoryPath);
        File statusFiles[] = directory.listFiles();
        // Sorting is skipped for a null or empty listing, and a null listing adds nothing below.
        if (statusFiles != null && statusFiles.length >= 1) {
            Arrays.sort(statusFiles, FileComparators.DEFAULT_ORDER);
        }

        if(statusFiles!=null){
            for (File file : statusFiles) {
                if (!file.getName().contains(".nomedia")){
                    if ((file.getName().endsWith(".jpg")) || (file.getName().endsWith(".jpeg")) || (file.getName().endsWith(".png")) ){

                        MediaItem model = new MediaItem(file.getAbsolutePath());
                        mediaList.add(model);

                    }
                }


                // This sits inside the loop, so a new adapter is attached after every listed
                // entry. A folder with no entries attaches none, and the previous adapter stays.
                adapter = new SavedImageAdapter(getActivity(), mediaList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();


            }
        }

    }
}
