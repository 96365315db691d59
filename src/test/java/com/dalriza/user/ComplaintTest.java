/*
 * Opens a chat for session 50001 through the router and taps the screen's right-hand icon to reach
 * the complaint screen. It then checks that a complaint is refused without a reason and is sent
 * once reasons are ticked.
 */
package com.dalriza.user;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.user.activity.UserComplaintActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A complaint from the chat screen. */
public class ComplaintTest extends UserAppTest {

    @Test
    public void complaintNeedsAReasonThenIsSent() {
        signIn("13800000001");
        ARouter.getInstance().build("/systemMessage/Chat").withString("sessionId", "50001").withString("id", "60001")
                .withString("title", "赵丽").navigation();
        Activity chat = next();
        chat.findViewById(com.dalriza.base.R.id.base_iv_rightFun).performClick();
        UserComplaintActivity complaint = next();
        RecyclerView reasons = complaint.findViewById(R.id.user_rlv_swipe);
        waitFor("the reasons", () -> reasons.getChildCount() == 5);

        click(complaint, "提交");
        // With no reason ticked, the check happens at once, so the toast is read without waiting
        // and the screen stays open.
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        assertFalse(complaint.isFinishing());

        // Two reasons are ticked in turn, so more than one can be chosen for one complaint.
        click(complaint, "含广告、恶意营销");
        click(complaint, "散布谣言");
        click(complaint, "提交");
        waitFor("the answer", complaint::isFinishing);
        assertEquals("提交成功，感谢您的监督", ShadowToast.getTextOfLatestToast());
    }
}
