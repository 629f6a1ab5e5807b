/*
 * Shows the images currently in the status folder, read from one of two candidate directories held
 * by StatusPaths. loadImages empties the list and notifies any existing adapter right away. It
 * then starts an ImageLoadTask on a new thread, and that task posts back through this fragment's
 * handler to fill items, build the adapter and hide the progress bar. The task writes the public
 * view and list fields directly, so onCreateView must bind them before the first load.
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

import app.status.adapter.StatusImageAdapter;
import app.status.gallery.MediaItem;
import app.status.gallery.StatusPaths;

import com.galvatec.newwhatsappstatus21.R;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;

public class StatusImageFragment extends Fragment {

    public static RecyclerView recyclerView;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so the
     * task's posted updates run on that thread.
     */
    public final Handler handler = new Handler();
    public ArrayList<MediaItem> items;
    public StatusImageAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public RelativeLayout emptyLayout;
    public RelativeLayout contentLayout;
    public TextView emptyText;
    public ProgressBar progressBar;

    public StatusImageFragment() {
        items = new ArrayList<>();
    }

    public void loadImages() {
        items.clear();
        // Null on the first load. Notifying an existing adapter right after clearing stops the
        // grid from binding rows the list no longer holds.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        File statusDir = StatusPaths.whatsAppStatusDir;

        // The first directory wins whenever it exists; the second is checked only when the first
        // is absent.
        if (statusDir.exists()) {
            System.out.println("wb directory" + statusDir);
            new Thread(new ImageLoadTask(this, statusDir)).start();
        } else {
            File mediaDir = StatusPaths.whatsAppStatusMediaDir;
            if (mediaDir.exists()) {
                System.out.println("wb directory new" + mediaDir);
                new Thread(new ImageLoadTask(this, mediaDir)).start();
            } else {
                // Neither directory exists, so no task starts and the progress bar is not hidden
                // on this path.
                emptyText.setText("- Open Whatsapp");
                contentLayout.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("RestrictedApi")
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
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Runs after all view fields are bound, because both the fallback branch and the
        // background task write to them.
        loadImages();

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                StatusImageFragment.this.swipeRefresh.setRefreshing(true);
                loadImages();
                // The refresh spinner is cleared after 1 ms, whether or not the background scan
                // has finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StatusImageFragment.this.swipeRefresh.setRefreshing(false);
                    }
                }, 1);
            }
        });
        return rootView;
    }
}
