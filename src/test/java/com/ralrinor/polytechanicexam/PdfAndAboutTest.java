/*
 * Tests the PDF screen end to end against a local HttpServer. screen() opens pdfwebview with a
 * file name and a URL, and open() presses its open button. Each test then checks the saved file,
 * the server's request count and the intent handed to a viewer. Downloads run inline, and started
 * intents are popped one at a time, so checks see them in the order they started. The last test
 * reaches About through MainActivity's menu.
 */
package com.ralrinor.polytechanicexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.WebView;

import com.ralrinor.polytechanicexam.branch.civil.qpaper.pdfwebview;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/** The PDF screen, against a small HTTP server on 127.0.0.1 at a port it picks, and the About page. */
@RunWith(RobolectricTestRunner.class)
public class PdfAndAboutTest {
    private static final byte[] PDF = "%PDF-1.4 served paper".getBytes();
    /**
     * Counts every request the server handles, which shows when a saved file is reused or when no
     * download is tried at all.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private File download;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which screen() reads back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            // A length of 0 makes the response chunked. Throwing after part of the body leaves it
            // unfinished, so the client gets some bytes and then a broken stream.
            if (path.equals("/cut.pdf")) {
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(PDF);
                exchange.getResponseBody().flush();
                throw new IOException("connection cut");
            }
            boolean found = path.equals("/paper.pdf");
            // Any other path gets 404, and the length -1 means no body is sent.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? PDF.length : -1);
            exchange.getResponseBody().write(found ? PDF : new byte[0]);
            exchange.close();
        });
        server.start();
        download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        // Runs AsyncTask work on the calling thread, so a download finishes inside the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The PDF screen as a file row opens it, its storage permission request set aside. */
    private Activity screen(String filename, String path) {
        Intent intent = new Intent().putExtra("filename", filename)
                .putExtra("fileUrl", "http://127.0.0.1:" + server.getAddress().getPort() + path);
        Activity screen = Robolectric.buildActivity(pdfwebview.class, intent).setup().get();
        // The screen asks for storage as it starts, and Robolectric records that request as a
        // started intent. Popping it here means viewer() later sees only what the open button
        // starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", viewer().getAction());
        return screen;
    }

    private static Activity open(Activity screen) {
        screen.findViewById(R.id.open).performClick();
        Screen.texts(screen);
        return screen;
    }

    private Activity open(String filename, String path) {
        return open(screen(filename, path));
    }

    private static Intent viewer() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openShowsTheNameAsksForStorageDownloadsAndHandsTheFileToAViewer() throws Exception {
        Activity screen = open("Sem 1 maths", "/paper.pdf");
        assertEquals("Sem 1 maths", Screen.texts(screen).get(0));
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        File file = new File(download, "Sem 1 maths.pdf");
        assertArrayEquals(PDF, Files.readAllBytes(file.toPath()));
        Intent viewer = viewer();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals(Uri.fromFile(file), viewer.getData());

        // Opening again reuses the saved file: the viewer gets the same file, and the server still
        // counts one request.
        open(screen);
        assertEquals(Uri.fromFile(file), viewer().getData());
        assertEquals(1, requests.get());
    }

    @Test
    public void withNoViewerInstalledOpenSaysNoApp() {
        Activity screen = screen("paper", "/paper.pdf");
        // Makes startActivity fail for any intent that no activity resolves, as on a device with
        // no PDF viewer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(screen);
        assertEquals("no app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNameThatLeavesDownloadWritesAndOpensNothing() {
        // The name ../x would write outside Download, at x.pdf in external storage. The screen
        // must fetch nothing and start nothing.
        open("../x", "/paper.pdf");
        assertFalse(new File(Environment.getExternalStorageDirectory(), "x.pdf").exists());
        assertEquals(0, requests.get());
        assertNull(viewer());
    }

    @Test
    public void aFailedOrCutOffDownloadKeepsNoFileAndOpensNoViewer() {
        // The missing file gets a 404 and the cut file a broken stream. Each costs one request,
        // hence the total of 2, and neither leaves a partial file behind.
        for (String name : new String[]{"missing", "cut"}) {
            open(name, "/" + name + ".pdf");
            assertFalse(new File(download, name + ".pdf").exists());
            assertNull(viewer());
        }
        assertEquals(2, requests.get());
    }

    @Test
    public void aCancelledPermissionDialogOpensTheAppSettings() {
        Activity screen = screen("paper", "/paper.pdf");
        // Empty arrays are what Android passes when the permission dialog is cancelled.
        screen.onRequestPermissionsResult(pdfwebview.STORAGE_PERMISSIONS_REQUEST, new String[0], new int[0]);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, viewer().getAction());
    }

    @Test
    public void theMenuOpensAboutWhichLoadsItsPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(MainActivity.MENU_ABOUT);
        // The menu started About as an activity, so this builds it from the popped intent.
        Activity about = Screen.open(viewer());
        assertEquals("https://about-page.example/app-developer.html",
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
