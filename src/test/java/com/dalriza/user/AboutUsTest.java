/*
 * Walks the about screen's five rows in order: the recommend screen, a support-number dialog that
 * dials, two web pages with their links, and the developer log upload. The upload is tried first
 * with no log file, which only shows a toast. It is then tried with a log written to the external
 * cache folder, which is sent and afterwards deleted.
 */
package com.dalriza.user;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.AboutUsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us: the version, calling support, the agreement links and the developer log upload. */
public class AboutUsTest extends UserAppTest {

    @Test
    public void aboutUsRowsWorkAndTheLogIsUploaded() throws Exception {
        signIn("13800000001");
        MainActivity main = MeTabTest.openMeTab();
        click(main, "关于我们");
        AboutUsActivity about = next();
        RecyclerView rows = about.findViewById(R.id.user_activity_rlv_about);
        // The count is of child views, so this waits until the rows exist as views, not only until
        // the data has arrived.
        waitFor("the rows", () -> rows.getChildCount() == 5);
        assertTrue(texts(about.getWindow().getDecorView()).contains("版本：1.0.0"));

        rows.getChildAt(0).performClick();
        assertEquals("com.dalriza.user.activity.UserRecommendActivity", nextStartedName());

        rows.getChildAt(1).performClick();
        click(dialogShowing("000-00000000"), "000-00000000");
        // Tapping the number starts an ACTION_DIAL intent, which needs no call permission; it is
        // read from the Application's queue and not launched.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:000-00000000", call.getData().toString());

        rows.getChildAt(2).performClick();
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.dalriza.main.activity.WebActivity", web.getComponent().getClassName());
        assertEquals("https://privacy.example/user.html", web.getStringExtra("url"));
        rows.getChildAt(3).performClick();
        assertEquals("https://privacy.example/index.html", shadowOf(app()).getNextStartedActivity().getStringExtra("url"));

        // without a log there is nothing to send
        rows.getChildAt(4).performClick();
        click(dialogShowing("确定提交日志文件?"), "确定");
        assertEquals("好络维日志文件不存在", ShadowToast.getTextOfLatestToast());

        // the developer log that the ECG SDK writes, sent to the server's object store
        File log = new File(about.getExternalCacheDir(), "Local.log");
        Files.write(log.toPath(), "2024-06-01 ecg connect ok".getBytes(StandardCharsets.UTF_8));
        rows.getChildAt(4).performClick();
        click(dialogShowing("确定提交日志文件?"), "确定");
        waitFor("the upload", () -> "上传开发者日志成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A successful upload removes the local file, so the next upload would again find no log.
        assertFalse(log.exists());
    }
}
