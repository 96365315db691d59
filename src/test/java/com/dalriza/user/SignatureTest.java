/*
 * Tests the doctor's signature from end to end: a stroke is drawn on the board and saved, and the
 * upload is checked on the server, which must serve a PNG at the stored URL. The me tab is then
 * paused and resumed, the signature board is opened again, and it must show the stored picture
 * instead of an empty board and refuse a second save.
 */
package com.dalriza.user;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.UserSignBoardActivity;
import com.dalriza.user.fragment.user.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor's signature, drawn, uploaded and kept by the me tab. */
public class SignatureTest extends UserAppTest {

    /**
     * One stroke, a down, two moves and an up inside the board, is enough for the board to have
     * something to save.
     */
    private static void stroke(View board) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200, 60, 0));
    }

    @Test
    public void drawnSignatureIsUploadedAndShowsAfterTheTabResumes() throws Exception {
        // Storage permissions are granted first, as saving goes through a picture file.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn("13800000002");
        MainActivity main = MeTabTest.openMeTab();
        click(main, "我的签名");
        UserSignBoardActivity board = next();
        stroke(board.findViewById(R.id.dbv_sign));
        click(board, "保存");
        waitFor("the upload", board::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // the server keeps the signature, and serves the picture the app drew
        String signUrl = get("/doctor/info", BaseDoctorInfoBean.class).getSignUrl();
        // The URL is passed as the message, so a failure shows the address that did not point at
        // the test server.
        assertTrue(signUrl, signUrl.startsWith(server.url()));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(signUrl).build()).execute()) {
            byte[] png = r.body().bytes();
            // A PNG file starts with one non-ASCII byte followed by the letters PNG, so bytes 1 to
            // 3 identify the format.
            assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        }

        // back on the me tab, then to the signature again: the stored one shows
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                f.onPause();
                f.onResume();
            }
        }
        assertEquals(signUrl, MmkvHelper.getInstance().getMmkv().decodeString("doctor_info_sign_url", ""));
        click(main, "我的签名");
        UserSignBoardActivity again = next();
        assertEquals(View.VISIBLE, again.findViewById(R.id.user_iv_old_sign).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.dbv_sign).getVisibility());
        // With a stored signature and no new stroke, save only shows the duplicate toast, and the
        // screen stays open.
        click(again, "保存");
        assertEquals("请勿重复保存", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }
}
