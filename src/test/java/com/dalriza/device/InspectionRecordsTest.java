/*
 * Fills the server with one heart-rate recording, one blood-pressure reading and one glucose
 * reading for a single patient. It then opens the records screen and checks each of its three
 * tabs. The list helper switches the pager, waits for rows and lays the list out so its rows can
 * be clicked. From the first heart-rate row the test opens the report and the PDF share. Last, it
 * opens the explanation dialog from the title bar.
 */
package com.dalriza.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalriza.device.activity.DeviceInspectionRecordActivity;
import com.dalriza.device.activity.EcgDetailActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A patient's heart-rate, blood-pressure and glucose records; report detail, PDF share and the info. */
public class InspectionRecordsTest extends DeviceTest {
    /**
     * Shared by every upload and by the route, so all three tabs list this patient's readings.
     */
    private static final String PATIENT = "p-records";

    /**
     * Posts one reading synchronously, so it is stored before the screen opens. The caller's map
     * is filled in place with the fields every reading needs: patient, device name, Bluetooth
     * source and the current time in milliseconds as text.
     */
    private static void reading(String path, Map<String, String> body) {
        body.put("userId", PATIENT);
        body.put("name", "测试设备");
        body.put("equipmentResourceType", "BLUE_TOOTH");
        body.put("inspectionTime", "" + System.currentTimeMillis());
        call(EasyHttp.post(path).upJson(new Gson().toJson(body)).syncRequest(true));
    }

    /**
     * Shows a tab and returns its list ready for clicks. Without the measure and layout at 1080 by
     * up to 4000 pixels, the list binds no rows and findViewHolderForAdapterPosition finds
     * nothing.
     */
    private static RecyclerView list(DeviceInspectionRecordActivity records, int tab, int rows) {
        ViewPager pager = records.findViewById(R.id.device_vp_container);
        pager.setCurrentItem(tab);
        // Idling the main looper lets the pager attach the page's fragment, so its view exists on
        // the next line.
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = page.findViewById(R.id.device_main_rlv_swipe);
        runUntil("tab " + tab + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows, 10);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void threeTabsDetailPdfAndInfo() throws Exception {
        EcgDetailTest.upload(PATIENT, "66,70,74");
        Map<String, String> bp = new HashMap<>();
        bp.put("shrinkHighPressure", "131");
        bp.put("diastoleLowPressure", "84");
        reading("/doctor/equipment/bloodPressure", bp);
        Map<String, String> glu = new HashMap<>();
        glu.put("glucoseScore", "6.7");
        glu.put("detectType", "LIMOSIS");
        reading("/doctor/equipment/glucose", glu);
        Thread.sleep(3100); // the server stand-in's analysis of the recording

        DeviceInspectionRecordActivity records = route(router().build("/device/Inspection").withString("patientUserId", PATIENT));
        RecyclerView heart = list(records, 0, 1);
        assertTrue(texts(heart).toString(), texts(heart).contains("70"));
        // Tab 1 must show both pressures and tab 2 the glucose score.
        assertTrue(texts(list(records, 1, 1)).containsAll(java.util.Arrays.asList("131", "84")));
        assertTrue(texts(list(records, 2, 1)).contains("6.7"));

        // The list is fetched again after switching back to tab 0, so its layout and rows are
        // current for the clicks.
        heart = list(records, 0, 1);
        heart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_lookDetail).performClick();
        // The report screen starts after the row's click is handled, so this waits until an
        // activity start is queued.
        runUntil("the report", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
        EcgDetailActivity detail = (EcgDetailActivity) next(records);
        assertNotNull(detail.getIntent().getStringExtra("ecgParseReportBean"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("平均心率"));

        // The same row's PDF button ends in a chooser wrapping an application/pdf intent; its wait
        // is longer than the report's.
        heart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_downPdf).performClick();
        runUntil("the share sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("application/pdf", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // The title bar's right icon opens the explanation dialog.
        records.findViewById(com.dalriza.base.R.id.base_iv_rightFun).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertTrue(texts(info.getWindow().getDecorView()).contains("说明"));
    }
}
