/*
 * Tests the home tab after a real app start against the server. openHomeTab signs in nothing
 * itself: callers log a doctor in first, then it follows every started activity from the launch
 * intent to the main screen and selects the home tab's fragment. The tests check the first news
 * page with its header banner, headlines, function grid and unread badge. They also load the next
 * news page, and show the badge capped at 99+ for more than 99 unread messages, hidden again once
 * they are read.
 */
package com.dalriza.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Records;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalriza.home.fragment.HomeFragment;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.testing.AppTest;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab (/home/Home, the fragment MainActivity puts on its second tab), from the app's start, against the
 * server stand-in.
 */
public class HomeFragmentTest extends AppTest {

    /** Launches the app as a phone would, follows it to the main screen and taps its home tab. */
    public static HomeFragment openHomeTab() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = null;
        // Follows the chain of started activities. Each intent that names a class is built in
        // turn, until no activity starts another; the last one built must be the main screen.
        while (intent != null) {
            if (intent.getComponent() != null) {
                main = launch(intent);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(com.dalriza.base.R.id.base_tab_ll_home).performClick();
        ViewPager pages = main.findViewById(com.dalriza.main.R.id.vpMain);
        // The home fragment is the pager's item 1, and the wait also requires its view, since the
        // fragment only has one once the pager has shown it.
        HomeFragment home = (HomeFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        waitFor("the home tab", () -> pages.getCurrentItem() == 1 && home.getView() != null);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            waitFor("the screen to settle", () -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            // A started intent naming a missing class fails the test.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts the adapter's data items without its header views; the news data also holds the title
     * row as an item.
     */
    public static int newsCount(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        return adapter.getData().size();
    }

    @Test
    public void homeTabShowsBannerHeadlinesFunctionsNewsAndUnreadCount() {
        // Signing in first writes the login flags, so the app starts signed in.
        DoctorLogin.login("13800000001");
        HomeFragment home = openHomeTab();
        View root = home.getView();
        RecyclerView news = root.findViewById(R.id.home_rlv_news);
        // page 1: the "为你推荐" title row and ten news cards
        waitFor("the first news page", () -> newsCount(news) == 11);
        // The banner, the headline flipper and the function grid live in the adapter's header, not
        // in the news rows.
        View header = ((BaseQuickAdapter<?, ?>) news.getAdapter()).getHeaderLayout();
        BannerViewPager<?, ?> banner = header.findViewById(R.id.home_bv_top);
        waitFor("the banner", () -> banner.getList().size() == 3);
        ViewFlipper flipper = header.findViewById(R.id.home_view_flipper);
        assertEquals(10, flipper.getChildCount());
        assertTrue(texts(flipper).contains("高血压患者的日常饮食建议"));

        TextView unread = root.findViewById(R.id.home_tv_msg_count);
        waitFor("the unread count", () -> unread.getVisibility() == View.VISIBLE);
        // Under 100 unread, the badge shows the plain count.
        assertEquals("3", unread.getText().toString());
        RecyclerView functions = header.findViewById(R.id.home_rlv_worksFunction);
        waitFor("the function grid", () -> texts(functions).contains("留言板"));
        // The grid's texts in order. The same 3 as the unread badge appears just before the
        // message-board item.
        assertEquals(java.util.Arrays.asList("工作计划", "今日待办", "随访记录", "随访管理", "个人笔记", "记录要点", "3", "留言板", "患者留言"),
                texts(functions));
    }

    @Test
    public void pullingUpLoadsTheNextNewsPageUntilTheLast() {
        DoctorLogin.login("13800000001");
        HomeFragment home = openHomeTab();
        RecyclerView news = home.getView().findViewById(R.id.home_rlv_news);
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.home_srl_swipe);
        waitFor("the first news page", () -> newsCount(news) == 11);
        // autoLoadMore runs the load-more callback as a pull-up would; the second page adds two
        // items, 11 + 2 = 13.
        refresh.autoLoadMore();
        waitFor("the second news page", () -> newsCount(news) == 13);
    }

    @Test
    public void unreadCountAboveNinetyNineShowsNinetyNinePlusUntilRead() {
        // 100 unread messages from a patient of 李医生 (10002)
        JsonObject session = new JsonObject();
        session.addProperty("id", "59001");
        session.addProperty("doctorId", "10002");
        session.addProperty("patientUserId", "61001");
        // The session and its messages go into the server's records before login, so the home
        // tab's first count request sees them.
        Records.put(server, "chatSessions", session);
        // Each message gets a distinct createTime, one millisecond after the one before it.
        for (int i = 0; i < 100; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("sessionId", "59001");
            message.addProperty("fromDoctor", false);
            message.addProperty("read", false);
            message.addProperty("createTime", String.valueOf(1717200000000L + i));
            Records.put(server, "chatMessages", message);
        }
        // Signs in with a different phone than the other tests, as the doctor whose patient sent
        // the messages.
        DoctorLogin.login("13800000002");
        HomeFragment home = openHomeTab();
        TextView unread = home.getView().findViewById(R.id.home_tv_msg_count);
        waitFor("the unread count", () -> unread.getVisibility() == View.VISIBLE);
        // 100 unread is above 99, so the badge shows 99+ and not the number.
        assertEquals("99+", unread.getText().toString());

        // The session is marked read on the server directly, not through the screen.
        DoctorLogin.call(EasyHttp.post("/doctor/chat/asRead").params(java.util.Collections.singletonMap("sessionId", "59001")), new DoctorLogin.Result<Object>());
        // Pausing and resuming the fragment makes it ask for the count again, and with none unread
        // the badge is hidden.
        home.onPause();
        home.onResume();
        waitFor("the badge gone", () -> unread.getVisibility() == View.GONE);
    }
}
