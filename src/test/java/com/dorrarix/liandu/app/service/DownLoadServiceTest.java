/*
 * Runs DownLoadService against files served by Backend and checks the saved file and the EventBus
 * actions the service posts. Setup grants storage permission and registers the test as a
 * subscriber, so onAction collects every EventBusAction into posted. actions maps these to their
 * numeric codes, and Backend.await polls that list until an end or error code appears. download
 * starts the service through its public starter and then drives the captured intent through create
 * and startCommand, because Robolectric does not run started services by itself. served fetches
 * the same URL directly, so the saved bytes can be compared with what the server returns.
 */
package com.dorrarix.liandu.app.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.app.StoragePaths;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class DownLoadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list; only
     * unknownTypeAndMissingFileFail clears it partway through.
     */
    private final List<EventBusAction> posted = new ArrayList<>();

    @Before
    public void listen() {
        Backend.server();
        Backend.sameExternalStorage();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first delivers any events still queued while this instance is registered; after
        // unregistering, events from later tests no longer reach this list.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    private void onAction(EventBusAction action) {
        posted.add(action);
    }

    /** An image is saved under the given name in the picture folder and announced with its path. */
    @Test
    public void imageIsSavedAndAnnounced() throws IOException {
        String url = Backend.server().baseUrl() + "/files/placeholder/j09.png";
        File saved = new File(StoragePaths.pictureDir, "j09-saved.png");
        // A file left over from an earlier run is deleted, so the byte comparison reads only what
        // this download writes.
        saved.delete();
        download(url, "j09-saved");
        Backend.await("the end of the download", () -> actions().contains(EventBusAction.DOWNLOAD_END));

        assertArrayEquals(served(url), Files.readAllBytes(saved.toPath()));
        // The exact sequence of three action codes is fixed, and the second posted action,
        // posted.get(1), must carry the saved file's path.
        assertEquals(Arrays.asList(14, 10, 13), actions());
        assertEquals(saved.getPath(), posted.get(1).getValue());
    }

    /** A file of an unknown type is not kept, and a missing file reports an error. */
    @Test
    public void unknownTypeAndMissingFileFail() {
        download(Backend.server().baseUrl() + "/files/docs/origin-whitepaper.pdf", "j09-paper");
        Backend.await("the error", () -> actions().contains(EventBusAction.DOWNLOAD_ERROR));
        // The PDF must not be kept under the given name, either in the picture folder or as a bare
        // file in the working directory.
        assertFalse(new File(StoragePaths.pictureDir, "j09-paper.pdf").exists() || new File("j09-paper").exists());

        // Clearing drops the first error, so the next await waits for the error from the
        // missing-file download.
        posted.clear();
        download(Backend.server().baseUrl() + "/files/app/j09-missing.apk", "j09-missing");
        Backend.await("the error", () -> actions().contains(EventBusAction.DOWNLOAD_ERROR));
        assertFalse(new File(StoragePaths.downloadDir, "j09-missing.apk").exists());
    }

    /** Starts the download as its callers do and runs the service as the system would. */
    private void download(String url, String fileName) {
        DownLoadService.startDownload(app, url, false, fileName);
        Intent intent = shadowOf(app).getNextStartedService();
        // Building the service with the captured intent gives it the same extras that
        // startDownload put in.
        Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1);
    }

    private List<Integer> actions() {
        List<Integer> out = new ArrayList<>();
        for (EventBusAction a : posted) {
            out.add(a.getAction());
        }
        return out;
    }

    private static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // InputStream.readAllBytes needs Java 9 or later on the JVM that runs the test.
            return in.readAllBytes();
        }
    }
}
