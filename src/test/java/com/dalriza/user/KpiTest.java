/*
 * Opens the KPI screen by route as the doctor and checks the month's totals. It also checks one
 * row per kind of task, each row reading name, weight, count and the weight times the count.
 */
package com.dalriza.user;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.user.activity.UserKpiActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The doctor's KPI for the month the screen is opened in. */
public class KpiTest extends UserAppTest {

    @Test
    public void monthsKpiShowsTotalsAndARowPerKind() {
        signIn("13800000001");
        UserKpiActivity kpi = route("/user/kpi");
        RecyclerView list = kpi.findViewById(R.id.user_kpi_rlv_swipe);
        // Three rows are expected, one per kind of task in the seed.
        waitFor("the KPI", () -> laidOut(list).getChildCount() == 3);
        // 4 home visits worth 3, 6 calls worth 1, 2 new archives worth 2 (seed, this month)
        assertEquals("12", ((TextView) kpi.findViewById(R.id.user_kpi_tv_finish_count)).getText().toString());
        // 12 is the number of tasks, 4 + 6 + 2. 22 is the weighted total, 4×3 + 6×1 + 2×2 = 12 + 6
        // + 4.
        assertEquals("22", ((TextView) kpi.findViewById(R.id.user_kpi_tv_daily_finish_count)).getText().toString());
        assertEquals(Arrays.asList("上门随访", "3", "4", "12"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("语音随访", "1", "6", "6"), texts(list.getChildAt(1)));
        assertEquals(Arrays.asList("建立档案", "2", "2", "4"), texts(list.getChildAt(2)));
        assertTrue(texts(kpi.getWindow().getDecorView()).containsAll(Arrays.asList("已完成当量", "完成任务总量")));
    }
}
