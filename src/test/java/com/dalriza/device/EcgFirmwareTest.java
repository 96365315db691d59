/*
 * Takes the upgrade offer reached through Ecg24Test.upgradeOffer and accepts it, which opens
 * EcgFirmwareGradeActivity. That page must receive the recorder's MAC and show the current and
 * target firmware versions. After the upgrade starts, the test waits up to 60 s for either outcome
 * text, then requires success, a full progress bar, and the finish button closing the page.
 */
package com.dalriza.device;

import android.widget.ProgressBar;

import com.dalriza.device.activity.Ecg24Activity;
import com.dalriza.device.activity.EcgFirmwareGradeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ecgdevice.SimulatedEcgRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The recorder's firmware upgraded with the firmware file the app carries, offered by the 24-hour screen. */
public class EcgFirmwareTest extends DeviceTest {

    @Test
    public void theOfferedUpgradeSendsTheFirmwareToTheRecorder() {
        Ecg24Activity hours = Ecg24Test.upgradeOffer("p-fw");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即升级");
        EcgFirmwareGradeActivity upgrade = (EcgFirmwareGradeActivity) next(hours);
        assertEquals(SimulatedEcgRecorder.MAC, upgrade.getIntent().getStringExtra("deviceMac"));
        assertTrue(texts(upgrade.getWindow().getDecorView()).contains("当前版本：V" + SimulatedEcgRecorder.VERSION + "  升级版本：V1.0.0.28"));

        click(upgrade.getWindow().getDecorView(), "开始升级");
        // Waiting for either outcome ends the wait as soon as a failure shows; the next assertion
        // then prints the screen's texts.
        runUntil("the upgrade", () -> find(upgrade.getWindow().getDecorView(), "升级成功") != null
                || find(upgrade.getWindow().getDecorView(), "升级失败,请重试") != null, 60);
        assertTrue(texts(upgrade.getWindow().getDecorView()).toString(), find(upgrade.getWindow().getDecorView(), "升级成功") != null);
        // A successful upgrade must leave the bar at its full value of 100.
        assertEquals(100, ((ProgressBar) upgrade.findViewById(R.id.device_pb_firmware)).getProgress());
        click(upgrade.getWindow().getDecorView(), "完成");
        assertTrue(upgrade.isFinishing());
    }
}
