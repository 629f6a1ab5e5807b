/*
 * Grid of image statuses from the business status folder. loadMedia uses
 * StatusPaths.businessStatusDir if it exists, otherwise businessStatusMediaDir, and starts
 * ImageLoaderTask on a new thread that reports back through handler. When neither folder exists,
 * it shows the empty layout at once. The task changes mediaList, adapter and the layouts only
 * inside handler posts.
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
import app.status.gallery.WbImageAdapter;

import com.galvatec.newwhatsappstatus21.R;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppBusinessImagesFragment extends Fragment {

    public View rootView;
    /**
     * Static and shared by every instance, and ImageLoaderTask reaches it through the class.
     */
    public static RecyclerView recyclerView;
    public ProgressBar progressBar;
    public WbImageAdapter adapter;
    public ArrayList<MediaItem> mediaList = new ArrayList<>();
    /**
     * Created along with the fragment, so it posts to the looper of the constructing thread, which
     * is where loader results are applied.
     */
    public final Handler handler = new Handler();

    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout emptyLayout,visibleLayout;
    public TextView openWhatsAppText;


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

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        loadMedia();

        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped by a 1 ms delayed post, not by the load finishing.
                // progressBar is what tracks the load itself.
                refreshLayout.setRefreshing(true);
                loadMedia();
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
    public void loadMedia() {

        // Clearing on this thread empties the list before a new scan starts, and the task refills
        // it only inside its posted runnable.
        mediaList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        final File directory;
        // The first folder that exists wins, and a missing first folder falls back to the second.
        if (StatusPaths.businessStatusDir.exists()) {
            directory = StatusPaths.businessStatusDir;
            new Thread(new ImageLoaderTask(this, directory)).start();
        } else {

            if (!StatusPaths.businessStatusMediaDir.exists()){
                // Neither folder exists, so no task starts and progressBar keeps whatever
                // visibility it had.
                openWhatsAppText.setText( "- Open Whatsapp Business");
                visibleLayout.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);

            }
            else{
                directory = StatusPaths.businessStatusMediaDir;
                new Thread(new ImageLoaderTask(this, directory)).start();
            }

        }
    }
}
