/*
 * Tests DownloadActivity against a small HTTP server on the loopback address that serves one
 * 300,000-byte random video in four ways: with a known length, chunked with no length, cut off
 * after 1000 bytes, and as a 500 error. Each test opens the activity with a link to one route and
 * a title, taps the download area and waits for the resulting toast. DownloadActivity.downloadDir
 * is a static folder set before each test, and finished files land in its WebSeries subfolder,
 * named after the title.
 */
package com.draledor.web.activity;

import static app.StubServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.webseries.review.ullu.web.series.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import app.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    /** The result toast waits 1.5 s on the main looper's clock. */
    private static final Duration STEP = Duration.ofMillis(100);

    private final byte[] video = new byte[300_000];
    private HttpServer files;

    @Before
    public void serveFiles() throws Exception {
        // Seeding Random with 7 gives the same bytes on every run, and the test only checks that
        // they come back unchanged.
        new Random(7).nextBytes(video);
        // Port 0 lets the system pick a free port, which open reads back; a backlog of 0 uses the
        // system default.
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/video.mp4", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        files.createContext("/chunked.mp4", exchange -> {
            // A response length of 0 makes HttpServer send the body chunked, so the client never
            // learns the total size.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        files.createContext("/cut.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            // Sends 1000 bytes and flushes them to the client, then throws so the exchange ends
            // with the body incomplete.
            exchange.getResponseBody().write(video, 0, 1000);
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped");
        });
        files.createContext("/broken.mp4", exchange -> {
            // A length of -1 means no body, so the client gets only the 500 status.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        files.start();
        // downloadDir is static and read by the activity, so it is pointed at the emulated public
        // Downloads folder and created before any download runs.
        DownloadActivity.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        DownloadActivity.downloadDir.mkdirs();
    }

    @After
    public void stopFiles() {
        // Stops the server at once, with no grace period for open exchanges.
        files.stop(0);
    }

    private DownloadActivity open(String file, String title) {
        String link = "http://127.0.0.1:" + files.getAddress().getPort() + "/" + file;
        return Robolectric.buildActivity(DownloadActivity.class,
                new Intent().putExtra("link", link).putExtra("title", title)).setup().get();
    }

    private static boolean toastStartsWith(String text) {
        // The latest toast is null until a toast has been shown, so it is checked for null before
        // it is read.
        return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(text);
    }

    @Test
    public void downloadsIntoTheFolderUnderTheTitleOnce() throws Exception {
        DownloadActivity activity = open("video.mp4", "Episode1");
        // Opening the screen shows the title in a toast.
        assertTrue(ShadowToast.showedToast("Episode1"));

        activity.findViewById(R.id.Download_container).performClick();
        waitFor(() -> toastStartsWith("Download Successfully"), STEP);
        File file = new File(DownloadActivity.downloadDir + "/WebSeries/Episode1.mp4");
        // The full message joins the success text and the file's path with a newline.
        assertEquals("Download Successfully\n File path : " + file, ShadowToast.getTextOfLatestToast());
        // Comparing every byte proves that the whole body was written, not merely that a file was
        // created.
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));

        activity.findViewById(R.id.Download_container).performClick();
        // A second tap on the same title answers at once from the existing file, with no wait.
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());

        // A title that starts the same way is a video of its own.
        open("video.mp4", "Episode2").findViewById(R.id.Download_container).performClick();
        waitFor(() -> toastStartsWith("Download Successfully"), STEP);
        assertTrue(new File(DownloadActivity.downloadDir + "/WebSeries/Episode2.mp4").exists());
    }

    @Test
    public void downloadOfUnknownLengthKeepsItsProgressAtZero() throws Exception {
        open("chunked.mp4", "Chunked").findViewById(R.id.Download_container).performClick();
        // The dialog is captured right after the tap, while it is still the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> toastStartsWith("Download Successfully"), STEP);
        // With no total length known, the progress label stays at 0 all the way to success.
        assertEquals("0", ((TextView) dialog.findViewById(R.id.value123)).getText().toString());
    }

    @Test
    public void saysSoWhenTheServerFails() throws Exception {
        open("broken.mp4", "Broken").findViewById(R.id.Download_container).performClick();
        waitFor(() -> toastStartsWith("Download Failed"), STEP);

        // A download cut short leaves no file behind, so a new tap tries again.
        DownloadActivity activity = open("cut.mp4", "Cut");
        activity.findViewById(R.id.Download_container).performClick();
        waitFor(() -> toastStartsWith("Download Failed"), STEP);
        // The 1000 partial bytes are not left on disk under the title.
        assertFalse(new File(DownloadActivity.downloadDir + "/WebSeries/Cut.mp4").exists());
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        open("video.mp4", "Long").findViewById(R.id.Download_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking a button that has no listener yet would do nothing, so the test waits until a
        // listener is set.
        waitFor(() -> dialog.findViewById(R.id.cancel).hasOnClickListeners(), STEP);

        dialog.findViewById(R.id.cancel).performClick();
        // Cancel shows its toast at once and closes the progress dialog.
        assertEquals("Download Cancel", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
