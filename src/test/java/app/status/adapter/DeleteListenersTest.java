/*
 * Drives the real flow: it opens WaSavedActivity from home's wasaved icon with three files in the
 * download folder, then deletes through row icons. The files' ages fix their order. The test
 * covers one delete that succeeds, one that fails because the file is already gone, and one that
 * empties the video tab, header included.
 */
package app.status.adapter;

import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.status.fragment.SavedImageFragment;
import app.status.fragment.SavedVideoFragment;

import com.galvatec.newwhatsappstatus21.MainActivity;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.WaSavedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The delete icon of a saved-by-day row: the file goes with its row, or a failure is told. */
@RunWith(RobolectricTestRunner.class)
public class DeleteListenersTest {

    @Test
    public void deleteIconDeletesTheFileOrTellsItCannot() throws Exception {
        // The files go into the folder the saved screens list.
        File dir = new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21");
        dir.mkdirs();
        // Ages of 1, 2 and 3 s give the newest-first order a.jpg, b.png, v.mp4. With a day header
        // at index 0, the image tab shows a at child 1 and b at child 2.
        File a = file(dir, "a.jpg", 1), b = file(dir, "b.png", 2), video = file(dir, "v.mp4", 3);
        // Picasso needs its provider registered before any row loads a thumbnail.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wasaved).performClick();
        // The intent home started is replayed, so the saved screen receives exactly what home
        // sent.
        WaSavedActivity saved = Robolectric.buildActivity(WaSavedActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling lets the fragments load and the RecyclerView lay out its rows before getChildAt
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView images = SavedImageFragment.recyclerView;

        // Child 1 is a.jpg, the newest image.
        images.getChildAt(1).findViewById(R.id.img_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        // The header and b.png remain, giving 2 children.
        assertEquals(2, images.getChildCount());

        // b is removed without the list knowing, so deleting its still-listed row must fail.
        b.delete();
        images.getChildAt(1).findViewById(R.id.img_save).performClick();
        assertEquals("Unable to Delete File", ShadowToast.getTextOfLatestToast());
        // The failed row stays, so the header and b still make 2 items.
        assertEquals(2, images.getAdapter().getItemCount());

        // the last video gone, its day header goes too
        RecyclerView videos = ((SavedVideoFragment) saved.getSupportFragmentManager().getFragments().get(1)).recyclerView;
        // Child 1 is the only video row; child 0 is its header.
        videos.getChildAt(1).findViewById(R.id.img_save).performClick();
        assertFalse(video.exists());
        // 0 items: both the row and its now-empty header are gone.
        assertEquals(0, videos.getAdapter().getItemCount());
    }

    /**
     * Creates an empty file dated age seconds in the past, so a larger age means an older file.
     */
    private static File file(File dir, String name, int age) throws Exception {
        File file = new File(dir, name);
        file.createNewFile();
        // age * 1000L converts seconds to milliseconds in long arithmetic, so large ages cannot
        // overflow int.
        file.setLastModified(System.currentTimeMillis() - age * 1000L);
        return file;
    }
}
