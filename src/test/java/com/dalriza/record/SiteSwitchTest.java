/*
 * Drives the record tab's site picker against the seeded server, starting each time from login and
 * the launcher. The first test pages through the sites, narrows them with a name search, picks one
 * and checks what the app then holds for the doctor. The second test checks a search with no match
 * and a blank one.
 */
package com.dalriza.record;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.DelEditView;
import com.dalriza.record.activity.RecordSearchSiteActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The record tab's site switch lists, pages and searches the sites, and stores the pick with its exam mode. */
public class SiteSwitchTest extends RecordTest {

    @Test
    public void switchingTheSiteStoresItAndItsExamModeForTheRecordTab() {
        login(PHONE);
        Activity main = startApp();
        RecodeMainFragmentHandle tab = recordTab(main);
        tab.view(R.id.record_tv_SelectSite).performClick();
        Activity sites = next(main);
        assertTrue(sites instanceof RecordSearchSiteActivity);
        RecyclerView list = sites.findViewById(R.id.rlv_swipe);
        // The first page holds 20 sites, and a pull-up fetches the second; a total of 23 means the
        // second page added three.
        waitFor("the first page of sites", () -> rows(list) == 20);
        pullUp((SmartRefreshLayout) sites.findViewById(R.id.srl_swipe));
        waitFor("the second page of sites", () -> rows(list) == 23);

        search(((DelEditView) sites.findViewById(R.id.et_search)).editText, "西城");
        waitFor("the sites found", () -> rows(list) == 2);
        assertEquals("西城区社区卫生服务中心", ((TextView) row(list, 0).findViewById(R.id.siteName)).getText().toString());
        row(list, 0).performClick();
        waitFor("the screen to close", sites::isFinishing);

        // Switching the site changes the hospital id and name but leaves the doctor id at 10001,
        // the one stored at login.
        assertEquals("30002", UserInfoUtil.getInstance().getDoctorHospitalId());
        assertEquals("西城区社区卫生服务中心", UserInfoUtil.getInstance().getDoctorHospitalName());
        assertEquals("10001", UserInfoUtil.getInstance().getDoctorId());
        // the site's exam mode, as the String its readers compare with "true"
        assertEquals("true", MmkvHelper.getInstance().getMmkv().decodeString("启用体检模式", ""));

        // Pausing and resuming the fragment makes it read the stored site again, as coming back to
        // the tab would, so the label shows the new pick.
        tab.fragment.onPause();
        tab.fragment.onResume();
        assertEquals("西城区社区卫生服务中心", ((TextView) tab.view(R.id.record_tv_SelectSite)).getText().toString());
    }

    @Test
    public void aSearchWithoutMatchShowsNoSite() {
        login(PHONE);
        Activity main = startApp();
        recordTab(main).view(R.id.record_tv_SelectSite).performClick();
        Activity sites = next(main);
        RecyclerView list = sites.findViewById(R.id.rlv_swipe);
        waitFor("the sites", () -> rows(list) == 20);
        search(((DelEditView) sites.findViewById(R.id.et_search)).editText, "上海");
        waitFor("the empty result", () -> rows(list) == 0);
        // A query of only a space is refused with a toast instead of being searched.
        search(((DelEditView) sites.findViewById(R.id.et_search)).editText, " ");
        assertEquals("请输入搜索站点名称", toast());
    }
}
