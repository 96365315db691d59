/*
 * Checks the report screen at "/device/Detail". The helper upload posts a daily recording as the
 * measurement screen does and returns the report number from the answer's "data". The first test
 * waits at wall-clock pace until the average heart rate label shows, then checks the figures and
 * the six list rows. An unknown report number only produces a toast. The last test reads the
 * private mHandler by reflection, waits for a queued retry, and checks that closing the screen
 * removes it.
 */
package com.dalriza.device;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.device.activity.EcgDetailActivity;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The ECG report of an uploaded recording, polled while the server stand-in still analyses it. */
public class EcgDetailTest extends DeviceTest {

    /** A daily recording as the measurement screen uploads it; its report number. */
    static String upload(String patientUserId, String heartRates) {
        Map<String, String> body = new HashMap<>();
        body.put("deviceSn", "T24060001");
        body.put("fileEcgPath", server.url() + "/upload/ecg_data/20240101120000.zip");
        body.put("length", "60");
        body.put("heartRates", heartRates);
        body.put("isDaily", "true");
        body.put("userId", patientUserId);
        body.put("takeTime", "" + System.currentTimeMillis());
        // upJson sends the map as a JSON body, so every value, including length and takeTime, goes
        // as a string.
        JsonObject answer = call(EasyHttp.post("/patient/equipment/third/upload/ecg").upJson(new com.google.gson.Gson().toJson(body)).syncRequest(true));
        return answer.get("data").getAsString();
    }

    @Test
    public void theReportShowsOnceTheAnalysisIsDone() {
        // Worked numbers: 58+60+62+64+66+120 = 430, and 430/6 ≈ 71.7 shows as 72. The fastest is
        // 120 and the slowest 58. One slow beat of six is about 16.7% and shows as 16. A length of
        // 60 shows as 1 min 0 s.
        String reportNo = upload("p-detail", "58,60,62,64,66,120");
        EcgDetailActivity detail = route(router().build("/device/Detail").withString("reportno", reportNo).withString("patientUserId", "p-detail"));
        // runRealtime sleeps 50 ms per 50 ms step, so the app's clock keeps pace with the server's
        // wall clock while the analysis runs.
        runRealtime("the analysed report", () -> find(detail.getWindow().getDecorView(), "平均心率") != null, 20);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // Average, fastest and slowest of the uploaded heart rates, and the share of slow beats (1 of 6).
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("72", "120", "58", "16", "1分0秒")));
        RecyclerView rows = detail.findViewById(R.id.device_rlv_swipe);
        // Image, heart rate, impression, result and index rows, and the footer of a finished analysis.
        assertEquals(6, rows.getAdapter().getItemCount());
        // The message slot carries "shown" when a dialog is still open, so the failure names the
        // cause.
        assertNull("no still-analysing dialog", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "shown" : null);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void anUnknownReportIsToldAndNothingShows() {
        EcgDetailActivity detail = route(router().build("/device/Detail").withString("reportno", "R0").withString("patientUserId", "p-detail"));
        // The toast follows the server's answer, so it is polled rather than checked right away.
        runUntil("the answer", () -> toasted("报告不存在"), 10);
        assertFalse(texts(detail.getWindow().getDecorView()).contains("平均心率"));
    }

    @Test
    public void leavingWhileTheReportIsAnalysedStopsThePolling() throws ReflectiveOperationException {
        String reportNo = upload("p-detail", "58,60,62,64,66,120");
        EcgDetailActivity detail = route(router().build("/device/Detail").withString("reportno", reportNo).withString("patientUserId", "p-detail"));
        // The private field is read by its name, so renaming mHandler in the activity breaks this
        // test.
        java.lang.reflect.Field field = EcgDetailActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler polling = (Handler) field.get(detail);
        // A message with what 0 is the retry the screen queues while the report is still being
        // analysed.
        runUntil("a pending retry", () -> polling.hasMessages(0), 10);
        // Destroys the screen mid-test; the later @After call then finds an empty list and does
        // nothing.
        closeScreens();
        assertFalse("the closed screen still polls", polling.hasMessages(0));
    }
}
