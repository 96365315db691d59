/*
 * Drives the home tab's news list and the news detail screen, checking which screen a tapped card
 * starts and what the detail screen then shows. Each test logs in first. The list tests open the
 * home tab, wait for the first page, click a card's item view and read the resulting intent from
 * the application's shadow. Detail screens are built from such an intent and polled with waitFor
 * until their text appears.
 */
package com.dalriza.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.home.activity.HomeNewsDetailActivity;
import com.dalriza.home.fragment.HomeFragment;
import com.dalriza.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening a news item from the home tab: a LONG_TEXT item opens the news detail screen, which loads it by id; a URL
 * item opens its address in the web page.
 */
public class HomeNewsTest extends AppTest {

    @Test
    public void tappingALongTextItemOpensItsDetail() {
        DoctorLogin.login("13800000001");
        HomeFragment home = HomeFragmentTest.openHomeTab();
        RecyclerView news = home.getView().findViewById(R.id.home_rlv_news);
        // Polled rather than asserted once, because the news page arrives after the tab is shown;
        // the count must reach exactly 11.
        waitFor("the first news page", () -> HomeFragmentTest.newsCount(news) == 11);
        // adapter positions: the header, the title row, then the cards
        news.scrollToPosition(3);
        // With the header at 0 and the title row at 1, position 3 is the second card; scrolling
        // first lets the list bind a view holder there, which stays null until then.
        waitFor("the second card", () -> news.findViewHolderForAdapterPosition(3) != null);
        news.findViewHolderForAdapterPosition(3).itemView.performClick();

        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity returns, and removes from the queue, the oldest intent started
        // since the last read, here the one the click produced.
        Intent toDetail = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeNewsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("50002", toDetail.getStringExtra("id"));

        // The storage permission is granted before the activity is set up, as the failure test
        // below also does.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeNewsDetailActivity detail = Robolectric.buildActivity(HomeNewsDetailActivity.class, toDetail).setup().get();
        // Waiting for the column heading makes the later reads see the loaded article rather than
        // the bare layout.
        waitFor("the article", () -> texts(detail.getWindow().getDecorView()).contains("健康教育中心"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("糖尿病足的早期识别与护理"));
        assertTrue(shown.toString(), shown.contains("科普专栏"));
        assertTrue(shown.toString(), shown.contains("2024-05-31"));
        // The body is matched by prefix only, since the displayed text goes on past this sentence.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("糖尿病足的早期识别与护理：本文介绍要点与注意事项。")));
    }

    @Test
    public void tappingAUrlItemOpensItsPage() {
        DoctorLogin.login("13800000001");
        HomeFragment home = HomeFragmentTest.openHomeTab();
        RecyclerView news = home.getView().findViewById(R.id.home_rlv_news);
        waitFor("the first news page", () -> HomeFragmentTest.newsCount(news) == 11);
        // Position 4 is the third card, counted the same way as above.
        news.scrollToPosition(4);
        waitFor("the third card", () -> news.findViewHolderForAdapterPosition(4) != null);
        news.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent toWeb = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dalriza.main.activity.WebActivity", toWeb.getComponent().getClassName());
        assertEquals("家庭医生签约服务政策解读", toWeb.getStringExtra("title"));
        assertEquals("https://www.example.org/news/50003", toWeb.getStringExtra("url"));
    }

    @Test
    public void anUnknownItemShowsTheLoadFailure() {
        DoctorLogin.login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The detail screen is started directly with an id the list never offered, so only the
        // failure page with its retry prompt is expected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeNewsDetailActivity.class).putExtra("id", "404");
        HomeNewsDetailActivity detail = Robolectric.buildActivity(HomeNewsDetailActivity.class, intent).setup().get();
        waitFor("the failure page", () -> texts(detail.getWindow().getDecorView()).contains("加载失败，点击重试"));
    }
}
