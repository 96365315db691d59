/*
 * Drives a full blood-pressure measurement. It routes to the device home for one patient, taps the
 * blood-pressure row, waits for the simulated monitor to appear in the chooser dialog and picks
 * it. It then waits through measuring and upload until the screen finishes, and checks the result
 * screen against the reading the server returns. The second test feeds raw packets straight to
 * BleParaseUtil. route, next, runUntil, call and the view finders all come from DeviceTest.
 */
package com.dalriza.device;

import android.app.Activity;
import android.app.Dialog;

import com.dalriza.device.activity.DeviceBloodAlicnInspectionActivity;
import com.dalriza.device.activity.DeviceBloodInspectionResultActivity;
import com.dalriza.device.activity.DeviceMainActivity;
import com.dalriza.device.bean.DeviceInspectResultBean;
import com.dalriza.device.utils.BleParaseUtil;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import bpdevice.SimulatedBloodPressureMonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A blood-pressure measurement with the monitor stand-in through FastBle's stand-in. */
public class BloodPressureTest extends DeviceTest {

    @Test
    public void scanConnectMeasureUploadAndResult() {
        DeviceMainActivity home = route(router().build("/device/Device").withString("patientUserId", "p-bp")
                .withString("patientUserName", "李建华").withString("avatarUrl", "").withString("patientIdCard", ""));
        clickInRow(home.getWindow().getDecorView(), "血压监测", R.id.device_tv_inspect);
        // The home finishes when it opens the inspection screen, which is why next(home) returns
        // that screen.
        assertTrue("the home closes after this one route", home.isFinishing());
        DeviceBloodAlicnInspectionActivity bp = (DeviceBloodAlicnInspectionActivity) next(home);

        // Scanning is asynchronous, so the test polls the latest dialog until the monitor's name
        // appears in it.
        runUntil("the monitor in the chooser", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), SimulatedBloodPressureMonitor.NAME) != null;
        }, 10);
        // Row 0 of the chooser list is taken to be the monitor that was just found.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_rlv_choice), 0);
        runUntil("the monitor measuring", () -> find(bp.getWindow().getDecorView(), "监测血压中") != null, 10);
        // The inspection screen finishes only after the reading is uploaded, so isFinishing marks
        // the end of the upload.
        runUntil("the reading uploaded", bp::isFinishing, 15);
        Activity result = next(bp);
        assertEquals(DeviceBloodInspectionResultActivity.class, result.getClass());

        // The reading is read back through the app's own HTTP client, and the first element is
        // compared with the screen.
        JsonObject list = call(EasyHttp.get("/doctor/equipment/bloodPressure?patientUserId=p-bp&page=1&pageSize=20").syncRequest(true));
        JsonObject stored = list.getAsJsonObject("data").getAsJsonArray("elements").get(0).getAsJsonObject();
        assertEquals(SimulatedBloodPressureMonitor.NAME, stored.get("name").getAsString());
        // The result screen must show the completion text and both pressures exactly as the server
        // stored them.
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("已完成血压监测",
                stored.get("shrinkHighPressure").getAsString(), stored.get("diastoleLowPressure").getAsString())));
    }

    @Test
    public void theParserReadsSystolicDiastolicAndPulseFromBytesFourToSix() {
        // Indexes 4, 5 and 6 hold 142, 91 and 66. As a signed byte, 142 is -114, so reading "142"
        // requires the parser to read bytes as unsigned.
        byte[] packet = {(byte) 0xAA, 0x01, 0x0F, 0x30, (byte) 142, 91, 66, 24, 1, 1, 8, 30, 0, 0, 0};
        DeviceInspectResultBean bean = BleParaseUtil.HexConverToString(packet);
        assertEquals("142", bean.getResult().getBloodMeasureHigh().getValue());
        assertEquals("91", bean.getResult().getBloodMeasureLow().getValue());
        assertEquals("66", bean.getResult().getP().getValue());
        // A cuff-pressure packet is shorter than a reading: no result.
        byte[] cuff = {(byte) 0xAA, 0x01, 0x06, 0x20, 72, 0};
        // This packet has six bytes, too few for a reading, so it is not valid.
        assertFalse(BleParaseUtil.isRelaxValid(cuff));
        assertNull(BleParaseUtil.HexConverToString(cuff).getResult());
    }
}
