/*
 * One Robolectric test fills the download folder with empty files stamped at fixed hours in March
 * 2024. It opens the saved screen from the home screen's wasaved button and reads the image grid
 * back as label/span pairs. The pairs show the files grouped under one date header per day, newest
 * first. The test also checks the video tab's rows and that tapping a file opens WaSinglesaveimage
 * at that file.
 */
package com.galvatec.newwhatsappstatus21;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapter.DatedStatusAdapter;
import app.status.fragment.SavedImageFragment;
import app.status.fragment.SavedVideoFragment;
import app.status.gallery.MediaItem;
import app.status.model.MediaEntry;

import com.galvatec.newwhatsappstatus21.Whatsapp.WaSinglesaveimage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's saved icon opens the download folder listed by day. */
@RunWith(RobolectricTestRunner.class)
public class WaSavedActivityTest {

    @Test
    public void savedIconListsTheDownloadFolderUnderOneHeaderPerDay() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21");
        dir.mkdirs();
        // c.jpg falls on 2 March and the rest on 5 March at falling hours. Images therefore show a
        // header, a.jpg and b.png, then a second header and c.jpg. d.mp4 and e.mkv go to videos,
        // and notes.txt goes to neither tab.
        file(dir, "c.jpg", 2, 12);
        file(dir, "a.jpg", 5, 12);
        file(dir, "b.png", 5, 11);
        file(dir, "d.mp4", 5, 10);
        file(dir, "e.mkv", 5, 9);
        file(dir, "notes.txt", 5, 8);
        // Picasso's provider is created by hand because Robolectric does not start manifest
        // providers as Android does.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wasaved).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The activity class is read from the intent, so the test follows whichever class the
        // button starts.
        Activity saved = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // a header row spans the six columns, a file two, as laid out on screen
        RecyclerView list = SavedImageFragment.recyclerView;
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row's width as a share of six columns, rounded. With a 600 px list, a 200 px cell
            // gives 2 and a full-width header gives 6.
            int span = Math.round(6f * row.getWidth() / list.getWidth());
            // Header rows are TextViews showing the date. Other rows are named from the adapter
            // item at the same index, which holds while nothing has scrolled.
            rows.append(row instanceof TextView ? ((TextView) row).getText()
                    : new File(((MediaEntry) ((DatedStatusAdapter) list.getAdapter()).items.get(i)).path).getName()).append('/').append(span).append(' ');
        }
        assertEquals("05-Mar-2024/6 a.jpg/2 b.png/2 02-Mar-2024/6 c.jpg/2 ", rows.toString());
        SavedVideoFragment videos = (SavedVideoFragment) ((AppCompatActivity) saved).getSupportFragmentManager().getFragments().get(1);
        assertEquals("05-Mar-2024", ((TextView) videos.recyclerView.getChildAt(0)).getText().toString());
        // The videos share one day, so its header plus d.mp4 and e.mkv make three children.
        assertEquals(3, videos.recyclerView.getChildCount());

        // Child 2 is b.png, after the header and a.jpg, so the viewer's position must pick b.png
        // from the list it receives.
        list.getChildAt(2).findViewById(R.id.wbimage).performClick();
        Intent viewer = shadowOf(saved).getNextStartedActivity();
        assertEquals(WaSinglesaveimage.class.getName(), viewer.getComponent().getClassName());
        ArrayList<MediaItem> items = viewer.getParcelableArrayListExtra("imagelistw");
        assertEquals("b.png", new File(items.get(viewer.getIntExtra("position", -1)).path).getName());
    }

    private static void file(File dir, String name, int day, int hour) throws Exception {
        File file = new File(dir, name);
        file.createNewFile();
        // GregorianCalendar months count from zero, so month 2 is March. The file is left empty.
        file.setLastModified(new GregorianCalendar(2024, 2, day, hour, 0).getTimeInMillis());
    }
}
