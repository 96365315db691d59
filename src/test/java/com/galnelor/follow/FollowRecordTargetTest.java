/*
 * Seeds 21 follow-up records for patient 50003 and one for patient 50004, then opens 王桂英's
 * personal file from the record tab. It checks that the history lists 20 records, then 21 after a
 * load-more, with the oldest reachable at the end. Finally it taps add and checks the intent for
 * the add form, which is not launched.
 */
package com.galnelor.follow;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.follow.activity.AddFollowRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** One patient's follow-up history (/follow/targetFollowRecord) from the personal file, paged, and the add for this patient. */
public class FollowRecordTargetTest extends FollowTest {

    @Test
    public void historyPagesThroughThePatientsRecordsAndAddsForThePatient() {
        long now = System.currentTimeMillis();
        // Record i+1 ends i+1 hours before now, so 第21次 ends 21 hours ago and is the oldest; the
        // test expects it at the last position.
        for (int i = 0; i < 21; i++) saveFollow(follow("50003", "OUTPATIENT", "门诊复诊第" + (i + 1) + "次", now - (i + 1) * 3600_000L));
        // The other patient's newer record must stay out, or the counts of 20 and 21 would be off
        // by one.
        saveFollow(follow("50004", "OUTPATIENT", "别的患者", now - 60_000L));

        Activity file = personalFile(startApp(), "王桂英");
        tap(file.findViewById(com.dalriza.record.R.id.record_personal_rlvSwiper), "随访记录");
        Activity history = next();
        RecyclerView list = history.findViewById(R.id.follow_target_rlv_swipe);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);

        SmartRefreshLayout swipe = history.findViewById(R.id.follow_target_srf_swipe);
        swipe.autoLoadMore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 21);
        // Index 20 is the 21st and last row, scrolled to so its view exists before its text is
        // searched for.
        list.scrollToPosition(20);
        waitFor("the oldest record", () -> texts(list).contains("门诊复诊第21次"));

        tap(history.getWindow().getDecorView(), "添加随访");
        // started() only takes the intent, so only the extras are checked.
        Intent add = started();
        assertEquals(AddFollowRecordActivity.class.getName(), add.getComponent().getClassName());
        // This is the mode FollowSubFormTest routes the form with.
        assertEquals(2, add.getIntExtra("followMode", -1));
        assertEquals("50003", add.getStringExtra("patientUserId"));
        assertEquals("王桂英", add.getStringExtra("patientUserName"));
        assertEquals("110101198303031022", add.getStringExtra("patientIdCard"));
    }
}
