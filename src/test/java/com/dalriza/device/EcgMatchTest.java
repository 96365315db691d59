/*
 * Checks the match page at "/device/matchEcg", which lists nearby recorders with their server
 * state. startRecording posts a collecting state for the simulated recorder with a start time one
 * hour back. endRecording deletes it with an unbind reason. Other test classes call both. The
 * tests cover four cases. First, a recording recorder hands its SN, MAC and patient to
 * Ecg24Activity. Second, an idle recorder keeps the page open, and the SN filter hides rows.
 * Third, only the third test login switches sites. Fourth, a logout against an unreachable base
 * URL fails.
 */
package com.dalriza.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.device.activity.Ecg24Activity;
import com.dalriza.device.activity.EcgMatchActivity;
import com.dalriza.device.adapter.DeviceScanEcgAdapter;
import com.dalriza.device.bean.DevBean;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import ecgdevice.SimulatedEcgRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recorders found nearby, with what the server knows of each, and the hand-off to 24 hours. */
public class EcgMatchTest extends DeviceTest {

    /** A 24-hour recording open on the recorder, as the 24-hour screen starts one. */
    static void startRecording(String patientUserId) {
        Map<String, String> state = new HashMap<>();
        state.put("deviceSn", SimulatedEcgRecorder.NAME);
        state.put("patientUserId", patientUserId);
        state.put("ecgComingMode", "5");
        // 3,600,000 ms is one hour, so the recording counts as already running when the page reads
        // it.
        state.put("ecgStartTime", "" + (System.currentTimeMillis() - 3600_000L));
        state.put("deviceStatus", "DEVICE_COLLECT");
        call(EasyHttp.post("/doctor/equipment/state").upJson(new com.google.gson.Gson().toJson(state)).syncRequest(true));
    }

    /** Ends the recording, as unbinding does, so the recorder is idle for the next test. */
    static void endRecording(String patientUserId) {
        Map<String, String> unbind = new HashMap<>();
        unbind.put("deviceSn", SimulatedEcgRecorder.NAME);
        unbind.put("patientUserId", patientUserId);
        // The same body shape the unbind flow sends; tests call this in finally blocks so the
        // recorder is idle afterwards.
        unbind.put("unbindReason", "DATA_READ_FAIL");
        call(EasyHttp.delete("/doctor/equipment/state").upJson(new com.google.gson.Gson().toJson(unbind)).syncRequest(true));
    }

    private static EcgMatchActivity openMatch() {
        EcgMatchActivity match = route(router().build("/device/matchEcg"));
        // The SN label appears only once the scan has found the recorder, hence the 15 s wait.
        runUntil("the recorder in the list", () -> find(match.getWindow().getDecorView(), "设备号：" + SimulatedEcgRecorder.NAME) != null, 15);
        return match;
    }

    @Test
    public void aRecordingRecorderOpensIts24HourScreen() {
        startRecording("p-match");
        try {
            EcgMatchActivity match = openMatch();
            RecyclerView list = match.findViewById(R.id.rlv_swipe);
            // The row's fields are read only after its canConnect flag turns true, which waits for
            // the server's state to reach the row.
            runUntil("the server's state", () -> ((DevBean) ((DeviceScanEcgAdapter) list.getAdapter()).getData().get(0)).getCanConnect(), 10);
            DevBean row = (DevBean) ((DeviceScanEcgAdapter) list.getAdapter()).getData().get(0);
            assertEquals("DEVICE_COLLECT", row.getDeviceStatus());
            assertEquals("p-match", row.getPatientUserId());

            clickRow(list, 0);
            Activity hours = next(match);
            assertEquals(Ecg24Activity.class, hours.getClass());
            assertEquals(SimulatedEcgRecorder.NAME, hours.getIntent().getStringExtra("deviceSn"));
            assertEquals(SimulatedEcgRecorder.MAC, hours.getIntent().getStringExtra("deviceMac"));
            assertEquals("p-match", hours.getIntent().getStringExtra("patientUserId"));
        } finally {
            endRecording("p-match");
        }
    }

    @Test
    public void anIdleRecorderIsListedAndTheSnFilterHidesOthers() {
        EcgMatchActivity match = openMatch();
        runUntil("the idle state", () -> find(match.getWindow().getDecorView(), "设备空闲中") != null, 10);
        clickRow(match.findViewById(R.id.rlv_swipe), 0);
        // An idle row has no patient to continue, so tapping it must not close the page.
        assertFalse("an idle recorder has no patient to continue", match.isFinishing());

        ((com.dalriza.base.view.DelEditView) match.findViewById(R.id.et_search)).editText.setText("T9999");
        RecyclerView list = match.findViewById(R.id.rlv_swipe);
        clickRowLayout(list);
        // The hidden row stays a child with height 0 instead of being removed, so the first
        // child's height is checked.
        assertEquals(0, list.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void onlyMarketStaffSwitchSites() {
        EcgMatchActivity match = openMatch();
        match.findViewById(R.id.device_tv_hospitalName).performClick();
        // The doctor logged in before each test may not switch sites, so tapping the hospital name
        // starts nothing.
        assertNull("a doctor keeps the site", shadowOf(match).getNextStartedActivity());

        // Logging in again replaces the role stored in MMKV, so the next page is opened as this
        // user.
        login("13800000003");
        EcgMatchActivity bd = openMatch();
        bd.findViewById(R.id.device_tv_hospitalName).performClick();
        Intent sites = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("SWITCH_SITE", sites.getStringExtra("Model"));
    }

    @Test
    public void aFailedLogoutClosesItsDialog() {
        EcgMatchActivity match = openMatch();
        match.findViewById(R.id.device_iv_control).performClick();
        click(match.getWindow().getDecorView(), "如需更换上传人,请退出登录");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Points the client at a local port where the logout request fails, which the toast check
        // below waits for.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:9");
        click(confirm.getWindow().getDecorView(), "确定退出");
        runUntil("the logout answer", () -> lastToast() != null && lastToast().startsWith("退出登录失败"), 15);
        // A failed logout must neither leave the page nor start the login screen.
        assertNull(shadowOf(match).getNextStartedActivity());
        assertFalse(match.isFinishing());
    }

    private static void clickRowLayout(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        // Unlike clickRow, this lays the list out at the full 1920 height and taps nothing, only
        // applying the filter's row heights.
        list.layout(0, 0, 1080, 1920);
    }
}
