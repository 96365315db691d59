/*
 * Walks the first launch through the splash screen's privacy dialog, the guide and the main
 * screen. Each started intent is read from the previous activity's shadow, and the next activity
 * is built from it by hand. Agreeing must persist a consent flag and a device id in MMKV, while
 * refusing must finish the splash without starting anything. The click helper presses the view
 * whose text equals a label exactly.
 */
package com.dalriza.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.main.activity.GuideActivity;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.main.activity.SplashActivity;
import com.dalriza.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartChainTest extends AppTest {

    @Test
    public void firstRunAgreesThenGuideThenMainWithThreeTabsAndLoginRedirect() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        click(privacy.getWindow().getDecorView(), "同意");
        // Both values are read straight from MMKV, so they must already be stored by the time the
        // click has been handled.
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("init_protocol"));
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeString("deviceId", "").isEmpty());

        Intent toGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        assertTrue(texts(guide.getWindow().getDecorView()).contains("档案管理"));
        guide.findViewById(R.id.main_guide_iv_start).performClick();

        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ViewPager pages = main.findViewById(R.id.vpMain);
        // The pager must hold exactly three pages, matching the three bottom navigation labels
        // checked next.
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(texts(main.findViewById(R.id.mainActivityBn)).containsAll(java.util.Arrays.asList("档案", "首页", "我的")));
        // With no user logged in, the main screen is expected to start the login screen as soon as
        // it is set up.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertNotNull(toLogin);
        assertEquals("com.dalriza.user.activity.LoginActivity", toLogin.getComponent().getClassName());
    }

    @Test
    public void refusingThePrivacyTermsClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        // Finishing the splash is the only effect; a null next intent shows that no other screen
        // was started.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so
        // asking for 同意 also finds 不同意; the equality check below keeps only the exact label.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                // The condition is already true, so waitFor returns on its first check after the
                // click.
                waitFor(text, () -> true);
                return;
            }
        }
        // Reached only when no found view carries exactly this text.
        throw new AssertionError("no " + text + " on screen");
    }
}
