/*
 * Opens WbsavedActivity from home, taps a cell in one of its two tabs and builds the viewer that
 * cell starts. It then checks sharing, deleting and playing from the viewer. Files are created in
 * the download folder with ages that fix their order. The grid's controller is kept in saved, so a
 * test can cycle its lifecycle after the viewer closes. The share checks reuse helpers from
 * WaMainActivityTest.
 */
package com.galvatec.newwhatsappstatus21.WaBusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.status.fragments.SavedImagesFragment;
import app.status.fragments.SavedVideosFragment;

import com.galvatec.newwhatsappstatus21.MainActivity;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.WbsavedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static com.galvatec.newwhatsappstatus21.Whatsapp.WaMainActivityTest.assertSharesFile;
import static com.galvatec.newwhatsappstatus21.Whatsapp.WaMainActivityTest.fileProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tap in the saved grid opens its viewer, whose play button opens the player. */
@RunWith(RobolectricTestRunner.class)
public class SavedSingleimageTest {

    /**
     * Set by tap; the delete test later drives it through a lifecycle cycle.
     */
    private ActivityController<WbsavedActivity> saved;

    @Test
    public void viewerShares() throws Exception {
        // Registered before the viewer builds any share intent for the file.
        fileProvider();
        File video = file("v.mp4", 0);
        Activity viewer = tap(SavedVideosFragment.class, 0);
        viewer.findViewById(R.id.shareimage).performClick();
        // The started intent is a chooser, and the actual share intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertSharesFile(viewer, share, video);
        viewer.findViewById(R.id.wbshare).performClick();
        share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The second share button targets one package explicitly.
        assertEquals("com.whatsapp.w4b", share.getPackage());
        assertSharesFile(viewer, share, video);
    }

    @Test
    public void deletingTheLastItemOpensTheSavedGrid() throws Exception {
        // a (age 0) is newer than b (age 1), so cell 1 is b.
        File a = file("a.jpg", 0), b = file("b.jpg", 1);
        Activity viewer = tap(SavedImagesFragment.class, 1);

        // The first delete removes b; a remains, so no activity is started.
        viewer.findViewById(R.id.deleteimage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.exists());
        assertEquals("status deleted successfully", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
        // Deleting the last file makes the viewer start the saved grid and finish.
        viewer.findViewById(R.id.deleteimage).performClick();
        assertFalse(a.exists());
        assertEquals(WbsavedActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
        // back on the grid, which reads the emptied folder again
        saved.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // No children: the grid reloaded on resume and found the folder empty.
        assertEquals(0, SavedImagesFragment.recyclerView.getChildCount());
    }

    @Test
    public void playButtonOpensThePlayerWhoseBackIconGoesBack() throws Exception {
        File video = file("v.mp4", 0);
        Activity viewer = tap(SavedVideosFragment.class, 0);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.btnplay).getVisibility());
        // A width above 0 shows the button was laid out, not only made visible.
        assertTrue("play button laid out", viewer.findViewById(R.id.btnplay).getWidth() > 0);
        viewer.findViewById(R.id.btnplay).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(Class.forName(play.getComponent().getClassName()).asSubclass(Activity.class), play).setup().get();

        VideoView videoView = player.findViewById(R.id.vidwp);
        ShadowVideoView shadow = shadowOf(videoView);
        // The player is expected to load the tapped file's path and start playback.
        assertEquals(video.getPath(), shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        // mMediaController is a private field of VideoView; non-null means a controller was
        // attached.
        assertNotNull(ReflectionHelpers.getField(videoView, "mMediaController"));
        player.findViewById(R.id.back).performClick();
        assertTrue(player.isFinishing());
    }

    private File file(String name, int age) throws Exception {
        // Same folder as the other saved-screen tests; age is in seconds before now.
        File dir = new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21");
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(System.currentTimeMillis() - age * 1000L);
        return file;
    }

    /** Opens the saved grid from home, taps a cell of one tab and starts the viewer it asks for. */
    private Activity tap(Class<?> tab, int cell) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wbsaved).performClick();
        saved = Robolectric.buildActivity(WbsavedActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Both fragments expose their RecyclerView statically, so the list is read without going
        // through the activity.
        RecyclerView list = tab == SavedImagesFragment.class ? SavedImagesFragment.recyclerView : SavedVideosFragment.recyclerView;
        // The click goes to the cell's wbimage view, which starts the viewer.
        list.getChildAt(cell).findViewById(R.id.wbimage).performClick();
        Intent intent = shadowOf(saved.get()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
