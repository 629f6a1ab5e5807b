/*
 * Robolectric tests for the WhatsApp status screen, following the Business screen's tests step for
 * step. status() writes files with rising times into the StatusPaths folders. open() reaches
 * WaMainActivity through the home screen's button. loaded() pumps the main looper until both tab
 * fragments have adapters from their background scans. Two public static helpers, fileProvider()
 * and assertSharesFile(), are also used by the Business tests. @After deletes both status folders
 * after each test.
 */
package com.galvatec.newwhatsappstatus21.Whatsapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import app.status.fragment.StatusImageFragment;
import app.status.fragment.StatusVideoFragment;
import app.status.gallery.MediaItem;
import app.status.gallery.StatusPaths;

import com.galvatec.newwhatsappstatus21.MainActivity;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.WaBusiness.Videoplay;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The WhatsApp status tabs opened from the home screen, saving from their grids, and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class WaMainActivityTest {
    /**
     * Each status() call adds a minute here before stamping, so write order is age order. Being
     * static, the stamps keep rising across every call.
     */
    private static long clock = System.currentTimeMillis() - 3_600_000;
    private WaMainActivity activity;
    private StatusImageFragment images;
    private StatusVideoFragment videos;

    @After
    public void cleanUp() {
        // deleteQuietly skips folders a test never made. The download folder is cleared by
        // fileProvider() instead.
        FileUtils.deleteQuietly(StatusPaths.whatsAppStatusDir);
        FileUtils.deleteQuietly(StatusPaths.whatsAppStatusMediaDir);
    }

    /**
     * Unlike the Business screen, anim.gif is listed in neither tab. In write order d.webm is the
     * oldest and new.png the newest, so videos run clip, a, b, c, d and images run new, mid, old.
     */
    @Test
    public void listsImagesAndVideosNewestFirstTabsFollowPager() throws Exception {
        for (String name : asList("d.webm", "c.mkv", "b.avi", "a.flv", "clip.mp4", "old.jpg", "mid.jpeg", "new.png", "anim.gif", "note.txt", ".nomedia")) {
            status(StatusPaths.whatsAppStatusDir, name);
        }
        open();
        loaded();
        assertEquals(asList("new.png", "mid.jpeg", "old.jpg"), names(images.items));
        assertEquals(3, StatusImageFragment.recyclerView.getAdapter().getItemCount());
        assertEquals(asList("clip.mp4", "a.flv", "b.avi", "c.mkv", "d.webm"), names(videos.items));
        // Selecting a tab moves the pager, and moving the pager selects the matching tab.
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(0);
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void emptyTextUntilAFolderHasStatusesThenFirstFolderFirst() throws Exception {
        // With no folder, both tabs show the same hint. Images hide their content layout, and
        // videos show their empty layout.
        open();
        assertEquals("- Open Whatsapp", images.emptyText.getText().toString());
        assertEquals(View.INVISIBLE, images.contentLayout.getVisibility());
        assertEquals("- Open Whatsapp", videos.emptyText.getText().toString());
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());

        // The second folder is scanned only while the first is absent. The .jpg and .mp4 split
        // between the tabs, and the video content becomes visible.
        status(StatusPaths.whatsAppStatusMediaDir, "second.jpg");
        status(StatusPaths.whatsAppStatusMediaDir, "second.mp4");
        refresh();
        assertEquals(asList("second.jpg"), names(images.items));
        assertEquals(asList("second.mp4"), names(videos.items));
        assertEquals(View.VISIBLE, videos.contentLayout.getVisibility());

        // As soon as the first folder holds a file, it is used alone. second.mp4 drops out, and
        // the video tab returns to empty.
        status(StatusPaths.whatsAppStatusDir, "first.jpg");
        refresh();
        assertEquals(asList("first.jpg"), names(images.items));
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());
    }

    @Test
    public void gridScrollsWhileARefreshScans() throws Exception {
        // Forty videos give the video grid enough rows to scroll.
        for (int i = 0; i < 40; i++) status(StatusPaths.whatsAppStatusDir, i + ".mp4");
        open();
        loaded();
        row(videos.recyclerView, 0);
        ((OnRefreshListener) ReflectionHelpers.getField(videos.swipeRefresh, "mListener")).onRefresh();
        // The adapter is nulled after the refresh has started, so loaded() waits for that scan.
        // The 3000 px scroll runs while the scan is in flight, and the result must still hold all
        // 40 videos.
        videos.adapter = null;
        videos.recyclerView.scrollBy(0, 3000);
        loaded();
        assertEquals(40, videos.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void whatsappIconStartsWhatsappOrAsksToInstallIt() {
        open();
        // With no launcher for com.whatsapp registered, the click only shows the install toast.
        activity.whatsappButton.performClick();
        assertEquals("Please install whatsapp", getTextOfLatestToast());

        // After a launcher activity in com.whatsapp is registered, the same click starts it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "com.whatsapp.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), info);
        activity.whatsappButton.performClick();
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void saveIconCopiesOnceAndRowsShowWhatIsSaved() throws Exception {
        File downloads = new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21");
        // b.jpg is written first, so a.jpg is image row 0 and b.jpg is row 1. Because b.jpg
        // already has a copy in the download folder, only row 1 starts with the saved icon.
        status(StatusPaths.whatsAppStatusDir, "b.jpg");
        File image = status(StatusPaths.whatsAppStatusDir, "a.jpg");
        File video = status(StatusPaths.whatsAppStatusDir, "v.mp4");
        status(downloads, "b.jpg");
        open();
        loaded();
        ImageView save = row(StatusImageFragment.recyclerView, 0).findViewById(R.id.img_save);
        assertEquals(R.drawable.ic_asave, shadowOf(save.getDrawable()).getCreatedFromResId());
        ImageView saved = row(StatusImageFragment.recyclerView, 1).findViewById(R.id.img_save);
        assertEquals(R.drawable.ic_asaved, shadowOf(saved.getDrawable()).getCreatedFromResId());

        // The first save copies the exact bytes and swaps the icon. The second save is refused as
        // already downloaded.
        save.performClick();
        assertEquals("Status Save Successfully", getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(downloads, "a.jpg").toPath()));
        assertEquals(R.drawable.ic_asaved, shadowOf(save.getDrawable()).getCreatedFromResId());
        save.performClick();
        assertEquals("Status Already Downloaded", getTextOfLatestToast());

        // The video is saved once, then its copy and source are deleted. Another click must not
        // recreate the copy, must report not saved, and must reset the icon to unsaved.
        View saveVideo = row(videos.recyclerView, 0).findViewById(R.id.img_save);
        saveVideo.performClick();
        assertTrue(new File(downloads, "v.mp4").delete());
        video.delete();
        saveVideo.performClick();
        assertFalse(new File(downloads, "v.mp4").exists());
        assertEquals("Status not saved", getTextOfLatestToast());
        assertEquals(R.drawable.ic_asave, shadowOf(((ImageView) saveVideo).getDrawable()).getCreatedFromResId());
        // The image row fails the same way once its copy and source are gone.
        assertTrue(new File(downloads, "a.jpg").delete() && image.delete());
        save.performClick();
        assertEquals("Status not saved", getTextOfLatestToast());
    }

    @Test
    public void tapOpensViewerToSwipeSaveAndShare() throws Exception {
        // Sets up storage and the provider before any file is written under them.
        fileProvider();
        // Newest first, older sits at grid position 1, so the viewer opens on page 1 with older's
        // time.
        File older = status(StatusPaths.whatsAppStatusDir, "older.jpg");
        File newer = status(StatusPaths.whatsAppStatusDir, "newer.jpg");
        open();
        loaded();
        Warecentsimage viewer = tap(StatusImageFragment.recyclerView, 1);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(time(older), viewer.timeText.getText().toString());

        // A 250 px drag to the right moves back to page 0, newer.jpg. The looper idle lets the
        // page settle and the time text update.
        viewer.viewPager.beginFakeDrag();
        viewer.viewPager.fakeDragBy(250);
        viewer.viewPager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(time(newer), viewer.timeText.getText().toString());
        // The save applies to the page now shown, so the copy is newer.jpg, and the next tap is
        // refused.
        viewer.saveButton.performClick();
        assertEquals("Status Save Successfully", getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21/newer.jpg").exists());
        viewer.saveButton.performClick();
        assertEquals("Status Already Downloaded", getTextOfLatestToast());

        // The started activity is a chooser with the ACTION_SEND in EXTRA_INTENT. The plain share
        // leaves the package open, while the second button sets com.whatsapp.
        viewer.shareButton.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertSharesFile(viewer, share, newer);
        assertNull(share.getPackage());
        viewer.wtshareButton.performClick();
        share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertSharesFile(viewer, share, newer);

        // Once the copy and source are deleted, the save reports not saved.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21/newer.jpg").delete() && newer.delete());
        viewer.saveButton.performClick();
        assertEquals("Status not saved", getTextOfLatestToast());
    }

    /**
     * The manifest's file provider, which Android creates before the app and Robolectric does not, over the storage that
     * StatusPaths was made under (statics outlive a test here, as in one process), with no saved copies yet.
     */
    public static void fileProvider() {
        // The storage root is taken three levels above whatsAppStatusDir: for <root>/x/y/z it is
        // <root>. This way Environment's directory and the status files share one root.
        ShadowEnvironment.setExternalStorageDirectory(StatusPaths.whatsAppStatusDir.getParentFile().getParentFile().getParentFile().toPath());
        // Clears earlier copies, so a test's first save reports success.
        FileUtils.deleteQuietly(new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21"));
        // FileProvider caches its path setup per authority in this static map. A fresh map stops a
        // provider cached by an earlier test, under another root, from being reused.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.galvatec.newwhatsappstatus21.provider";
        // FileProvider refuses to attach unless URI grants are enabled, so this is set before
        // create().
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }

    /** A share carries the file as a readable content URI of the file's own type. */
    public static void assertSharesFile(Activity viewer, Intent share, File file) throws Exception {
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The read grant lets the receiving app open the URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Only .jpg and .mp4 files are shared here, so anything not ending in .mp4 expects
        // image/jpeg.
        assertEquals(file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg", share.getType());
        // With a null projection, FileProvider returns the display name and size columns in that
        // order. Since status() writes the name as content, newer.jpg expects "newer.jpg 9".
        try (Cursor row = viewer.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(file.getName() + " " + file.length(), row.getString(0) + " " + row.getLong(1));
        }
    }

    @Test
    public void videoInViewerPlaysInVideoplay() throws Exception {
        File video = status(StatusPaths.whatsAppStatusDir, "clip.mp4");
        open();
        loaded();
        // Tapping the only video opens the viewer on it. The static playButton must be visible and
        // given a width by layout, and its click hands Videoplay the absolute path in the
        // "videoplay" extra.
        Warecentsimage viewer = tap(videos.recyclerView, 0);
        assertEquals(View.VISIBLE, Warecentsimage.playButton.getVisibility());
        assertTrue("play button laid out", Warecentsimage.playButton.getWidth() > 0);
        Warecentsimage.playButton.performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Videoplay.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("videoplay"));
    }

    /** Writes a status file one minute newer than the one before. */
    private static File status(File dir, String name) throws Exception {
        // The first write can go into a folder that cleanUp removed or that never existed.
        dir.mkdirs();
        File file = new File(dir, name);
        // The file's content is its own name, so its size follows from the name: clip.mp4 is 8
        // bytes.
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(clock += 60_000);
        return file;
    }

    private void open() {
        // Going through the wastatus button gives WaMainActivity the home screen's real intent.
        // The casts assume the images tab was added first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wastatus).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WaMainActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(WaMainActivity.class, next).setup().get();
        images = (StatusImageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        videos = (StatusVideoFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    /** Waits for both tabs' scans to post their grids. */
    private void loaded() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Sleeping lets the scan threads run, and
        // idle() runs the adapter updates they posted to the main looper.
        for (int i = 0; i < 500 && (images.adapter == null || videos.adapter == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if either scan never posted within that time.
        assertTrue(images.adapter != null && videos.adapter != null);
    }

    private void refresh() throws InterruptedException {
        // Clearing both adapters first stops loaded() from returning on stale ones. The listener
        // is read from SwipeRefreshLayout's private mListener field because it has no getter.
        images.adapter = null;
        videos.adapter = null;
        ((OnRefreshListener) ReflectionHelpers.getField(images.swipeRefresh, "mListener")).onRefresh();
        ((OnRefreshListener) ReflectionHelpers.getField(videos.swipeRefresh, "mListener")).onRefresh();
        loaded();
    }

    private static View row(RecyclerView grid, int position) {
        // Runs pending layout first. Without a laid-out holder at that position, the call throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private Warecentsimage tap(RecyclerView grid, int position) throws Exception {
        row(grid, position).findViewById(R.id.wbimage).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // Builds the started activity from its own intent. asSubclass throws if it is not a
        // Warecentsimage.
        return Robolectric.buildActivity(type.asSubclass(Warecentsimage.class), intent).setup().get();
    }

    private static String time(File file) {
        // Twelve-hour time in the default locale and zone. For example, 15:05 gives 03:05 PM in an
        // English locale.
        return new SimpleDateFormat("hh:mm a").format(new Date(file.lastModified()));
    }

    private static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        // Compares by file name only, dropping the folder part of each path.
        for (MediaItem item : items) names.add(new File(item.path).getName());
        return names;
    }
}
