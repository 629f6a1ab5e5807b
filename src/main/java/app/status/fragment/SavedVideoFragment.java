/*
 * Lists videos saved to the download folder on external storage, grouped under one date heading
 * per day of last modification. loadSavedVideos clears and rebuilds the rows on view creation, on
 * every resume and on each swipe refresh, so two loads run back to back on first display. Rows are
 * one flat list of date headers and media entries. A six-span grid shows them; its lookup gives
 * type 0 rows the full width and type 1 rows two spans, so three sit on each line.
 */
package app.status.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.adapter.DatedVideoAdapter;
import app.status.model.DateHeader;
import app.status.model.ListRow;
import app.status.model.MediaEntry;

import com.galvatec.newwhatsappstatus21.R;

import util.sorting.FileComparators;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SavedVideoFragment extends Fragment {
    /**
     * Dates that already have a header in the current load; it is emptied at the start of each
     * load, alongside items.
     */
    public ArrayList<String> dateLabels = new ArrayList();
    public List<ListRow> items = new ArrayList<>();

    public DatedVideoAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    /**
     * An instance field, so each fragment instance keeps its own recycler view reference.
     */
    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public RelativeLayout contentLayout;

    @SuppressLint("RestrictedApi")
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater,
                             @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
                             @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        // Reuses the saved-image layout, so the view ids looked up below are the same as in the
        // image fragment.
        rootView = inflater.inflate(R.layout.fragment_wbsavedimage, container, false);
        swipeRefresh = rootView.findViewById(R.id.wbimage_swipe);
        recyclerView = rootView.findViewById(R.id.wbimage_recycler);
        emptyLayout = rootView.findViewById(R.id.relative_empty);
        contentLayout = rootView.findViewById(R.id.viewre);
        recyclerView.setHasFixedSize(true);
        // Three-column placeholder. Any load that lists at least one file swaps it for the
        // six-span manager.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        loadSavedVideos();
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSavedVideos();
                // The load finishes before this line runs, so the refresh indicator is cleared
                // after the new rows are in place.
                SavedVideoFragment.this.swipeRefresh.setRefreshing(false);
            }
        });

        return rootView;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResume() {
        super.onResume();
        loadSavedVideos();
    }

    public void loadSavedVideos() {
        dateLabels.clear();
        items.clear();
        // The same download folder the saved-image fragment reads; only the extension filter
        // differs.
        File downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/WAStatus Downloader21/");
        File[] files = downloadDir.listFiles();
        // Both a null listing and a zero-length listing show the empty view here; only the null
        // case skips the loop below.
        if (files == null || files.length < 1) {
            contentLayout.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            Arrays.sort(files, FileComparators.DEFAULT_ORDER);
        }

        if (files != null) {
            for (File file1 : files) {
                String fpath = file1.getPath();
                File f = new File(fpath);
                Date lastModDate = new Date(f.lastModified());
                // dd-MMM-yyyy drops the time, so all files from one calendar day produce the same
                // label and fall under one header.
                DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                String date_ = formatter.format(lastModDate);

                // Only these five suffixes count, and the match is case-sensitive, so a file
                // ending in .MP4 is skipped.
                if (file1.getName().endsWith(".mp4") || file1.getName().endsWith(".flv") || file1.getName().endsWith(".avi") || file1.getName().endsWith(".mkv") || file1.getName().endsWith(".webm")) {

                    // An unseen date adds a header followed by the entry; a seen date adds only
                    // the entry. Entries sit under the right header only if same-day files are
                    // adjacent in the sorted array.
                    if (!dateLabels.contains(date_)) {
                        dateLabels.add(date_);
                        DateHeader header = new DateHeader();
                        header.date = date_;
                        items.add(header);
                        MediaEntry container1111 = new MediaEntry();
                        container1111.path = fpath;
                        items.add(container1111);

                    } else {
                        MediaEntry container1111 = new MediaEntry();
                        container1111.path = fpath;
                        items.add(container1111);
                    }
                }

                // Evaluated on each pass, so after the final file the layouts reflect every row
                // collected.
                if (items.size() <= 0) {
                    contentLayout.setVisibility(View.INVISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.INVISIBLE);
                }
                // Each pass builds a new adapter and manager; whichever pair the last pass creates
                // stays attached.
                adapter = new DatedVideoAdapter(getActivity(), items);
                GridLayoutManager manager = new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false);
                // VideoSpanSizeLookup reads this fragment's adapter field, which is why adapter is
                // assigned on the line before the manager is installed.
                manager.setSpanSizeLookup(new VideoSpanSizeLookup(this));
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Only a null listing reaches here, so no adapter is set for that load.
            contentLayout.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
