/*
 * Each test starts ApiServer on a free port and sends plain HTTP through it by setting proxy
 * system properties. It then reaches the exit screen the way a user does, with Back on the start
 * screen. The API call finishes off the main thread, so the tests poll with waitFor while pumping
 * the main looper. Teardown stops the server and clears both properties, so later tests connect
 * directly.
 */
package com.galvatec.newwhatsappstatus21;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exit screen against the API stand-in on a free local port (OkHttp reaches it as the
 * proxy for http://api.host.example/), and AppExit.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress.
        server = ApiServer.start(Path.of("stubs/server/apps.tsv"), 0);
        // Only http.* properties are set, so only cleartext requests go through the proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // Android creates the manifest's providers before the app; Robolectric does not, and Picasso needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        // stop(0) closes at once, without waiting for exchanges still in progress.
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void gridShowsApiAppsAndOpensTheirLinks() throws Exception {
        Exitactivity exit = openExit();
        RecyclerView grid = exit.recyclerView;
        // Two rows are expected, in the order the server returns them.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Green Notes", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_Appname)).getText().toString());
        assertEquals("Blue Clock", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_Appname)).getText().toString());
        // Clicking the download area of row 1 should open that app's link.
        grid.getChildAt(1).findViewById(R.id.lineardwn).performClick();
        Intent link = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.blue.clock", link.getDataString());

        // noButton goes back to the start screen instead of leaving the app.
        exit.noButton.performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedCallIsLoggedAndLeavesGridEmpty() throws Exception {
        // With the server stopped before the screen opens, the proxy connection fails, so the
        // failure path runs and logs under the tag fail.
        server.stop(0);
        Exitactivity exit = openExit();
        waitFor(() -> !ShadowLog.getLogsForTag("fail").isEmpty());
        // No adapter is set on failure, so the grid has no rows at all.
        assertNull(exit.recyclerView.getAdapter());
        exit.noButton.performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAppListLeavesGridEmpty() throws Exception {
        server.stop(0);
        // An empty TSV file yields an empty list; the adapter is still set, with 0 items.
        server = ApiServer.start(Files.createTempFile("apps", ".tsv"), 0);
        // The new server has its own port, so the proxy port must be updated before the screen
        // opens.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        Exitactivity exit = openExit();
        waitFor(() -> exit.recyclerView.getAdapter() != null);
        assertEquals(0, exit.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void yesOpensAppExitWhoseIconClosesTheTask() throws Exception {
        Exitactivity exit = openExit();
        waitFor(() -> exit.recyclerView.getChildCount() == 2);
        exit.yesButton.performClick();
        Intent leave = shadowOf(exit).getNextStartedActivity();
        Activity appExit = Robolectric.buildActivity(AppExit.class, leave).setup().get();
        appExit.findViewById(R.id.exitbtn).performClick();
        // isFinishing being true shows that the exit icon called finish.
        assertTrue(appExit.isFinishing());
    }

    /**
     * The exit screen as the start screen's Back opens it.
     */
    private Exitactivity openExit() {
        // Back on the start screen starts Exitactivity, and that intent is replayed here.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        Intent exit = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(Exitactivity.class, exit).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, for at most 5 s.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms make the 5 s limit. The sleep gives the network thread time, and
        // idle runs whatever it posted to the main thread.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If time runs out, this final check fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
