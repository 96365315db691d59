/*
 * Drives the doctor's data-management screen under Robolectric and checks the daily reading
 * statistics and the lists they open. Both tests start from open(), which logs in, starts the app
 * and clicks the record tab's data-manage button. tab() then moves the entrance's ViewPager to a
 * page and waits until the matching fragment's list has rows. The counters on a day row are
 * clicked to open the per-state ECG screen or the day's blood detail screen. The tests check the
 * rows shown there and the intents that their links start.
 */
package com.dalriza.record;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalriza.record.activity.RecordDataManagerEntranceActivity;
import com.dalriza.record.activity.RecordEcgDataStateManagerActivity;
import com.dalriza.record.activity.RecordMonitorBloodDetailActivity;
import com.dalriza.record.activity.RecordPersonalArchiveActivity;
import com.dalriza.record.fragment.RecodeMonitorBloodGlucoseFragment;
import com.dalriza.record.fragment.RecodeMonitorBloodPressureFragment;
import com.dalriza.record.fragment.RecodeMonitorEcgFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The statistics of the doctor's patients' readings (seed: ECG reports and an open recording
 * on 2024-06-01, blood pressure on 06-01 and 06-02, glucose on 05-31 and 06-01), the ECG lists by state and the
 * blood readings of a day.
 */
public class DataStatisticsTest extends RecordTest {

    /**
     * The cast on the last line throws ClassCastException if the data-manage click started any
     * screen other than the entrance.
     */
    private static RecordDataManagerEntranceActivity open() {
        login(PHONE);
        Activity main = startApp();
        recordTab(main).view(R.id.record_iv_dataManage).performClick();
        return (RecordDataManagerEntranceActivity) next(main);
    }

