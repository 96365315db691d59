/*
 * Checks the device-warning flow from the record tab's bell. The badge counts unread warnings and
 * the list's header repeats that count. Tapping an unread warning marks it read, closes the list
 * and starts the readings screen for that patient. Opening the list again and resuming the tab
 * then each show one unread warning fewer.
 */
package com.dalriza.record;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.record.activity.RecordAbnormalWarningActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device warnings from the record tab's bell; an unread one is marked read, then opened. */
public class WarningTest extends RecordTest {

    @Test
    public void anUnreadWarningIsMarkedReadAndOpensTheReadings() {
        login(PHONE);
        Activity main = startApp();
        RecodeMainFragmentHandle tab = recordTab(main);
        TextView badge = (TextView) tab.view(R.id.record_TvEarlyWarningCount);
        waitFor("the bell's badge", () -> "2".equals(badge.getText().toString()));
        tab.view(R.id.record_ivEarlyWarning).performClick();
        RecordAbnormalWarningActivity warnings = (RecordAbnormalWarningActivity) next(main);
        RecyclerView list = warnings.findViewById(R.id.rlv_swipe);
        waitFor("the warnings", () -> rows(list) == 3);
        assertEquals("你有2条未读消息", ((TextView) row(list, 0).findViewById(R.id.message_item_tv_unReadMsgCount)).getText().toString());
        // Position 0 holds the unread summary, so the warning rows sit at positions 1 through
        // rows(list). li keeps the last row naming 李建华 and stays -1 if no row does.
        int li = -1;
        for (int i = 1; i <= rows(list); i++) {
            if (texts(row(list, i)).contains("李建华")) li = i;
        }
        assertTrue(row(list, li).findViewById(R.id.iv_readFlag).isShown());

        row(list, li).performClick();
        waitFor("the warning to be read", warnings::isFinishing);
        // The readings screen is not launched here: only the extras of its intent are checked,
        // taken from the Application's queue of started activities.
        Intent readings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("50002", readings.getStringExtra("patientUserId"));
        assertEquals("HIGH_BLOOD", readings.getStringExtra("patientUserDisease"));

        // Relaunching the list's own intent builds a fresh screen, so its unread count comes from
        // the server again and not from the finished screen.
        RecordAbnormalWarningActivity again = (RecordAbnormalWarningActivity) launch(warnings.getIntent());
        RecyclerView list2 = again.findViewById(R.id.rlv_swipe);
        waitFor("the warnings", () -> rows(list2) == 3);
        assertEquals("你有1条未读消息", ((TextView) row(list2, 0).findViewById(R.id.message_item_tv_unReadMsgCount)).getText().toString());
        // back on the record tab, the bell counts the one left
        tab.fragment.onPause();
        tab.fragment.onResume();
        waitFor("the bell's badge", () -> "1".equals(badge.getText().toString()));
    }
}
