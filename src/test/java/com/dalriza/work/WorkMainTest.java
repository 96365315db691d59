/*
 * Exercises the work-plan dashboard reached through the first cell of the home tab's function
 * grid, which sits in the header of the news list. One test seeds a customer plan in the server
 * records and posts one of the doctor's own plans, then checks the day's list, the row actions
 * through the clipboard and started intents, and deletion through the long-press menu.
 * openFromHomeTab and rows are package-visible and are reused by the all-plans test.
 */
package com.dalriza.work;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.home.DoctorLogin;
import com.dalriza.home.HomeFragmentTest;
import com.dalriza.home.fragment.HomeFragment;
import com.dalriza.testing.AppTest;
import com.dalriza.work.activity.WorkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The work-plan dashboard, opened from the home tab's function grid: the day's plans, their actions, and cancelling.
 */
public class WorkMainTest extends AppTest {

    static WorkMainActivity openFromHomeTab() {
        HomeFragment home = HomeFragmentTest.openHomeTab();
        RecyclerView news = home.getView().findViewById(com.dalriza.home.R.id.home_rlv_news);
        // The function grid is not a row of the news list but part of its adapter's header layout,
        // so it is looked up there.
        View header = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) news.getAdapter()).getHeaderLayout();
        RecyclerView functions = header.findViewById(com.dalriza.home.R.id.home_rlv_worksFunction);
        // The nested grid binds after layout, so position 0 may have no holder until the wait
        // succeeds.
        waitFor("the function grid", () -> functions.findViewHolderForAdapterPosition(0) != null);
        // Cell 0 is taken to be the work-plan entry; the class-name check below fails if the grid
        // order changes.
        functions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WorkMainActivity.class, intent).setup().get();
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data list, which leaves out the header, while delete positions
        // count it: data item 0 is adapter position 1.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Long-presses a row (position counts the header) and taps the menu's "删除". */
    private static void delete(RecyclerView list, int position) {
        // Scrolling first lets the row bind, since findViewHolderForAdapterPosition returns null
        // for rows that have no holder.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // The menu is the latest PopupWindow the application shadow recorded; its first child must
        // read "删除" before it is clicked.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View item = ((ViewGroup) menu.getContentView()).getChildAt(0);
        assertEquals("删除", texts(item).get(0));
        item.performClick();
    }

    @Test
    public void dashboardShowsTheDaysPlansAndCancelsThem() {
        DoctorLogin.login("13800000002");
        // A patient record with an address, a customer plan at 14:00 and the doctor's own plan at
        // 23:00 for that patient, both today, so the dashboard shows two rows with none done.
        WorkPlans.patient(server, "p-sunli", "孙立", "西城区月坛街道8号");
        WorkPlans.customerPlan(server, "10002", "周敏", "电话随访用药情况", WorkPlans.today(14));
        WorkPlans.ownPlan("p-sunli", "复查血压", WorkPlans.today(23));

        WorkMainActivity dashboard = openFromHomeTab();
        RecyclerView list = dashboard.findViewById(R.id.work_activity_main_rlv_plans);
        waitFor("the day's plans", () -> rows(list) == 2);
        List<String> shown = texts(dashboard.getWindow().getDecorView());
        // The shown text list is the failure message, so a mismatch prints everything on screen.
        assertTrue(shown.toString(), shown.contains("今日任务 0/2"));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("孙立", "复查血压", "西城区月坛街道8号", "门诊随访", "员工主动")));

        // the row's actions: copy the address, the patient's file, the follow-up form for a pending plan
        list.scrollToPosition(2);
        waitFor("row 2", () -> list.findViewHolderForAdapterPosition(2) != null);
        // Adapter position 2 is the second data item, here the 23:00 own plan after the 14:00
        // customer plan.
        View own = list.findViewHolderForAdapterPosition(2).itemView;
        own.findViewById(R.id.work_main_tv_duplicate).performClick();
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy control puts the row's patient address on the clipboard as plain text.
        assertEquals("西城区月坛街道8号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        own.findViewById(R.id.work_main_iv_patientAvatar).performClick();
        Intent file = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dalriza.record.activity.RecordPersonalArchiveActivity", file.getComponent().getClassName());
        // The patient file intent carries the id and the name; the name's extra key is
        // "getPatientUserName" as written.
        assertEquals("p-sunli", file.getStringExtra("patientUserId"));
        assertEquals("孙立", file.getStringExtra("getPatientUserName"));
        own.findViewById(R.id.work_main_tv_taskStatus).performClick();
        Intent follow = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galnelor.follow.activity.AddFollowRecordActivity", follow.getComponent().getClassName());
        // A pending plan opens the follow form in mode 3, with the plan itself passed as a string
        // extra that includes its content.
        assertEquals(3, follow.getIntExtra("followMode", -1));
        assertTrue(follow.getStringExtra("workFollowData").contains("复查血压"));

        // the doctor's own plan is deleted at once
        delete(list, 2);
        // The own plan goes without a confirmation; the server, queried with a timestamp inside
        // today, then holds one plan.
        waitFor("the list without it", () -> rows(list) == 1);
        assertEquals(1, WorkPlans.plansOf(WorkPlans.today(12)).getElements().size());

        // a customer's plan asks for a reason first
        delete(list, 1);
        // Deleting the customer plan instead opens a reason dialog; tapping its first reason
        // finishes the cancel, after which both the list and the server are empty and the
        // empty-state view shows.
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView choices = reasons.findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice);
        waitFor("the reasons", () -> choices.findViewHolderForAdapterPosition(0) != null);
        assertEquals("患者已失联", texts(choices.findViewHolderForAdapterPosition(0).itemView).get(0));
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the empty day", () -> dashboard.findViewById(R.id.work_main_ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list));
        assertEquals(0, WorkPlans.plansOf(WorkPlans.today(12)).getElements().size());
    }
}