    /**
     * page is the ViewPager index as the tests use it: 0 for ECG, 1 for blood pressure, 2 for
     * glucose. The first fragment of the requested type that already has a view is the one
     * returned.
     */
    private static RecyclerView tab(Activity entrance, Class<? extends Fragment> type, int page) {
        ((ViewPager) entrance.findViewById(R.id.vp_monitor)).setCurrentItem(page);
        // Lets the page switch settle before the fragment manager is scanned, so the page's
        // fragment can be found.
        idleFor(100);
        for (Fragment f : ((FragmentActivity) entrance).getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, because getView() is null for them and the
            // findViewById call below would throw.
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rlv_swipe);
                // Blocks until the day rows have loaded, so callers can read positions right away.
                waitFor("the days of " + type.getSimpleName(), () -> rows(list) > 0);
                return list;
            }
        }
        // Reached when no fragment of the requested type had a view after the page switch.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void ecgStatisticsOpenTheRecordingsOfAState() {
        RecordDataManagerEntranceActivity entrance = open();
        RecyclerView ecg = tab(entrance, RecodeMonitorEcgFragment.class, 0);
        // The first day is read at position 1, as in the blood test, where position 0 holds the
        // header.
        View day = row(ecg, 1);
        assertEquals("2024年06月01日", text(day, R.id.record_tv_monitorDate));
        // Each counter is checked against the seeded reports. The finished count of 3 is checked
        // again below against the rows of the finished list.
        assertEquals("3", text(day, R.id.record_tv_finishEcgCount));
        assertEquals("1", text(day, R.id.record_tvEcgAuditCount));
        assertEquals("1", text(day, R.id.record_tv_waitEcgPrintCount));
        assertEquals("1", text(day, R.id.record_tv_waitUpEcgCount));

        // Clicking a counter starts the per-state ECG screen for that state, which next(entrance)
        // returns.
        day.findViewById(R.id.record_llEcgAuditCount).performClick();
        RecordEcgDataStateManagerActivity audit = (RecordEcgDataStateManagerActivity) next(entrance);
        RecyclerView list = audit.findViewById(R.id.record_rlv_swiper);
        // Waits for exactly one row, which matches the audit counter of 1 above.
        waitFor("the recordings waiting for audit", () -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("张秀兰"));
        assertTrue(texts(row(list, 0)).contains("待审核"));
        row(list, 0).findViewById(R.id.record_iv_avatar).performClick();
        // getNextStartedActivity takes the intent off the application's queue. Reading it right
        // after each click keeps a later read from seeing an earlier screen's intent.
        Intent file = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordPersonalArchiveActivity.class.getName(), file.getComponent().getClassName());
        // The personal file is keyed by the patientUserId extra.
        assertEquals("50001", file.getStringExtra("patientUserId"));

        // The same day view is reused for each counter; the entrance still holds it while the
        // state screens are open.
        day.findViewById(R.id.record_ll_waitUpEcgCount).performClick();
        RecordEcgDataStateManagerActivity upload = (RecordEcgDataStateManagerActivity) next(entrance);
        RecyclerView open = upload.findViewById(R.id.record_rlv_swiper);
        waitFor("the recording not uploaded", () -> rows(open) == 1);
        // The row shows the serial with an "SN: " prefix, while the intent extra carries the bare
        // serial.
        assertTrue(texts(row(open, 0)).contains("SN: T24050007"));
        row(open, 0).findViewById(R.id.record_ll_deviceInfo).performClick();
        Intent hours = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("T24050007", hours.getStringExtra("deviceSn"));
        assertEquals("50004", hours.getStringExtra("patientUserId"));

        day.findViewById(R.id.record_ll_finishEcgCount).performClick();
        RecordEcgDataStateManagerActivity all = (RecordEcgDataStateManagerActivity) next(entrance);
        RecyclerView uploaded = all.findViewById(R.id.record_rlv_swiper);
        // Three rows match the finished counter of 3 on the day row, and the screen's total header
        // must agree.
        waitFor("the uploaded recordings", () -> rows(uploaded) == 3);
        assertEquals("3", ((TextView) all.findViewById(R.id.record_tv_inspectPeopleTotal)).getText().toString());
    }

    @Test
    public void bloodStatisticsOpenADaysReadings() {
        RecordDataManagerEntranceActivity entrance = open();
        // Page 1 holds the blood-pressure fragment.
        RecyclerView pressure = tab(entrance, RecodeMonitorBloodPressureFragment.class, 1);
        // header: 3 readings of 3 people, one abnormal; days newest first
        assertTrue(texts(row(pressure, 0)).containsAll(java.util.Arrays.asList("3", "1")));
        // Position 0 is the header and days run newest first, so position 2 is the older of the
        // two seeded days.
        View june1 = row(pressure, 2);
        assertEquals("2024年06月01日", text(june1, R.id.record_tv_monitorDate));
        assertEquals("2", text(june1, R.id.record_tvMonitorCount));
        assertEquals("1", text(june1, R.id.record_tvMonitorAbnormalCount));
        // The abnormal counter opens only the abnormal readings of that day.
        june1.findViewById(R.id.record_llMonitorAbnormalCount).performClick();
        RecordMonitorBloodDetailActivity abnormal = (RecordMonitorBloodDetailActivity) next(entrance);
        RecyclerView readings = abnormal.findViewById(R.id.rlv_swipe);
        waitFor("the abnormal readings", () -> rows(readings) == 1);
        // The single abnormal reading is checked for its patient and for both pressure values with
        // their units.
        assertTrue(texts(row(readings, 1)).contains("李建华"));
        assertTrue(texts(row(readings, 1)).contains("收缩压152mmHg 舒张压96mmHg"));

        // Moving to page 2 also waits for the glucose days to load.
        RecyclerView glucose = tab(entrance, RecodeMonitorBloodGlucoseFragment.class, 2);
        View newest = row(glucose, 1);
        assertEquals("2024年06月01日", text(newest, R.id.record_tv_monitorDate));
        // The total counter opens every reading of the day, not only the abnormal ones.
        newest.findViewById(R.id.record_llMonitorCount).performClick();
        RecordMonitorBloodDetailActivity all = (RecordMonitorBloodDetailActivity) next(entrance);
        RecyclerView scores = all.findViewById(R.id.rlv_swipe);
        waitFor("the day's glucose", () -> rows(scores) == 1);
        assertTrue(texts(row(scores, 1)).contains("8.2mmol/L"));
        // The glucose row shows the value with its unit and the fasting label in full-width
        // parentheses.
        assertTrue(texts(row(scores, 1)).contains("（空腹）"));
    }
}
