/*
 * Runs a daily ECG measurement through "/device/dailyInspection". The scan lists the simulated
 * recorder in a chooser dialog, and picking it connects. A live trace and a heart rate then show
 * alongside the recorder's version. The screen finishes by itself and opens EcgDetailActivity with
 * an R-prefixed report number. In the second test a 24-hour recording is first opened for another
 * patient, so the server refuses the connection with a dialog and the screen stays open. The
 * finally block ends that recording so later tests find the recorder idle.
 */
package com.dalriza.device;

import android.app.Dialog;
import android.widget.TextView;

import com.dalriza.device.activity.EcgActivity;
import com.dalriza.device.activity.EcgDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ecgdevice.SimulatedEcgRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A daily ECG measurement with the recorder stand-in, uploaded to the server stand-in. */
public class EcgDailyTest extends DeviceTest {

    static EcgActivity openDaily(String patientUserId) {
        return route(router().build("/device/dailyInspection").withString("patientUserId", patientUserId));
    }

    /** The device chooser of the status panel, once the scan has listed the recorder and the server confirmed it. */
    static Dialog chooser(EcgActivity ecg) {
        // Both the scan and the server's check come after the screen opens. The chooser counts as
        // ready only once the latest dialog is showing and lists the idle label.
        runUntil("the recorder in the chooser", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), "空闲中") != null;
        }, 15);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void scanConnectRecordUploadAndOpenTheReport() {
        EcgActivity ecg = openDaily("p-daily");
        Dialog chooser = chooser(ecg);
        assertTrue(texts(chooser.getWindow().getDecorView()).contains(SimulatedEcgRecorder.NAME));

        clickRow(chooser.findViewById(R.id.base_dialog_rlv_choice), 0);
        runUntil("the live trace", () -> find(ecg.getWindow().getDecorView(), "监测中...") != null, 20);
        // The pattern needs digits between the label and "BPM", so a text without a number keeps
        // the wait going.
        runUntil("a heart rate", () -> {
            TextView heart = ecg.findViewById(R.id.heart);
            return heart.getText().toString().matches("当前心率：\\d+BPM");
        }, 10);
        assertEquals("V" + SimulatedEcgRecorder.VERSION, ((TextView) ecg.findViewById(R.id.version)).getText().toString());

        // Up to 120 s, because the screen finishes only after the measurement has run and its
        // upload has been answered.
        runUntil("the report screen", () -> ecg.isFinishing(), 120);
        EcgDetailActivity detail = (EcgDetailActivity) next(ecg);
        assertTrue(detail.getIntent().getStringExtra("reportno").startsWith("R"));
        assertEquals("p-daily", detail.getIntent().getStringExtra("patientUserId"));
    }

    @Test
    public void aRecorderTakenByAnotherPatientIsNotConnected() {
        EcgMatchTest.startRecording("p-other");
        try {
            EcgActivity ecg = openDaily("p-daily2");
            clickRow(chooser(ecg).findViewById(R.id.base_dialog_rlv_choice), 0);
            runUntil("the server's refusal", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && find(d.getWindow().getDecorView(), "该设备正在为其他患者监测,请先结束监测并上传数据") != null;
            }, 10);
            assertFalse(ecg.isFinishing());
            // An empty version text shows the connection never reached the point of reading the
            // firmware version.
            assertEquals("", ((TextView) ecg.findViewById(R.id.version)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so the recorder is not left bound to "p-other".
            EcgMatchTest.endRecording("p-other");
        }
    }
}
