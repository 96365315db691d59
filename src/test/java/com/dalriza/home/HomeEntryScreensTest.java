/*
 * Opens the search screen, the exam-number entry and the QR scan through their routes. Each
 * activity is built from the intent that navigation records. The number screen is checked through
 * the sticky EventBus event it posts to the record tab: a number the screen accepts is posted and
 * closes the screen, while a rejected one only toasts. The scan screen is fed a synthetic camera
 * frame that holds a QR code. Plain text ends in a toast, and a web address opens the web screen.
 */
package com.dalriza.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.view.DelEditView;
import com.dalriza.testing.AppTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.DefaultCameraScan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen, the manual exam-number entry and the QR scan, each opened by its route.
 */
public class HomeEntryScreensTest extends AppTest {

    /** Opens a route as its callers do, then runs the activity it starts. */
    private static Activity open(String path, int requestCode) {
        // Navigation only records the started intent, so the activity is built from that intent
        // below and gets its extras, requestCode among them.
        ARouter.getInstance().build(path).withInt("requestCode", requestCode).navigation();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A route that names a missing class fails the test.
            throw new AssertionError(e);
        }
    }

    /** Listens as the record tab does: it gets the sticky events posted while it is registered. */
    public static class RecordTabListener {
        /**
         * Events arrive on the posting thread, the default mode, so those posted by a click are
         * here when the click returns.
         */
        final List<EventBusMessageBean> got = new ArrayList<>();

        /**
         * As a sticky subscriber it also receives, on register, the last event of this type posted
         * before.
         */
        @Subscribe(sticky = true)
        public void onMessageEvent(EventBusMessageBean message) {
            got.add(message);
        }
    }

    @Test
    public void searchScreenClosesOnCancel() {
        Activity search = open("/home/Search", -1);
        assertTrue(texts(search.getWindow().getDecorView()).contains("取消"));
        search.findViewById(R.id.home_tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void enteredExamNumberGoesToTheRecordTab() {
        Activity input = open("/home/handerInputQr", 1);
        // Clearing sticky events first keeps an event left by an earlier test from reaching the
        // listener as it registers.
        EventBus.getDefault().removeAllStickyEvents();
        RecordTabListener recordTab = new RecordTabListener();
        EventBus.getDefault().register(recordTab);
        DelEditView number = input.findViewById(R.id.del_inputDeviceSn);
        number.editText.setText("202406180001");
        input.findViewById(R.id.cmb_buildArchive).performClick();
        EventBus.getDefault().unregister(recordTab);
        // The first event received is the one the button posted.
        EventBusMessageBean sent = recordTab.got.get(0);
        assertEquals(EventBusConstants.EVENT_BUS_REFRESH_RECORD_MAIN_CODE.getFlag(), sent.getCode());
        assertEquals("202406180001", sent.getCodeMsg());
        assertTrue(input.isFinishing());
    }

    @Test
    public void keyboardEntryChecksTheNumberFirst() {
        Activity input = open("/home/handerInputQr", 1);
        EventBus.getDefault().removeAllStickyEvents();
        RecordTabListener recordTab = new RecordTabListener();
        EventBus.getDefault().register(recordTab);
        DelEditView number = input.findViewById(R.id.del_inputDeviceSn);
        // Five digits are refused: the screen toasts, posts nothing and stays open.
        number.editText.setText("12345");
        number.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的体检单号", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        assertTrue(recordTab.got.isEmpty());

        // A valid number sent from the keyboard's search action posts and closes just as the
        // button does.
        number.editText.setText("202406180002");
        number.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        EventBus.getDefault().unregister(recordTab);
        assertEquals("202406180002", recordTab.got.get(0).getCodeMsg());
        assertTrue(input.isFinishing());
    }

    @Test
    public void scanningACodeShowsItsText() throws Exception {
        // Camera permission is granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scan = open("/home/Scan", -1);
        View torch = scan.findViewById(R.id.ivFlashlight);
        torch.performClick();
        // The flashlight view toggles its selected state on each click.
        assertTrue(torch.isSelected());

        // Feeds one 480 by 640 frame to the scanner as if the camera had produced it.
        DefaultCameraScan.capture(qrFrame("DLQ-EXAM-0001", 480, 640), 480, 640);
        waitFor("the scan result", () -> scan.isFinishing());
        // A plain-text result is shown in a toast and the screen closes.
        assertEquals("扫描结果:DLQ-EXAM-0001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanningAnAddressOpensItsPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scan = open("/home/Scan", -1);
        DefaultCameraScan.capture(qrFrame("https://www.example.org/doctor/guide", 480, 640), 480, 640);
        waitFor("the scan result", () -> scan.isFinishing());
        // A code holding a web address starts the web screen instead, with the address as the url
        // extra.
        Intent toWeb = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dalriza.main.activity.WebActivity", toWeb.getComponent().getClassName());
        assertEquals("https://www.example.org/doctor/guide", toWeb.getStringExtra("url"));
    }

    /** A grey camera frame with a QR code in its middle. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // One byte per pixel, row by row. The code is asked for at 240 by 240, and the rest of the
        // frame is a mid grey of 0xD0.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] frame = new byte[width * height];
        java.util.Arrays.fill(frame, (byte) 0xD0);
        // Centres the code: if the matrix is 240 wide in the 480 by 640 frame, left = (480 − 240)
        // / 2 = 120 and top = (640 − 240) / 2 = 200.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Pixel (x, y) of the code lands at index (top + y) * width + left + x. Dark
                // modules are 0x10 and light ones 0xF0, so both stand apart from the grey.
                frame[(top + y) * width + left + x] = code.get(x, y) ? (byte) 0x10 : (byte) 0xF0;
            }
        }
        return frame;
    }
}
