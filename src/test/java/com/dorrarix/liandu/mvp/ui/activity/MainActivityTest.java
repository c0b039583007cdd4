/*
 * Tests the version check MainActivity runs on start: the update dialog, the APK download and
 * installer hand-off, the one-time silent patch download, and a forced update whose download
 * fails. Each test builds MainActivity, waits for its dialog with awaitUpdateDialog, and runs
 * DownLoadService by hand with runNextDownload, since Robolectric only records service starts.
 * Storage permissions are granted before each test and the main looper is drained after it.
 * withVersion edits the server's version record for one test and restores it afterwards.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.StoragePaths;
import com.dorrarix.liandu.app.service.DownLoadService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        Backend.server();
        Backend.sameExternalStorage();
        // The APK and patch files are written to StoragePaths.downloadDir, so both storage
        // permissions are granted before the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs what the last clicks left queued (ButterKnife re-enables clicks through a posted task). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen offers the newer version; 更新 downloads the APK and opens the installer. */
    @Test
    public void updateIsOfferedDownloadedAndInstalled() throws IOException {
        Dialog dialog = awaitUpdateDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("发现新版本v1.1.0", text(dialog, R.id.tv_vname));
        assertEquals("1. 新增项目评级\n2. 修复若干问题", text(dialog, R.id.tv_content));
        // On start the app also requests the patch download. Taking that request off the queue
        // here means runNextDownload below gets the APK request made by the click.
        shadowOf(app).getNextStartedService(); // the silent patch download

        dialog.findViewById(R.id.tv_ok).performClick();
        Intent download = runNextDownload();
        Intent installer = awaitInstaller();

        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer's data URI ends in the APK file name, which is resolved here against the
        // download directory.
        File apk = new File(StoragePaths.downloadDir, installer.getData().getLastPathSegment());
        assertArrayEquals(served(download.getStringExtra(DownLoadService.EXTRA_URL)), Files.readAllBytes(apk.toPath()));
        assertEquals("100%", text(dialog, R.id.tv_schedule));
        assertFalse(dialog.isShowing());
        // The first notification posted belongs to the download, and its title is checked.
        Notification progress = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Picture Download", shadowOf(progress).getContentTitle().toString());
    }

    /** The version's patch is fetched once, silently, as <vcode>_<pcode>.apatch. */
    @Test
    public void patchIsDownloadedOnceInTheBackground() {
        // The name comes from version code 2 and patch code 1. Deleting any existing file makes
        // the first launch fetch it.
        File patch = new File(StoragePaths.downloadDir, "2_1.apatch");
        patch.delete();
        awaitUpdateDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
        runNextDownload();
        // The patch downloads in the background, so the test waits for the file to appear.
        Backend.await("the patch file", patch::isFile);

        // A second launch finds the file already present and must start no service.
        awaitUpdateDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** A forced update can't be put off; the backup URL goes first; a failed download offers a retry. */
    @Test
    public void forcedUpdateBackupUrlAndFailedDownload() {
        // The test expects a download from this URL to fail, which is what brings up the retry
        // button.
        String missing = Backend.server().baseUrl() + "/files/app/missing.apk";
        withVersion(() -> {
            Dialog dialog = awaitUpdateDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
            shadowOf(app).getNextStartedService();

            dialog.findViewById(R.id.tv_ok).performClick();
            // The first request must use the backup URL, not the regular one.
            assertEquals(missing, runNextDownload().getStringExtra(DownLoadService.EXTRA_URL));
            Backend.await("the retry button", () -> "重新下载".equals(text(dialog, R.id.tv_ok)));
            assertTrue(dialog.isShowing());
            // After the failure the dialog stays open with the retry label, and no installer is
            // started.
            assertNull(shadowOf(app).getNextStartedActivity());
        }, "forceUpdate", new JsonPrimitive(true), "backupApkUrl", new JsonPrimitive(missing));
    }

    /** Runs the version check with some fields of the stand-in's version changed, then puts them back. */
    static void withVersion(Runnable test, Object... fields) {
        JsonObject version = Backend.server().state().version();
        JsonObject saved = version.deepCopy();
        try {
            for (int i = 0; i < fields.length; i += 2) {
                version.add((String) fields[i], (JsonElement) fields[i + 1]);
            }
            test.run();
        } finally {
            for (String key : saved.keySet()) {
                version.add(key, saved.get(key));
            }
        }
    }

    /** Waits for the screen's update dialog (the one with the version name) to show. */
    static Dialog awaitUpdateDialog(Activity screen) {
        // A one-element array lets the lambda hand back the dialog it finds, because a lambda can
        // only capture effectively final locals.
        Dialog[] found = new Dialog[1];
        Backend.await("the update dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // A dialog matches only if it is showing, contains the version-name view, and was
                // created for this activity. Its context wraps the screen, so a dialog from an
                // earlier MainActivity in the same test does not match.
                if (d.isShowing() && d.findViewById(R.id.tv_vname) != null && ((ContextWrapper) d.getContext()).getBaseContext() == screen) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the download service as the system would for the last start request; returns that request. */
    private Intent runNextDownload() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), intent.getComponent().getClassName());
        // Creates the service and delivers one start command with start id 1, as the system would
        // for this request.
        Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1);
        return intent;
    }

    private Intent awaitInstaller() {
        // The installer is started only after the asynchronous download completes. The test polls
        // with peek so the intent stays queued until it is taken below.
        Backend.await("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    /**
     * Fetches a URL's full body so it can be compared with a downloaded file.
     */
    static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
