/*
 * Tests WeChat login from a signed-out start: the login screen's WeChat button, then WeChat.signIn
 * answering for an openId, which reaches the app through WXEntryActivity. An unknown openId leads
 * to the bind screen, where a phone and SMS code bind it and sign in. After isLogin is cleared,
 * the same openId goes straight to the main screen.
 */
package com.dalriza.user;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.activity.LoginActivity;
import com.dalriza.user.activity.UserBindLoginActivity;
import com.daliangqing.doctor.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Server;
import wechat.WeChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat login, and binding the WeChat user to a doctor's phone on first use. */
public class WeChatLoginTest extends UserAppTest {

    /** From the app's start (signed out: the login screen), the WeChat button, then the user agrees in WeChat. */
    private static WXEntryActivity signInWithWeChat(String openId) {
        // Signed out, startApp ends on the login screen; the cast fails if any other screen is
        // reached.
        LoginActivity login = (LoginActivity) startApp();
        click(login, "微信登录");
        // WeChat.signIn makes WeChat answer for this openId, which starts WXEntryActivity,
        // launched by next.
        WeChat.signIn(app(), openId);
        return next();
    }

    @Test
    public void firstWeChatLoginBindsThePhoneThenLogsInDirectly() {
        WXEntryActivity entry = signInWithWeChat("wx-user-1");
        // For an openId not yet bound, the entry screen finishes after starting the bind screen.
        waitFor("the bind screen", entry::isFinishing);
        UserBindLoginActivity bind = next();
        com.dalriza.base.view.DelEditView phone = bind.findViewById(R.id.user_login_phone);
        com.dalriza.base.view.DelEditView code = bind.findViewById(R.id.user_login_sms_code);
        phone.editText.setText("13800000002");
        click(bind, "获取");
        // Waits both for the server to have issued a code and for the success toast, so the code
        // typed next is the one just sent.
        waitFor("the SMS code", () -> Server.lastCode("13800000002") != null && "发送短信成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        code.editText.setText(Server.lastCode("13800000002"));
        click(bind, "绑定并登录");
        waitFor("the main screen", bind::isFinishing);
        assertEquals("com.dalriza.main.activity.MainActivity", nextStartedName());
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false));
        // The stored doctor info must belong to the bound phone's doctor, which the name confirms.
        BaseDoctorInfoBean info = JsonUtils.deserialize(MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo"), BaseDoctorInfoBean.class);
        assertEquals("李秀英", info.getName());

        // signed out, the same WeChat user logs in without the phone
        MmkvHelper.getInstance().getMmkv().encode("isLogin", false);
        // Only isLogin was cleared, so the start lands on the login screen again; the openId is
        // now bound on the server, so the entry screen finishes straight into the main screen.
        WXEntryActivity again = signInWithWeChat("wx-user-1");
        waitFor("the main screen", again::isFinishing);
        assertEquals("com.dalriza.main.activity.MainActivity", nextStartedName());
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false));
    }
}
