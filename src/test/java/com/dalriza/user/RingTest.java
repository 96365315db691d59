/*
 * Opens the ring tone list from the me tab and taps a tone's use button, then grants the storage
 * prompt by hand. It checks that the tone is downloaded, stored in MMKV and marked in use, and
 * that the mark survives a pull-down reload.
 */
package com.dalriza.user;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.config.Constant;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.UserRingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the alert ring tone: listed, downloaded and stored for the alert code. */
public class RingTest extends UserAppTest {

    /**
     * Returns the first laid-out row whose texts contain the name, and fails the test if none
     * does.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void bellIsDownloadedAndBecomesTheOneInUse() throws Exception {
        signIn("13800000001");
        MainActivity main = MeTabTest.openMeTab();
        click(main, "铃声选择");
        UserRingActivity ring = next();
        RecyclerView list = ring.findViewById(R.id.user_rlv_swipe);
        waitFor("the bells", () -> list.getChildCount() == 3);
        // Each row shows the name, the length and a use button; 清晨 lasts 2:05.
        assertTrue(texts(row(list, "清晨")).containsAll(java.util.Arrays.asList("清晨", "2:05", "使用")));
        assertTrue(texts(row(list, "叮咚")).contains("0:08"));

        // storage is allowed at the prompt; the download then takes the tapped track
        row(list, "清晨").findViewById(R.id.user_tv_using).performClick();
        // Robolectric records the permission request without answering it, so the test grants the
        // permissions and calls onRequestPermissionsResult itself. The two GRANTED results assume
        // two permissions were asked for.
        ShadowActivity.PermissionsRequest prompt = shadowOf(ring).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(prompt.requestedPermissions);
        ring.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor("the download", () -> "铃声设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The stored value is 60001, and the tone is saved as 60001.mp3 in the app's external
        // music folder; its content is checked against the text expected for 清晨.
        assertEquals("60001", MmkvHelper.getInstance().getMmkv().decodeString(Constant.MMKV_KEY_BELL_MUSIC_NAME, ""));
        File tone = new File(app().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "60001.mp3");
        assertEquals("placeholder tone 清晨", new String(Files.readAllBytes(tone.toPath()), StandardCharsets.UTF_8));
        assertTrue(texts(row(list, "清晨")).contains("已使用"));

        // a new list (pull down) marks the stored one
        pullDown(ring.findViewById(R.id.user_srl_swipe));
        // After the reload, the 清晨 row reads 已使用 again, taken from the stored choice rather than
        // from the tap.
        waitFor("the list again", () -> list.getChildCount() == 3 && texts(row(list, "清晨")).contains("已使用"));
    }
}
