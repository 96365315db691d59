/*
 * Checks the update flow on the main screen. Each test publishes a newer version on the shared
 * server if it needs one, and the @After hook publishes the saved state again and clears the
 * static check flag. The forced case drives the whole chain by hand: it reads the queued download
 * from DownloadManager's shadow, fetches the file with OkHttp, writes it where the app asked, and
 * sends the completion broadcast. It then answers the unknown-sources settings screen, and expects
 * an install intent for that file through the FileProvider.
 */
package com.dalriza.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.dalriza.base.config.Constant;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Operators;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen checks for a newer version; the update downloads and goes to the installer. */
public class UpdateTest extends UserAppTest {

    /**
     * What publishVersion returned, handed back to Operators.republish after the test; null when
     * the test published nothing.
     */
    private JsonObject published;

    @Before
    public void signedInWithStorage() {
        // Mounted external storage and storage permissions are needed before the app can name a
        // download file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn("13800000001");
    }

    @After
    public void republish() {
        if (published != null) {
            Operators.republish(server, published);
        }
        // The flag is static, so it is reset after each test, and the next test's start checks for
        // updates again.
        Constant.IS_CHECK_UPDATE = false;
    }

    @Test
    public void noNewerVersionShowsNoDialog() {
        startApp();
        // The always-true condition is used, as elsewhere here, only to let queued work settle
        // before the dialog is inspected.
        waitFor("the check", () -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void recommendedUpdateCanWait() {
        // Publishes 1.0.2 so the start offers a recommended update, which the "later" button may
        // dismiss.
        published = Operators.publishVersion(server, 2, 1, "1.0.2");
        startApp();
        Dialog dialog = dialogShowing("1.0.2");
        click(dialog, "以后再说");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateDownloadsAndGoesToTheInstaller() throws Exception {
        published = Operators.publishVersion(server, 3, 3, "1.0.3");
        MainActivity main = (MainActivity) startApp();
        Dialog dialog = dialogShowing("1.0.3");
        click(dialog, "以后再说");
        // The same "later" button leaves a forced update's dialog on screen.
        assertTrue("a forced update cannot wait", dialog.isShowing());
        click(dialog, "立即更新");

        // the system's download service: fetches what was queued into the file the app named, then says so
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // The app stores the download id and target path in MMKV; the test reads them to find the
        // queued request and its file.
        long id = MmkvHelper.getInstance().getMmkv().getLong("extra_download_id", -1L);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        File apk = new File(MmkvHelper.getInstance().getMmkv().getString("file_update_path", ""));
        assertEquals(apk.getAbsolutePath(), request.getDestination().getPath());
        byte[] body;
        // The shadow download manager does not fetch anything, so the test downloads the queued
        // URI itself, writes the file and sends the broadcast the system would send.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute()) {
            assertEquals(200, r.code());
            body = r.body().bytes();
        }
        Files.write(apk.toPath(), body);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor("the broadcast", () -> true);
        // installing from unknown sources is granted in the system's settings, which answer "cancelled"
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Install permission is granted before the cancelled result comes back, so the app's
        // recheck on that result passes and it goes on to install.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer is handed the downloaded file
        assertEquals(FileProvider.getUriForFile(app(), "com.daliangqing.doctor.FileProvider", apk), install.getData());
        // The served body carries the version string, tying the downloaded file to the 1.0.3
        // release.
        assertTrue(new String(body, StandardCharsets.UTF_8).contains("1.0.3"));
    }
}
