/*
 * Runs a glucose measurement from the patient's device screen. The run goes from the glucose row
 * to the meter chooser and on to the licence refusal. The private connect step is then invoked
 * directly, and the screen is followed until it uploads the reading and hands over to the result
 * screen. The reading stored on the server is read back and matched against that screen.
 */
package com.dalriza.device;

import android.app.Activity;
import android.app.Dialog;

import com.dalriza.device.activity.DeviceBloodGlucoseInspectionActivity;
import com.dalriza.device.activity.DeviceBloodInspectionResultActivity;
import com.dalriza.device.activity.DeviceMainActivity;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import glucosedevice.SimulatedGlucoseMeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A glucose measurement. The meter SDK's authorisation is a licence check this stand-in never grants, so the
 * run stops there; the measurement is then taken up behind it, from the connected meter's reading on.
 */
public class GlucoseTest extends DeviceTest {

    @Test
    public void scanPickRefusedAuthorisationThenReadingUploadAndResult() throws Exception {
        DeviceMainActivity home = route(router().build("/device/Device").withString("patientUserId", "p-glucose")
                .withString("patientUserName", "张秀兰").withString("avatarUrl", "").withString("patientIdCard", ""));
        // Taps the inspect button of the glucose row, then confirms the dialog it opens.
        clickInRow(home.getWindow().getDecorView(), "血糖监测", R.id.device_tv_inspect);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        DeviceBloodGlucoseInspectionActivity glucose = (DeviceBloodGlucoseInspectionActivity) next(home);
        assertEquals("1", glucose.getIntent().getStringExtra("deviceSnType"));

        // Polls until the latest dialog is showing and lists the meter, since the chooser fills in
        // after the screen opens.
        runUntil("the meter in the chooser", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), "三诺臻准2000") != null;
        }, 10);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_rlv_choice), 0);
        // Picking the first row starts authorisation. The refusal toast marks that the run has
        // reached it, while the meter's name stays on screen.
        runUntil("the licence check's answer", () -> toasted("授权失败"), 10);
        assertTrue(texts(glucose.getWindow().getDecorView()).contains(SimulatedGlucoseMeter.NAME));

        // Behind the licence check: the meter connected as the authorised app connects it.
        Method connect = DeviceBloodGlucoseInspectionActivity.class.getDeclaredMethod("startConnect");
        // startConnect is private, so it is reached by reflection once the licence step has
        // failed.
        connect.setAccessible(true);
        connect.invoke(glucose);
        runUntil("the meter connected", () -> find(glucose.getWindow().getDecorView(), "监测血糖中") != null, 10);
        // The screen finishes itself after uploading the reading, and the result screen is the
        // activity it started.
        runUntil("the reading uploaded", glucose::isFinishing, 15);
        Activity result = next(glucose);
        assertEquals(DeviceBloodInspectionResultActivity.class, result.getClass());
        assertTrue(texts(result.getWindow().getDecorView()).contains("已完成血糖监测"));

        // Reads the patient's glucose records back with a synchronous request and takes the first
        // element as the uploaded reading.
        JsonObject list = call(EasyHttp.get("/doctor/equipment/glucose?patientUserId=p-glucose&page=1&pageSize=20").syncRequest(true));
        JsonObject stored = list.getAsJsonObject("data").getAsJsonArray("elements").get(0).getAsJsonObject();
        assertEquals("BLUE_TOOTH", stored.get("equipmentResourceType").getAsString());
        assertEquals(SimulatedGlucoseMeter.NAME, stored.get("name").getAsString());
        // The stored score must be among the result screen's texts, which ties what is shown to
        // what was uploaded.
        assertTrue(texts(result.getWindow().getDecorView()).contains(stored.get("glucoseScore").getAsString()));
    }
}
