package com.galvatec.newwhatsappstatus21.Whatsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.status.adapter.DatedStatusAdapter;
import app.status.adapter.DatedVideoAdapter;
import app.status.fragment.SavedImageFragment;
import app.status.fragment.SavedVideoFragment;

import com.galvatec.newwhatsappstatus21.MainActivity;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.WaBusiness.Videoplay;
import com.galvatec.newwhatsappstatus21.WaSavedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tap in the saved-by-day lists opens the saved viewer. */
@RunWith(RobolectricTestRunner.class)
public class WaSinglesaveimageTest {

    private ActivityController<WaSavedActivity> saved;

    @Test
    public void viewerShowsTimeSharesAndPlays() throws Exception {
        WaMainActivityTest.fileProvider();
        File video = file("v.mp4", 14);
        file("a.jpg", 13);
        open();
        Activity viewer = tap(((SavedVideoFragment) saved.get().getSupportFragmentManager().getFragments().get(1)).recyclerView, 1);
        assertEquals("02:05 PM", ((TextView) viewer.findViewById(R.id.txt_time)).getText().toString());

        viewer.findViewById(R.id.shareimage).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        WaMainActivityTest.assertSharesFile(viewer, share, video);
        viewer.findViewById(R.id.wtshare).performClick();
        share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        WaMainActivityTest.assertSharesFile(viewer, share, video);

        assertEquals(View.VISIBLE, viewer.findViewById(R.id.btnplay).getVisibility());
        assertTrue("play button laid out", viewer.findViewById(R.id.btnplay).getWidth() > 0);
        viewer.findViewById(R.id.btnplay).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Videoplay.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("videoplay"));
    }

    @Test
    public void deletingTheLastItemOpensTheSavedList() throws Exception {
        File a = file("a.jpg", 14), b = file("b.jpg", 13);
        open();
        // back from a viewer: the list is read again before the next tap
        saved.pause().stop().restart().start().resume();
        Activity viewer = tap(SavedImageFragment.recyclerView, 1);

        viewer.findViewById(R.id.deleteimage).performClick();
        assertFalse(a.exists());
        assertEquals("delete successful", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
        viewer.findViewById(R.id.deleteimage).performClick();
        assertFalse(b.exists());
        assertEquals(WaSavedActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    private File file(String name, int hour) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21");
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(new GregorianCalendar(2024, 2, 5, hour, 5).getTimeInMillis());
        return file;
    }

    /** Home's saved icon opens the saved-by-day screen, in a fresh process. */
    private void open() {
        DatedStatusAdapter.imageList = new ArrayList<>();
        DatedVideoAdapter.videoList = new ArrayList<>();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wasaved).performClick();
        saved = Robolectric.buildActivity(WaSavedActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Taps a row of a list and starts the viewer it asks for. */
    private Activity tap(RecyclerView list, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(row).findViewById(R.id.wbimage).performClick();
        return Robolectric.buildActivity(WaSinglesaveimage.class, shadowOf(saved.get()).getNextStartedActivity()).setup().get();
    }
}
