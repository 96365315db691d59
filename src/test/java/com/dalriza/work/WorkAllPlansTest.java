/*
 * Drives the all-plans screen the way a user reaches it: the home tab opens the dashboard, its
 * link starts an intent, and that intent is replayed through Robolectric to build the plans
 * activity. Each test selects a pager tab, waits for that page's fragment view, and compares the
 * patient names in its quick adapter's data with the plans the logged-in doctor should see for
 * that status. The helpers need a prior login, since every list comes from that doctor's account.
 */
package com.dalriza.work;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalriza.home.DoctorLogin;
import com.dalriza.testing.AppTest;
import com.dalriza.work.activity.WorkAllPlansActivity;
import com.dalriza.work.activity.WorkMainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All plans by status, opened with the dashboard's "查看全部": one tab a status, each a paged list.
 */
public class WorkAllPlansTest extends AppTest {

    private static WorkAllPlansActivity openFromDashboard() {
        WorkMainActivity dashboard = WorkMainTest.openFromHomeTab();
        ArrayList<View> all = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case;
        // get(0) throws if the dashboard shows no such link.
        dashboard.getWindow().getDecorView().findViewsWithText(all, "查看全部", View.FIND_VIEWS_WITH_TEXT);
        all.get(0).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back, its target is checked, and setup() then creates, starts and resumes the activity
        // with it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkAllPlansActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WorkAllPlansActivity.class, intent).setup().get();
    }

    /** The list of the tab shown. */
    private static RecyclerView tab(WorkAllPlansActivity plans, int index) {
        ViewPager pager = plans.findViewById(R.id.work_vp_allSchemes);
        // Selecting the page makes the pager attach its fragment; the wait below ends only once
        // the fragment returned by getItem has a view.
        pager.setCurrentItem(index);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitFor("tab " + index, () -> page.getView() != null);
        return page.getView().findViewById(R.id.work_rlv_allPlanChild);
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's backing data rather than bound rows, so off-screen rows count too;
        // each item must be an ElementBean or the cast throws.
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((com.dalriza.work.bean.WorkMainPlansBean.ElementBean) row).getPatientUserName());
        }
        return out;
    }

    @Test
    public void eachTabListsThePlansOfItsStatus() {
        DoctorLogin.login("13800000001");
        WorkAllPlansActivity plans = openFromDashboard();
        // Containment only: extra tabs or another title order would still pass, although the
        // indexes used below assume all, finished, pending, overdue.
        assertTrue(texts(plans.findViewById(R.id.work_tab_allSchemes)).containsAll(java.util.Arrays.asList("全部", "已完成", "待随访", "已逾期")));
        RecyclerView all = tab(plans, 0);
        waitFor("all plans", () -> names(all).containsAll(java.util.Arrays.asList("赵淑芬", "钱国强")));
        RecyclerView finished = tab(plans, 1);
        // The finished list loads asynchronously, so the wait is for any row; the exact singleton
        // check then shows the other plan is filtered out.
        waitFor("finished plans", () -> !names(finished).isEmpty());
        assertEquals(java.util.Collections.singletonList("赵淑芬"), names(finished));
        RecyclerView overdue = tab(plans, 3);
        waitFor("overdue plans", () -> names(overdue).contains("钱国强"));
        assertTrue(!names(overdue).contains("赵淑芬"));
    }

    @Test
    public void aLongListComesInPagesOfTwenty() {
        DoctorLogin.login("13800000003");
        // Tomorrow at 08:00 keeps all 21 plans in the future and so pending; they start half an
        // hour apart, the last (i = 20) at 08:00 + 10 h = 18:00.
        long tomorrow = WorkPlans.today(8) + 24 * WorkPlans.HOUR;
        for (int i = 0; i < 21; i++) {
            WorkPlans.ownPlan("50001", "随访第" + (i + 1) + "项", tomorrow + i * WorkPlans.HOUR / 2);
        }
        WorkAllPlansActivity plans = openFromDashboard();
        RecyclerView pending = tab(plans, 2);
        waitFor("the first page", () -> names(pending).size() == 20);
        // The cast assumes the list sits directly in the refresh layout; the first load stops at
        // 20 of the 21 plans, and autoLoadMore brings the last one.
        SmartRefreshLayout refresh = (SmartRefreshLayout) pending.getParent();
        refresh.autoLoadMore();
        waitFor("the second page", () -> names(pending).size() == 21);
    }
}
