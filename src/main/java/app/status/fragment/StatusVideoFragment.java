/*
 * Shows the videos currently in the status folder, taken from the first of two StatusPaths
 * directories that exists. loadVideos clears the list and notifies any current adapter. It then
 * starts a VideoLoadTask on a new thread, which posts back through handler to refill items, attach
 * a new adapter and hide the progress bar. The task writes these public fields directly, so the
 * views must be bound before loadVideos runs.
 */
package app.status.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.adapter.VideoGridAdapter;
import app.status.gallery.MediaItem;
import app.status.gallery.StatusPaths;

import com.galvatec.newwhatsappstatus21.R;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;

public class StatusVideoFragment extends Fragment {

    /**
     * Bound to the looper of the constructing thread, normally the main thread, which is where
     * VideoLoadTask's posted updates run.
     */
    public final Handler handler = new Handler();
    public ArrayList<MediaItem> items;
    public VideoGridAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public View rootView;
    public RelativeLayout emptyLayout;
    public RelativeLayout contentLayout;
    public TextView emptyText;
    public ProgressBar progressBar;

    public StatusVideoFragment() {
        items = new ArrayList<>();
    }

    public void loadVideos() {
        items.clear();
        // Skipped on the first load, when no adapter exists yet; later loads tell the current
        // adapter the list is now empty.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        File statusDir = StatusPaths.whatsAppStatusDir;

        // The second directory is consulted only when this one does not exist.
        if (statusDir.exists()) {
            new Thread(new VideoLoadTask(this, statusDir)).start();
        } else {
            File mediaDir = StatusPaths.whatsAppStatusMediaDir;
            if (mediaDir.exists()) {
                new Thread(new VideoLoadTask(this, mediaDir)).start();
            } else {
                // No task runs in this case, so the progress bar keeps whatever visibility it had.
                emptyText.setText("- Open Whatsapp");
                contentLayout.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_wbimagefragment, container, false);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        recyclerView = rootView.findViewById(R.id.wbrecycler);
        progressBar = rootView.findViewById(R.id.prgressBarImage);
        emptyLayout = rootView.findViewById(R.id.relative_empty);
        contentLayout = rootView.findViewById(R.id.relative_visible);
        emptyText = rootView.findViewById(R.id.openwb);
        // Temporary until a completed scan attaches its adapter; the same three-column manager
        // stays in use for the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Called only after every view field is bound, since both this method and the background
        // task write to them.
        loadVideos();

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                StatusVideoFragment.this.swipeRefresh.setRefreshing(true);
                loadVideos();
                // The indicator is turned off after 1 ms, independently of the background scan
                // that loadVideos started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StatusVideoFragment.this.swipeRefresh.setRefreshing(false);
                    }
                }, 1);
            }
        });

        return rootView;
    }
}
