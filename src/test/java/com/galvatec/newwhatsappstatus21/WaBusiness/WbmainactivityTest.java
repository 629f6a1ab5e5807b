/*
 * Robolectric tests that drive the Business status screen the way a user reaches it. status()
 * writes files into the StatusPaths folders with rising timestamps. open() taps the home screen's
 * button and builds Wbmainactivity from the intent it starts. loaded() pumps the main looper until
 * both tab fragments have posted adapters from their background scans. Calls must run status(),
 * open(), loaded() in that order, and refresh() clears the adapters before rescanning so that
 * loaded() waits for fresh results. @After removes both status folders, so every test starts with
 * neither.
 */
package com.galvatec.newwhatsappstatus21.WaBusiness;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import app.status.fragments.WhatsAppBusinessImagesFragment;
import app.status.fragments.WhatsAppBusinessVideosFragment;
import app.status.gallery.MediaItem;
import app.status.gallery.StatusPaths;

import com.galvatec.newwhatsappstatus21.MainActivity;
import com.galvatec.newwhatsappstatus21.R;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static java.util.Arrays.asList;
import static com.galvatec.newwhatsappstatus21.Whatsapp.WaMainActivityTest.assertSharesFile;
import static com.galvatec.newwhatsappstatus21.Whatsapp.WaMainActivityTest.fileProvider;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The Business status tabs opened from the home screen, saving from their grids, and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class WbmainactivityTest {
    /**
     * Every status() call adds one minute here before stamping a file, so the later a file is
     * written, the newer it is. Starting an hour back puts the first stamps in the past.
     */
    private static long clock = System.currentTimeMillis() - 3_600_000;
    /**
     * Set by open(). The two fragments are the pager's tabs, read back from the activity's
     * fragment manager.
     */
    private Wbmainactivity activity;
    private WhatsAppBusinessImagesFragment images;
    private WhatsAppBusinessVideosFragment videos;

    @After
    public void cleanUp() {
        // Only the status folders are removed, and deleteQuietly simply returns for a folder a
        // test never made.
        FileUtils.deleteQuietly(StatusPaths.businessStatusDir);
        FileUtils.deleteQuietly(StatusPaths.businessStatusMediaDir);
    }

    /**
     * In write order e.webm is the oldest file and new.png the newest. Newest first, the images
     * are new, mid, old and the videos are clip, a, b, c, d, e. The .gif counts as a video here,
     * while note.txt and .nomedia appear in neither list.
     */
    @Test
    public void listsImagesAndVideosWithGifsNewestFirstTabsFollowPager() throws Exception {
        for (String name : asList("e.webm", "d.gif", "c.mkv", "b.avi", "a.flv", "clip.mp4", "old.jpg", "mid.jpeg", "new.png", "note.txt", ".nomedia")) {
            status(StatusPaths.businessStatusDir, name);
        }
        open();
        loaded();
        assertEquals(asList("new.png", "mid.jpeg", "old.jpg"), names(images.mediaList));
        assertEquals(3, WhatsAppBusinessImagesFragment.recyclerView.getAdapter().getItemCount());
        assertEquals(asList("clip.mp4", "a.flv", "b.avi", "c.mkv", "d.gif", "e.webm"), names(videos.mediaList));
        // Tabs and pager are linked both ways: selecting tab 1 moves the pager, and moving the
        // pager back selects tab 0.
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(0);
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void emptyTextUntilAFolderHasStatusesThenFirstFolderFirst() throws Exception {
        // No status folder exists yet, so the image tab hides its content behind the hint and the
        // video tab shows its empty layout.
        open();
        assertEquals("- Open Whatsapp Business", images.openWhatsAppText.getText().toString());
        assertEquals(View.INVISIBLE, images.visibleLayout.getVisibility());
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());

        // Only the second folder has files, so it is the one scanned. The .jpg goes to images and
        // the .gif to videos, which makes the video content visible.
        status(StatusPaths.businessStatusMediaDir, "second.jpg");
        status(StatusPaths.businessStatusMediaDir, "second.gif");
        refresh();
        assertEquals(asList("second.jpg"), names(images.mediaList));
        assertEquals(asList("second.gif"), names(videos.mediaList));
        assertEquals(View.VISIBLE, videos.visibleLayout.getVisibility());

        // Once the first folder holds any status, it is used alone. Images show only first.jpg,
        // and videos return to empty because second.gif sits in the other folder.
        status(StatusPaths.businessStatusDir, "first.jpg");
        refresh();
        assertEquals(asList("first.jpg"), names(images.mediaList));
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());
    }

    @Test
    public void gridScrollsWhileARefreshScans() throws Exception {
        // Forty images give the grid enough rows to scroll.
        for (int i = 0; i < 40; i++) status(StatusPaths.businessStatusDir, i + ".jpg");
        open();
        loaded();
        row(WhatsAppBusinessImagesFragment.recyclerView, 0);
        ((OnRefreshListener) ReflectionHelpers.getField(images.refreshLayout, "mListener")).onRefresh();
        // This is cleared after the refresh has started, so loaded() returns only when that scan
        // posts a new adapter. The scroll runs while the scan is still in flight, and the new
        // adapter must still hold all 40 images.
        images.adapter = null;
        WhatsAppBusinessImagesFragment.recyclerView.scrollBy(0, 3000);
        loaded();
        assertEquals(40, WhatsAppBusinessImagesFragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void iconStartsWhatsappBusinessOrAsksToInstallIt() {
        open();
        // With nothing installed for the package, the click only shows the install toast.
        activity.waBusinessButton.performClick();
        assertEquals("Please install whatsapp business", getTextOfLatestToast());

        // Registers a launcher activity in com.whatsapp.w4b with the shadow package manager, so
        // the second click finds it and starts it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp.w4b";
        info.activityInfo.name = "com.whatsapp.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp.w4b"), info);
        activity.waBusinessButton.performClick();
        assertEquals("com.whatsapp.w4b", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void saveIconCopiesOnceAndRowsShowWhatIsSaved() throws Exception {
        File downloads = new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21");
        // Files are written b, a, g, so newest first a.jpg is image row 0, b.jpg is row 1 and
        // g.gif is video row 0. b.jpg already has a copy in the download folder, so only its row
        // starts with the saved icon.
        status(StatusPaths.businessStatusDir, "b.jpg");
        File image = status(StatusPaths.businessStatusDir, "a.jpg");
        File gif = status(StatusPaths.businessStatusDir, "g.gif");
        status(downloads, "b.jpg");
        open();
        loaded();
        ImageView save = row(WhatsAppBusinessImagesFragment.recyclerView, 0).findViewById(R.id.img_save);
        assertEquals(R.drawable.ic_asave, shadowOf(save.getDrawable()).getCreatedFromResId());
        ImageView saved = row(WhatsAppBusinessImagesFragment.recyclerView, 1).findViewById(R.id.img_save);
        assertEquals(R.drawable.ic_asaved, shadowOf(saved.getDrawable()).getCreatedFromResId());

        // The first save copies the bytes unchanged and swaps the icon. A second save on the same
        // row is refused with the already-downloaded toast.
        save.performClick();
        assertEquals("Status Save Successfully", getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(downloads, "a.jpg").toPath()));
        assertEquals(R.drawable.ic_asaved, shadowOf(save.getDrawable()).getCreatedFromResId());
        save.performClick();
        assertEquals("Status Already Downloaded", getTextOfLatestToast());

        ImageView saveGif = row(videos.recyclerView, 0).findViewById(R.id.img_save);
        saveGif.performClick();
        // Each file holds its own name as bytes, so equal lengths show the gif was copied whole.
        assertEquals(gif.length(), new File(downloads, "g.gif").length());
        // With both the copy and the source gone, the save has nothing to copy. The row reports
        // failure and falls back to the unsaved icon, and the image row then behaves the same.
        assertTrue(new File(downloads, "g.gif").delete() && gif.delete());
        saveGif.performClick();
        assertEquals("Status not saved", getTextOfLatestToast());
        assertEquals(R.drawable.ic_asave, shadowOf(saveGif.getDrawable()).getCreatedFromResId());
        assertTrue(new File(downloads, "a.jpg").delete() && image.delete());
        save.performClick();
        assertEquals("Status not saved", getTextOfLatestToast());
    }

    @Test
    public void tapOpensViewerToSwipeSaveAndShare() throws Exception {
        // Runs first so the storage root and provider exist before any status file is written.
        fileProvider();
        // older is written first, so newest first it is grid position 1, and the viewer opens on
        // page 1 showing older's time.
        File older = status(StatusPaths.businessStatusDir, "older.jpg");
        File newer = status(StatusPaths.businessStatusDir, "newer.jpg");
        open();
        loaded();
        WbsignleImage viewer = tap(WhatsAppBusinessImagesFragment.recyclerView, 1);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(time(older), viewer.timeText.getText().toString());

        // A 250 px drag to the right moves back to page 0, the newer file. Idling lets the page
        // settle and the time text update.
        viewer.viewPager.beginFakeDrag();
        viewer.viewPager.fakeDragBy(250);
        viewer.viewPager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(time(newer), viewer.timeText.getText().toString());
        viewer.saveButton.performClick();
        assertEquals("Status Save Successfully", getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21/newer.jpg").exists());
        viewer.saveButton.performClick();
        assertEquals("Status Already Downloaded", getTextOfLatestToast());

        // Share starts a chooser that wraps an ACTION_SEND in EXTRA_INTENT. The plain share names
        // no package, while the second button targets com.whatsapp.w4b with the same file.
        viewer.shareButton.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertSharesFile(viewer, share, newer);
        assertNull(share.getPackage());
        viewer.waShareButton.performClick();
        share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp.w4b", share.getPackage());
        assertSharesFile(viewer, share, newer);

        assertTrue(new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21/newer.jpg").delete() && newer.delete());
        viewer.saveButton.performClick();
        assertEquals("Status not saved", getTextOfLatestToast());
    }

    @Test
    public void videoInViewerPlaysInVideoplay() throws Exception {
        File video = status(StatusPaths.businessStatusDir, "clip.mp4");
        open();
        loaded();
        WbsignleImage viewer = tap(videos.recyclerView, 0);
        // playButton is static on WbsignleImage. It must be visible and given a width by layout,
        // and its click hands Videoplay the file's absolute path in the "videoplay" extra.
        assertEquals(View.VISIBLE, WbsignleImage.playButton.getVisibility());
        assertTrue("play button laid out", WbsignleImage.playButton.getWidth() > 0);
        WbsignleImage.playButton.performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Videoplay.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("videoplay"));
    }

    /** Writes a status file one minute newer than the one before. */
    private static File status(File dir, String name) throws Exception {
        // Lets the first write go into a folder that does not exist yet, including one cleanUp
        // removed.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        // Adds a minute before stamping, so each file is exactly 60 s newer than the one written
        // before it.
        file.setLastModified(clock += 60_000);
        return file;
    }

    private void open() {
        // Starting from MainActivity's button gives Wbmainactivity the intent the home screen
        // really sends. The casts below assume the images tab was added first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wbstatus).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Wbmainactivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(Wbmainactivity.class, next).setup().get();
        images = (WhatsAppBusinessImagesFragment) activity.getSupportFragmentManager().getFragments().get(0);
        videos = (WhatsAppBusinessVideosFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    /** Waits for both tabs' scans to post their grids. */
    private void loaded() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Sleeping lets the scan threads run, and
        // idle() runs what they posted to the main looper, where the adapters are set.
        for (int i = 0; i < 500 && (images.adapter == null || videos.adapter == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(images.adapter != null && videos.adapter != null);
    }

    private void refresh() throws InterruptedException {
        // Both adapters are nulled before the listeners fire, or loaded() would return on the old
        // ones. SwipeRefreshLayout has no getter for its listener, so it is read from the private
        // mListener field.
        images.adapter = null;
        videos.adapter = null;
        ((OnRefreshListener) ReflectionHelpers.getField(images.refreshLayout, "mListener")).onRefresh();
        ((OnRefreshListener) ReflectionHelpers.getField(videos.refreshLayout, "mListener")).onRefresh();
        loaded();
    }

    private static View row(RecyclerView grid, int position) {
        // Idling first runs any pending layout. A position with no laid-out holder makes the call
        // fail with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private WbsignleImage tap(RecyclerView grid, int position) throws Exception {
        row(grid, position).findViewById(R.id.wbimage).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // Builds whatever activity the tap started, using its own intent. asSubclass throws if
        // that activity is not a WbsignleImage.
        return Robolectric.buildActivity(type.asSubclass(WbsignleImage.class), intent).setup().get();
    }

    private static String time(File file) {
        // Uses a twelve-hour pattern in the default locale and zone. For example, 15:05 gives
        // 03:05 PM in an English locale.
        return new SimpleDateFormat("hh:mm a").format(new Date(file.lastModified()));
    }

    private static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        // Keeps only the last path segment, so a path ending in new.png compares as new.png.
        for (MediaItem item : items) names.add(new File(item.path).getName());
        return names;
    }
}
