/*
 * Opens a patient's device home through "/device/Device" with an ID card, user id, name and empty
 * avatar, then follows where its tiles lead. The first test goes from the daily tile to
 * EcgActivity with the patient id. It then goes from the 24-hour tile to Ecg24Activity with the ID
 * card, once the exam-mode flag has been fetched into MMKV. Finally the title bar's right button
 * opens DeviceExceptionActivity. The second test logs in as a doctor whose hospital answers with
 * exam mode on, so the 24-hour tile shows a dialog instead of opening the screen.
 */
package com.dalriza.device;

import android.app.Activity;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.device.activity.DeviceExceptionActivity;
import com.dalriza.device.activity.DeviceMainActivity;
import com.dalriza.device.activity.Ecg24Activity;
import com.dalriza.device.activity.EcgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The device home of a patient, opened from the personal file. */
public class DeviceHomeTest extends DeviceTest {

    private DeviceMainActivity openHome() {
        return route(router().build("/device/Device").withString("patientIdCard", "110101195001010011")
                .withString("patientUserId", "p-1").withString("avatarUrl", "").withString("patientUserName", "张三"));
    }

    @Test
    public void fourTilesOpenTheirScreensAndTheExceptionPage() {
        DeviceMainActivity home = openHome();
        assertTrue(texts(home.getWindow().getDecorView()).containsAll(Arrays.asList("张三", "心电监测", "日常监测", "24小时监测", "慢病监测", "血压监测", "血糖监测")));

        // Several tiles share the device_tv_inspect id, so clickInRow finds the one in the same
        // parent as the title text.
        clickInRow(home.getWindow().getDecorView(), "日常监测", R.id.device_tv_inspect);
        Activity daily = next(home);
        assertEquals(EcgActivity.class, daily.getClass());
        assertEquals("p-1", daily.getIntent().getStringExtra("patientUserId"));

        // Not yet synced with the exam system: the hospital's exam mode is fetched first (off for this hospital).
        clickInRow(home.getWindow().getDecorView(), "24小时监测", R.id.device_tv_inspect);
        // The key stays empty until the exam-mode answer is stored, so a non-empty value marks the
        // fetch as done.
        runUntil("the exam mode answer", () -> !MmkvHelper.getInstance().getMmkv().decodeString("启用体检模式", "").isEmpty(), 10);
        assertEquals("false", MmkvHelper.getInstance().getMmkv().decodeString("启用体检模式", ""));
        Activity hours = next(home);
        assertEquals(Ecg24Activity.class, hours.getClass());
        assertEquals("110101195001010011", hours.getIntent().getStringExtra("patientIdCard"));

        // The title bar's right button, from the base module's layout, leads to the exception
        // page.
        home.findViewById(com.dalriza.base.R.id.base_iv_rightFun).performClick();
        assertEquals(DeviceExceptionActivity.class, next(home).getClass());
    }

    @Test
    public void examModeNeedsTheScannedFormBefore24Hours() {
        // Replaces the login done before each test, so the exam-mode answer comes from this
        // doctor's hospital.
        login("13800000002");
        DeviceMainActivity home = openHome();
        clickInRow(home.getWindow().getDecorView(), "24小时监测", R.id.device_tv_inspect);
        // The dialog follows a network answer, so it is polled for up to 10 s rather than checked
        // at once.
        runUntil("the exam mode dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前是体检模式,请先扫描体验单号后开始监测."));
        assertEquals("true", MmkvHelper.getInstance().getMmkv().decodeString("启用体检模式", ""));
    }
}
