/*
 * Walks the app's entry flow under Robolectric by clicking real views and replaying each started
 * intent through launch, so every screen is built as its caller asked. Timing is controlled by
 * idling the main looper for set durations. SplashActivity.interstitialAd is static and shared
 * between screens, and the last test sets its loaded flag directly to force the show path.
 */
package com.galvatec.newwhatsappstatus21;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvatec.newwhatsappstatus21.WaBusiness.Wbmainactivity;
import com.galvatec.newwhatsappstatus21.Whatsapp.WaMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash, the start screen, the privacy screen, home with its rate prompt, and the
 * splash's interstitial on entering the status and saved screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void splashOpensStartAfterThreeSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The application must be Myapp for the app-wide setup to run.
        assertTrue(app instanceof Myapp);
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        // The interstitial already exists when setup returns, before any delay has passed.
        assertNotNull(SplashActivity.interstitialAd);
        // At 2900 ms nothing has been started yet; 100 ms more reaches 3000 ms, and the start
        // screen is launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash is expected to finish once it has launched the start screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenOpensHomePrivacyAndExitAndAsksForStorage() throws Exception {
        StartActivity start = start();
        // Both storage permissions are requested together when neither is granted.
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, asked);
        assertTrue(next(start, start.startButton::performClick) instanceof MainActivity);
        assertTrue(next(start, start.privacyButton::performClick) instanceof Privacyactivity);
        start.onBackPressed();
        // Back does not finish the start screen; it opens the exit screen.
        assertEquals(Exitactivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // With only write granted a request is still made; once read is granted too, a new start
        // screen asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNotNull(shadowOf(start()).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void privacyBackOpensStart() throws Exception {
        StartActivity start = start();
        Activity privacy = next(start, start.privacyButton::performClick);
        // Privacy's back view starts a new StartActivity rather than only finishing.
        assertTrue(next(privacy, privacy.findViewById(R.id.pback)::performClick) instanceof StartActivity);
    }

    @Test
    public void homeOpensFourScreensAndRatePrompt() throws Exception {
        StartActivity start = start();
        MainActivity home = (MainActivity) next(start, start.startButton::performClick);
        // Icons and expected screens are paired by index.
        View[] icons = {home.waStatus, home.wbStatus, home.waSaved, home.wbSaved};
        Class<?>[] screens = {WaMainActivity.class, Wbmainactivity.class, WaSavedActivity.class, WbsavedActivity.class};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // The positive button is expected to start an ACTION_VIEW intent for this app's store
        // page.
        home.rate.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handling run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galvatec.newwhatsappstatus21", store.getDataString());

        // Clears the store intent so the Later check starts from an empty queue.
        shadowOf(home).clearNextStartedActivities();
        home.rate.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // Later starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void statusAndSavedScreensShowLoadedInterstitial() throws Exception {
        StartActivity start = start();
        MainActivity home = (MainActivity) next(start, start.startButton::performClick);
        for (Runnable click : new Runnable[]{home.waStatus::performClick, home.wbStatus::performClick, home.waSaved::performClick}) {
            // loaded is forced to true, so each click takes the show path without a real ad load.
            SplashActivity.interstitialAd.loaded = true;
            next(home, click);
            // shown, then closed: the splash's close listener loads again, which clears loaded
            assertFalse(SplashActivity.interstitialAd.loaded);
        }
    }

    /**
     * The start screen as the splash opens it.
     */
    private StartActivity start() throws Exception {
        // Each call builds a fresh splash, waits its 3 s and launches what it started.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (StartActivity) launch(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Runs the action on the screen and launches the activity it started.
     */
    private Activity next(Activity screen, Runnable action) throws Exception {
        // The action runs first, so the started intent is queued before it is read.
        action.run();
        return launch(shadowOf(screen).getNextStartedActivity());
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
