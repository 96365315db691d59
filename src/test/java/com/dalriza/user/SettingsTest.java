/*
 * Tests the general settings screen and the standalone physical-exam switch against the shared
 * test server. Exam mode belongs to the hospital: it is fetched from the server, cached in MMKV as
 * a string and changed through the server, so the tests poll MMKV until the change lands. Vibrate
 * and float ball are local booleans written straight away. Every test that changes a hospital's
 * exam mode puts the seed value back with put at its end, and the float-ball singleton is cleared
 * before each test.
 */
package com.dalriza.user;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.view.FloatBallView;
import com.dalriza.base.view.SwitchButton;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.UserCommonToggleActivity;
import com.dalriza.user.activity.UserPhysicalExamSwtichActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The general settings and the physical-exam switch. */
public class SettingsTest extends UserAppTest {

    /** The keys the settings screen stores its switches under, as it writes them. */
    private static final String EXAM_KEY = "\u542f\u7528\u4f53\u68c0\u6a21\u5f0f";
    private static final String VIBRATE_KEY = "\u542f\u7528\u9707\u52a8";
    private static final String FLOAT_BALL_KEY = "\u542f\u7528\u60ac\u6d6e\u7403";

    /** The float ball lives for the process: each test starts without one. */
    @Before
    public void noFloatBall() throws Exception {
        // FloatBallView keeps a static mInstance; setting it to null makes getInstance build a new
        // ball, so the visibility and menu state from one test never reach the next.
        Field instance = FloatBallView.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Reads the exam flag for hospital 30001 back from the server through the app's HTTP client,
     * independent of what the screen shows.
     */
    private static boolean examModeOnServer() {
        return get("/doctor/hospital/medical/30001", MedicalBean.class).getMedical();
    }

    @Test
    public void switchesAreStoredAndExamModeGoesToTheServer() {
        // Robolectric is told overlays may be drawn, since the float ball is shown in its own
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        signIn("13800000001");
        MainActivity main = MeTabTest.openMeTab();
        click(main, "通用设置");
        UserCommonToggleActivity settings = next();
        // the exam mode of the doctor's hospital is asked for once and cached
        waitFor("the exam mode", () -> "false".equals(MmkvHelper.getInstance().getMmkv().decodeString(EXAM_KEY, "")));

        // The click sends the new mode to the server, and the cache changes only after that, hence
        // the wait on the string value.
        settings.findViewById(R.id.user_sb_physical_exam_toggle).performClick();
        waitFor("the exam mode change", () -> "true".equals(MmkvHelper.getInstance().getMmkv().decodeString(EXAM_KEY, "")));
        assertTrue(settings.findViewById(R.id.user_tv_physical_exam).isSelected());
        assertTrue(examModeOnServer());

        // Vibrate starts on: its label is already selected. The click writes false synchronously,
        // and the default of true in decodeBool proves a false was actually stored.
        assertTrue(settings.findViewById(R.id.user_tv_vibrate).isSelected());
        settings.findViewById(R.id.user_sb_vibrate_toggle).performClick();
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool(VIBRATE_KEY, true));
        assertFalse(settings.findViewById(R.id.user_tv_vibrate).isSelected());

        // the float ball, and its menu: back, archive, scan
        settings.findViewById(R.id.user_sb_float_ball_toggle).performClick();
        // A default of false here proves the click really wrote true.
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool(FLOAT_BALL_KEY, false));
        FloatBallView ball = FloatBallView.getInstance();
        assertEquals(View.VISIBLE, ball.mFloatBallView.getVisibility());
        // shown in its own window
        assertTrue(ball.mFloatBallView.getParent() != null);
        // A down and an up at the same point, 50 ms apart, read as a tap, which opens the menu.
        long t = SystemClock.uptimeMillis();
        ball.mFloatBallView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.mFloatBallView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(FloatBallView.FLOAT_TYPE.FLOAT_MENU, ball.mCurrentType);
        assertTrue(texts(ball.mMenuView).containsAll(java.util.Arrays.asList("返回", "档案", "扫体检码")));
        // Choosing archive folds the menu back into the ball and starts the main activity.
        ball.mMenuView.findViewById(com.dalriza.base.R.id.ll_archive).performClick();
        assertEquals(FloatBallView.FLOAT_TYPE.FLOAT_BALL, ball.mCurrentType);
        assertEquals("com.dalriza.main.activity.MainActivity", nextStartedName());

        // The second click turns the ball off; it becomes INVISIBLE rather than being removed from
        // its window.
        settings.findViewById(R.id.user_sb_float_ball_toggle).performClick();
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool(FLOAT_BALL_KEY, true));
        assertEquals(View.INVISIBLE, ball.mFloatBallView.getVisibility());
        // the server is shared by the tests: its seed state back
        put("/doctor/hospital/medical/30001", "{\"enable\":\"false\"}", Object.class);
    }

    /**
     * The second doctor's hospital starts in exam mode, so the switch opens checked; turning it
     * off is undone by the put at the end.
     */
    @Test
    public void fetchedExamModeSetsTheSwitch() {
        signIn("13800000002");
        click(MeTabTest.openMeTab(), "通用设置");
        UserCommonToggleActivity settings = next();
        waitFor("the exam mode", () -> "true".equals(MmkvHelper.getInstance().getMmkv().decodeString(EXAM_KEY, "")));
        SwitchButton toggle = settings.findViewById(R.id.user_sb_physical_exam_toggle);
        assertTrue(toggle.isChecked());
        assertTrue(settings.findViewById(R.id.user_tv_physical_exam).isSelected());
        toggle.performClick();
        waitFor("the change", () -> "false".equals(MmkvHelper.getInstance().getMmkv().decodeString(EXAM_KEY, "")));
        assertFalse(get("/doctor/hospital/medical/30002", MedicalBean.class).getMedical());
        put("/doctor/hospital/medical/30002", "{\"enable\":\"true\"}", Object.class);
    }

    @Test
    public void physicalExamSwitchAlone() {
        signIn("13800000002");
        // Reaches the switch by route alone, without going through the settings screen.
        UserPhysicalExamSwtichActivity exam = route("/user/physicalExam");
        // 西城区社区卫生服务中心 is in exam mode
        waitFor("the exam mode", () -> "true".equals(MmkvHelper.getInstance().getMmkv().decodeString(EXAM_KEY, "")));
        exam.findViewById(R.id.base_provider_sb).performClick();
        waitFor("the change", () -> "false".equals(MmkvHelper.getInstance().getMmkv().decodeString(EXAM_KEY, "")));
        assertFalse(get("/doctor/hospital/medical/30002", MedicalBean.class).getMedical());
        put("/doctor/hospital/medical/30002", "{\"enable\":\"true\"}", Object.class);
    }
}
