package com.dalriza.home;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalriza.home.fragment.HomeFragment;
import com.dalriza.testing.AppTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab (/home/Home, the fragment MainActivity puts on its second tab) against the server stand-in.
 */
public class HomeFragmentTest extends AppTest {

    static HomeFragment openHomeTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = (HomeFragment) ARouter.getInstance().build("/home/Home").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    static int newsCount(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        return adapter.getData().size();
    }

    @Test
    public void homeTabShowsBannerHeadlinesFunctionsNewsAndUnreadCount() {
        DoctorLogin.login("13800000001");
        HomeFragment home = openHomeTab();
        View root = home.getView();
        RecyclerView news = root.findViewById(R.id.home_rlv_news);
        // page 1: the "为你推荐" title row and ten news cards
        waitFor("the first news page", () -> newsCount(news) == 11);
        View header = ((BaseQuickAdapter<?, ?>) news.getAdapter()).getHeaderLayout();
        BannerViewPager<?, ?> banner = header.findViewById(R.id.home_bv_top);
        waitFor("the banner", () -> banner.getList().size() == 3);
        ViewFlipper flipper = header.findViewById(R.id.home_view_flipper);
        assertEquals(10, flipper.getChildCount());
        assertTrue(texts(flipper).contains("高血压患者的日常饮食建议"));

        TextView unread = root.findViewById(R.id.home_tv_msg_count);
        waitFor("the unread count", () -> unread.getVisibility() == View.VISIBLE);
        assertEquals("5", unread.getText().toString());
        RecyclerView functions = header.findViewById(R.id.home_rlv_worksFunction);
        waitFor("the function grid", () -> texts(functions).contains("留言板"));
        assertEquals(java.util.Arrays.asList("工作计划", "今日待办", "随访记录", "随访管理", "个人笔记", "记录要点", "5", "留言板", "患者留言"),
                texts(functions));
    }

    @Test
    public void pullingUpLoadsTheNextNewsPageUntilTheLast() {
        DoctorLogin.login("13800000001");
        HomeFragment home = openHomeTab();
        RecyclerView news = home.getView().findViewById(R.id.home_rlv_news);
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.home_srl_swipe);
        waitFor("the first news page", () -> newsCount(news) == 11);
        refresh.autoLoadMore();
        waitFor("the second news page", () -> newsCount(news) == 13);
    }

    @Test
    public void unreadCountAboveNinetyNineShowsNinetyNinePlus() {
        DoctorLogin.login("13800000002");
        HomeFragment home = openHomeTab();
        TextView unread = home.getView().findViewById(R.id.home_tv_msg_count);
        waitFor("the unread count", () -> unread.getVisibility() == View.VISIBLE);
        assertEquals("99+", unread.getText().toString());
    }
}
