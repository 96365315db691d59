/*
 * Checks the follow-up record list reached from the home tab. Two records of different types are
 * saved over the API; the tab titles are compared in order, and each tab's list is read through
 * the fragment of the selected page. The first row's controls are checked by the intents they
 * start: readings, patient file and the edit form in mode 1, and the screen's add button starts a
 * new form in mode 0.
 */
package com.galnelor.follow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalriza.base.type.SimpleDiseaseType;
import com.galnelor.follow.activity.AddFollowRecordActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The follow-up list by type (/follow/followRecord), from the home tab's 随访记录. */
public class FollowRecordListTest extends FollowTest {

    @Test
    public void tabsListTheDoctorsRecordsByTypeAndOpenTheForm() {
        long now = System.currentTimeMillis();
        // the latest records of the doctor, so on the first page of every tab
        saveFollow(follow("50001", "PHONE", "电话随访血压平稳", now));
        // The phone record is one second newer, so it leads the lists it appears in.
        saveFollow(follow("50002", "FAMILY", "上门复查血糖", now - 1000L));

        Activity list = homeFunction(startApp(), "随访记录");
        TabLayout tabs = list.findViewById(R.id.followup_tab_allSchemes);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // Exact order, so index 3 below is the 电话 tab.
        assertEquals(Arrays.asList("全部", "门诊", "家庭", "电话", "视频", "集体"), titles);

        ViewPager pages = list.findViewById(R.id.followup_vp_allSchemes);
        // The all tab loads asynchronously and must show both records.
        waitFor("all records", () -> shown(pages).containsAll(Arrays.asList("电话随访血压平稳", "上门复查血糖")));

        // The phone tab lists only phone records, so the family record must be absent.
        pages.setCurrentItem(3);
        waitFor("the phone records", () -> shown(pages).contains("电话随访血压平稳"));
        assertFalse(shown(pages).contains("上门复查血糖"));

        // 张秀兰's row: her name and age, her last reading; the reading opens her readings, the avatar her file
        View row = current(pages).getChildAt(0);
        // Row 0 of the phone tab is the record for patient 50001, whose name must appear.
        assertTrue(texts(row).contains("张秀兰"));
        TextView disease = row.findViewById(R.id.follow_tv_disease);
        disease.performClick();
        Intent readings = started();
        assertEquals("com.dalriza.device.activity.DeviceInspectionRecordActivity", readings.getComponent().getClassName());
        assertEquals("50001", readings.getStringExtra("patientUserId"));
        // The label shows getTransferCN of the disease code passed on; the non-empty check stops
        // an empty code and empty label from passing trivially.
        assertEquals(SimpleDiseaseType.getTransferCN(readings.getStringExtra("patientUserDisease")), disease.getText().toString());
        assertFalse(disease.getText().toString().isEmpty());
        row.findViewById(R.id.follow_iv_patientAvatar).performClick();
        Intent file = started();
        assertEquals("com.dalriza.record.activity.RecordPersonalArchiveActivity", file.getComponent().getClassName());
        assertEquals("50001", file.getStringExtra("patientUserId"));

        // the status opens the record for editing
        tap(current(pages), "良好");
        Intent edit = started();
        assertEquals(AddFollowRecordActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("followMode", -1));
        assertTrue(edit.getStringExtra("followId").length() > 0);

        tap(list.getWindow().getDecorView(), "添加随访");
        Intent add = started();
        assertEquals(AddFollowRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra("followMode", -1));
    }

    private static RecyclerView current(ViewPager pages) {
        // Reads the list of the selected page; getItem must return the fragment the pager
        // attached, or getView() is null.
        Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        return page.getView().findViewById(R.id.follow_rlv_allPlanChild);
    }

    private static List<String> shown(ViewPager pages) {
        return texts(current(pages));
    }
}
