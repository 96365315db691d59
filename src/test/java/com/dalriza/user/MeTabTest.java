/*
 * Checks the me tab. The header must show the signed-in doctor's name, phone and site, and the
 * debug-only environment switch must be absent. Each tool entry, function row and the message icon
 * must start its own screen. openMeTab is also used by other tests to reach this tab.
 */
package com.dalriza.user;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.main.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The me tab shows the doctor and opens the user screens. */
public class MeTabTest extends UserAppTest {

    /** The app started by a signed-in doctor, on the me tab. */
    static MainActivity openMeTab() {
        MainActivity main = (MainActivity) startApp();
        main.findViewById(com.dalriza.base.R.id.base_tab_ll_me).performClick();
        // Waiting until 退出账号 is drawn shows that the tab's content is on screen.
        waitFor("the me tab", () -> viewWithText(main.getWindow().getDecorView(), "退出账号") != null);
        return main;
    }

    @Test
    public void headerShowsTheDoctorAndTheToolsOpenTheirScreens() {
        signIn("13800000001");
        MainActivity main = openMeTab();
        View root = main.getWindow().getDecorView();
        // The greeting is waited for separately, since it can appear after the tab itself.
        waitFor("the doctor", () -> texts(root).contains("HI，王建国"));
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(java.util.Arrays.asList("13800000001", "东城区社区卫生服务中心",
                "我的签名", "我的收藏", "铃声选择", "系统通知", "通用设置", "关于我们", "退出账号")));
        // the environment switch shows only in debug builds
        assertFalse(shown.contains("切换环境") || shown.contains("正式") || shown.contains("测试"));

        // Each pair holds a label to tap and the activity class it must start. The label is also
        // the assertion message, so a failure names the tool.
        String[][] tools = {
                {"我的签名", "com.dalriza.user.activity.UserSignBoardActivity"},
                {"我的收藏", "com.dalriza.user.activity.UserCollectionActivity"},
                {"铃声选择", "com.dalriza.user.activity.UserRingActivity"},
                {"系统通知", "com.galnelor.message.activity.MessageActivityPushMessage"},
                {"通用设置", "com.dalriza.user.activity.UserCommonToggleActivity"},
                {"关于我们", "com.dalriza.user.activity.AboutUsActivity"}};
        for (String[] tool : tools) {
            click(main, tool[0]);
            assertEquals(tool[0], tool[1], nextStartedName());
        }
        RecyclerView functions = main.findViewById(R.id.user_rlv_me_function);
        // Function rows are reached by position: row 0 opens the education prescriptions and row 1
        // the personal notes.
        functions.getChildAt(0).performClick();
        assertEquals("com.dalriza.user.activity.UserEducationPrescriptionActivity", nextStartedName());
        functions.getChildAt(1).performClick();
        assertEquals("com.galnelor.note.activity.NoteActivityPersonalNote", nextStartedName());
        // The message icon opens the same push-message screen as 系统通知.
        main.findViewById(R.id.user_iv_msg).performClick();
        assertEquals("com.galnelor.message.activity.MessageActivityPushMessage", nextStartedName());
    }
}
