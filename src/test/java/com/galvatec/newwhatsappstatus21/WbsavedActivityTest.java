/*
 * One Robolectric test fills the download folder and opens the saved-grid screen from the home
 * screen's wbsaved button. It checks that images and videos land in separate two-column grids,
 * newest first, with n.txt in neither. It also checks that tapping a cell opens SavedSingleimage
 * at that file. grid() turns the laid-out cells into name/column pairs compared as one string.
 */
package com.galvatec.newwhatsappstatus21;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.status.fragments.SavedImagesFragment;
import app.status.fragments.SavedVideosFragment;
import app.status.gallery.MediaItem;
import app.status.gallery.SavedImageAdapter;
import app.status.gallery.SavedVideoAdapter;

import com.galvatec.newwhatsappstatus21.WaBusiness.SavedSingleimage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's second saved icon opens the download folder as a two-column grid. */
@RunWith(RobolectricTestRunner.class)
public class WbsavedActivityTest {

    @Test
    public void savedGridIconShowsImagesAndVideosInTwoColumns() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21");
        dir.mkdirs();
        String[] names = {"a.jpg", "v.mp4", "b.png", "w.mkv", "c.jpeg", "n.txt"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            file.createNewFile();
            // Each file is one second older than the one before it, so array order is newest
            // first.
            file.setLastModified(System.currentTimeMillis() - i * 1000L);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wbsaved).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity saved = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The three images fill column 0, then 1, then wrap back to 0, and the two videos take one
        // row.
        assertEquals("a.jpg/0 b.png/1 c.jpeg/0 ", grid(SavedImagesFragment.recyclerView, SavedImageAdapter.items));
        assertEquals("v.mp4/0 w.mkv/1 ", grid(SavedVideosFragment.recyclerView, SavedVideoAdapter.items));

        // Child 1 is b.png, so the viewer's position must select b.png.
        SavedImagesFragment.recyclerView.getChildAt(1).findViewById(R.id.wbimage).performClick();
        Intent viewer = shadowOf(saved).getNextStartedActivity();
        assertEquals(SavedSingleimage.class.getName(), viewer.getComponent().getClassName());
        ArrayList<MediaItem> items = viewer.getParcelableArrayListExtra("imagelistw");
        assertEquals("b.png", new File(items.get(viewer.getIntExtra("position", -1)).path).getName());
    }

    /** Each cell's file name and column. */
    private static String grid(RecyclerView list, ArrayList<MediaItem> items) {
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The column comes from the cell's left edge: in a 480 px grid, left 0 gives 0 and
            // left 240 gives 1. Items are read at the child's index, which matches while the grid
            // is unscrolled.
            cells.append(new File(items.get(i).path).getName()).append('/').append(list.getChildAt(i).getLeft() * 2 / list.getWidth()).append(' ');
        }
        return cells.toString();
    }
}
