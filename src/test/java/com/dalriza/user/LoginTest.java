package com.dalriza.user;

import android.app.Dialog;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.activity.LoginActivity;
import com.dalriza.user.databinding.UserActivityLoginBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 1: phone and SMS-code login on the /login/Login screen. */
public class LoginTest extends UserAppTest {

    private static UserActivityLoginBinding binding(LoginActivity activity) throws Exception {
        Field f = activity.getClass().getSuperclass().getDeclaredField("viewDataBinding");
        f.setAccessible(true);
        return (UserActivityLoginBinding) f.get(activity);
    }

    /** Types the phone, asks for the code, types the code the server sent, ticks the protocol and logs in. */
    private static void logIn(LoginActivity login, String phone, boolean wrongCode) throws Exception {
        UserActivityLoginBinding b = binding(login);
        b.userLoginPhone.editText.setText(phone);
        b.userLoginSend.performClick();
        waitFor("the SMS code", () -> Server.lastCode(phone) != null && "发送短信成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        String code = Server.lastCode(phone);
        b.userLoginSmsCode.editText.setText(wrongCode ? code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0') : code);
        b.cbProtocol.setChecked(true);
        click(login, "登录");
    }

    @Test
    public void doctorLogsInAndReachesMain() throws Exception {
        LoginActivity login = route("/login/Login");
        logIn(login, "13800000001", false);
        waitFor("the main screen", () -> login.isFinishing());
        assertEquals("com.dalriza.main.activity.MainActivity", nextStartedName());
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false));
        BaseDoctorInfoBean info = JsonUtils.deserialize(MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo"), BaseDoctorInfoBean.class);
        assertEquals("王建国", info.getName());
        UserLoginRoleBean role = JsonUtils.deserialize(MmkvHelper.getInstance().getMmkv().decodeString("doctorRole"), UserLoginRoleBean.class);
        assertEquals("DOCTOR", role.getRoleType());
        assertEquals("DLQ-DOCTOR-10001", MmkvHelper.getInstance().getMmkv().decodeString("pushAlias"));
        // the session cookie is kept: a request that needs the login passes
        assertEquals("王建国", get("/doctor/info", BaseDoctorInfoBean.class).getName());
    }

    @Test
    public void phoneWithoutAccountGetsTheLoginLimitDialog() throws Exception {
        LoginActivity login = route("/login/Login");
        logIn(login, "13900000009", false);
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("医生端仅限医师或市场人员登录，请联系工作人员建立账号"));
        assertEquals(false, MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = route("/login/Login");
        logIn(login, "13800000002", true);
        waitFor("the error", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void emptyOrInvalidInputShowsTheScreensOwnMessage() throws Exception {
        LoginActivity login = route("/login/Login");
        UserActivityLoginBinding b = binding(login);
        b.userLoginPhone.editText.setText("");
        click(login, "登录");
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        b.userLoginPhone.editText.setText("12345");
        b.userLoginSend.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        b.userLoginPhone.editText.setText("13800000001");
        b.userLoginSmsCode.editText.setText("123");
        click(login, "登录");
        assertEquals("请填写6位验证码", ShadowToast.getTextOfLatestToast());
    }
}
