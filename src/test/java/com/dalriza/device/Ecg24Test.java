package com.dalriza.device;

import android.app.Dialog;

import com.dalriza.device.activity.Ecg24Activity;
import com.dalriza.device.activity.EcgDetailActivity;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ecgdevice.SimulatedEcgRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A 24-hour recording: started on an idle recorder, ended, its history downloaded, merged and uploaded. */
public class Ecg24Test extends DeviceTest {

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** A 24-hour screen for the patient, the recorder picked, connected and found to run an older firmware. */
    static Ecg24Activity upgradeOffer(String patientUserId) {
        Ecg24Activity hours = route(router().build("/device/newHourInspection").withString("patientUserId", patientUserId)
                .withString("patientUserName", "李四").withString("patientIdCard", "").withString("avatarUrl", ""));
        runUntil("the recorder in the chooser", () -> dialogShows("空闲中"), 15);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_rlv_choice), 0);
        runUntil("the upgrade offer", () -> dialogShows("暂不升级"), 30);
        return hours;
    }

    @Test
    public void startEndDownloadMergeUploadAndReport() {
        Ecg24Activity hours = upgradeOffer("p-24");
        // The recorder runs an older firmware than the app carries: the upgrade is offered, and declined here.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不升级");
        runUntil("the collecting panel", () -> find(hours.getWindow().getDecorView(), "结束监测并上传") != null, 10);
        assertTrue(toasted("已开始24小时监测"));
        JsonObject bound = call(EasyHttp.get("/doctor/equipment/state/get?patientUserId=p-24").syncRequest(true));
        assertEquals(SimulatedEcgRecorder.NAME, bound.get("data").getAsString());

        click(hours.getWindow().getDecorView(), "结束监测并上传");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        runUntil("the history download", () -> find(hours.getWindow().getDecorView(), "数据导出中...") != null, 10);
        runUntil("the report screen", hours::isFinishing, 120);
        EcgDetailActivity detail = (EcgDetailActivity) next(hours);
        assertTrue(detail.getIntent().getStringExtra("reportno").startsWith("R"));
        // The uploaded recording ended the record: the recorder is free again.
        assertEquals("", call(EasyHttp.get("/doctor/equipment/state/get?patientUserId=p-24").syncRequest(true)).get("data").getAsString());
    }
}
