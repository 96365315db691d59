package com.dalriza.record;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Records;

import com.dalriza.base.receiver.NetworkType;
import com.dalriza.base.view.DelEditView;
import com.dalriza.record.activity.RecordPersonalArchiveActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The record tab: the paged list of the doctor's patients, search, and a row's links. */
public class RecordHomeTest extends RecordTest {

    private static Intent next() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void recordTabPagesSearchesAndOpensAPersonalFile() {
        login(PHONE);
        Activity main = startApp();
        RecodeMainFragmentHandle tab = recordTab(main);
        assertEquals(20, tab.rows());
        assertEquals("东城区社区卫生服务中心", ((TextView) tab.view(R.id.record_tv_SelectSite)).getText().toString());
        // the warning bell's badge and the connection states
        waitFor("the badge", () -> "2".equals(((TextView) tab.view(R.id.record_TvEarlyWarningCount)).getText().toString()));
        assertEquals("关闭", ((TextView) tab.view(R.id.record_tv_bleState)).getText().toString());
        // what the base's connectivity receiver tells the tab
        tab.fragment.onNetConnected(NetworkType.NETWORK_WIFI);
        assertEquals("WiFi", ((TextView) tab.view(R.id.record_tv_wifiState)).getText().toString());

        // load-more appends the second page: 22 signed patients in all
        pullUp((SmartRefreshLayout) tab.view(R.id.srl_swipe));
        waitFor("the second page", () -> tab.rows() > 20);

        // coming back to the tab reloads page one instead of appending a page again
        tab.fragment.onPause();
        tab.fragment.onResume();
        waitFor("the reload", () -> tab.rows() == 20);

        EditText search = ((DelEditView) tab.view(R.id.record_et_search)).editText;
        search.setText("王桂英");
        waitFor("the search result", () -> tab.rows() == 1);
        assertTrue(texts(tab.row(0)).contains("王桂英"));

        // the row's links: chat, last detection, a new follow-up
        tab.row(0).findViewById(R.id.record_tv_chat).performClick();
        assertEquals("王桂英", next().getStringExtra("title"));
        tab.row(0).findViewById(R.id.record_recent_detection).performClick();
        Intent detection = next();
        assertTrue(detection.getComponent().getClassName().endsWith("DeviceInspectionRecordActivity"));
        assertEquals("HEART_RATE", detection.getStringExtra("patientUserDisease")); // her latest reading is an ECG
        tab.row(0).findViewById(R.id.record_tv_addFollow).performClick();
        Intent follow = next();
        assertEquals(2, follow.getIntExtra("followMode", -1));
        assertEquals("50003", follow.getStringExtra("patientUserId"));

        tab.row(0).findViewById(R.id.record_iv_patientAvatar).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordPersonalArchiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("50003", intent.getStringExtra("patientUserId"));

        // a search pages with its keyword, the cleared list without it (a 23rd patient, whose card is not 110101)
        JsonObject other = new JsonObject();
        for (String[] f : new String[][]{{"id", "50099"}, {"name", "许明"}, {"idCard", "320102199001011234"}, {"phone", "13700000000"},
                {"age", "36"}, {"doctorUserId", "10001"}, {"diabetesStatus", "HEALTH"}, {"highBloodStatus", "HEALTH"}, {"healthStatus", "HEALTH"}}) {
            other.addProperty(f[0], f[1]);
        }
        Records.put(server, "patients", other);
        search.setText("110101");
        waitFor("the search's first page", () -> tab.rows() == 20);
        pullUp((SmartRefreshLayout) tab.view(R.id.srl_swipe));
        waitFor("the search's second page", () -> tab.rows() == 22);
        search.setText("");
        waitFor("the list's first page", () -> tab.rows() == 20);
        pullUp((SmartRefreshLayout) tab.view(R.id.srl_swipe));
        waitFor("the list's second page", () -> tab.rows() == 23);
    }
}
