/*
 * Grid of video statuses from the business status folder, built on the same layout as the business
 * images grid. loadBusinessMedia chooses businessStatusDir or, failing that,
 * businessStatusMediaDir, and runs BusinessMediaLoaderTask on a new thread that posts results back
 * through handler. With neither folder present, it shows the empty layout without starting a
 * thread.
 */
package app.status.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.gallery.MediaItem;
import app.status.gallery.StatusPaths;
import app.status.gallery.WbVideoAdapter;

import com.galvatec.newwhatsappstatus21.R;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppBusinessVideosFragment extends Fragment {


    public View rootView;
    /**
     * Unlike in the images fragment this is an instance field, so each fragment keeps its own
     * grid.
     */
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public WbVideoAdapter adapter;
    /**
     * Created with the fragment, so it posts to the constructing thread's looper, where
     * BusinessMediaLoaderTask applies its results.
     */
    public final Handler handler = new Handler();
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout emptyLayout,visibleLayout;
    public TextView openWhatsAppText;


    public ArrayList<MediaItem> mediaList = new ArrayList<>();

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_wbimagefragment, container, false);
        recyclerView = rootView.findViewById(R.id.wbrecycler);
        progressBar = rootView.findViewById(R.id.prgressBarImage);
        emptyLayout=rootView.findViewById(R.id.relative_empty);
        visibleLayout=rootView.findViewById(R.id.relative_visible);
        openWhatsAppText=rootView.findViewById(R.id.openwb);

        // Fixed size lets RecyclerView skip re-measuring itself when item contents change. The
        // grid has three columns.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        loadBusinessMedia();

        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A 1 ms delayed post stops the spinner whether or not the worker thread has
                // finished, and progressBar tracks the load itself.
                refreshLayout.setRefreshing(true);
                loadBusinessMedia();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        //stop loading
                    }
                }, 1);
            }
        });


        return rootView;
    }

    public void loadBusinessMedia() {

        // The list is emptied here before the worker starts, and the worker refills it only inside
        // its handler post.
        mediaList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        final File directory;
        if (StatusPaths.businessStatusDir.exists()) {
            directory = StatusPaths.businessStatusDir;
            System.out.println("wb directory"+directory);
            new Thread(new BusinessMediaLoaderTask(this, directory)).start();
        } else {
            // No folder means no loader runs, so the progress bar is left as it was.
            if(!StatusPaths.businessStatusMediaDir.exists()){
                openWhatsAppText.setText("- Open whatsapp Business");
                visibleLayout.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
            else {
                directory = StatusPaths.businessStatusMediaDir;
                System.out.println("wb directory new"+directory);

                new Thread(new BusinessMediaLoaderTask(this, directory)).start();

            }

        }
    }
}
