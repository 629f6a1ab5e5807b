/*
 * Meant for manual runs, not as a check. It boots the launcher activity, follows at most one
 * started activity, and reports through stdout and a PNG file. Both launches go through the same
 * helper, which builds each activity from its intent exactly as it was sent.
 */
package com.galvatec.newwhatsappstatus21;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app as Android would, under Robolectric, and shows where it lands.
 * Android creates the application and the manifest's launcher activity; 3 s pass; the activity that one started
 * is launched in its turn; the screen then on top is printed and drawn to target/start.png. No asserts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The package manager supplies the intent, so the manifest's launcher filter decides which
        // activity starts first.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(launch);
        // idleFor advances the looper clock by 3 s and runs every delayed post due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed; if nothing was started, the first activity stays on screen.
        if (next != null) {
            activity = launch(next);
        }
        System.out.println("On screen: " + activity.getClass().getName());
        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode lets the decor view draw real pixels, at the size the layout pass
        // in setup produced.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and target must already exist
        // or FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + png.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
