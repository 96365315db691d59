/*
 * Drives the login screen through its data binding. A phone number is typed and a code requested;
 * the code the test server recorded is typed back and the login button tapped. The tests then
 * check where each kind of account lands: a doctor goes to the main screen, a market staff member
 * to the site list first. They also check what is stored in MMKV and the messages shown for an
 * unknown phone, a wrong code and bad input.
 */
package com.dalriza.user;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.record.activity.RecordSearchSiteActivity;
import com.dalriza.user.activity.LoginActivity;
import com.dalriza.user.databinding.UserActivityLoginBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Phone and SMS-code login on the /login/Login screen. */
public class LoginTest extends UserAppTest {

    private static UserActivityLoginBinding binding(LoginActivity activity) throws Exception {
        // The binding is a private field named viewDataBinding on the activity's direct
        // superclass, so it is read by reflection; renaming that field breaks every test here.
        Field f = activity.getClass().getSuperclass().getDeclaredField("viewDataBinding");
        f.setAccessible(true);
        return (UserActivityLoginBinding) f.get(activity);
    }

    /** Types the phone, asks for the code, types the code the server sent, ticks the protocol and logs in. */
    private static void logIn(LoginActivity login, String phone, boolean wrongCode) throws Exception {
        UserActivityLoginBinding b = binding(login);
        b.userLoginPhone.editText.setText(phone);
        b.userLoginSend.performClick();
        // Both the recorded code and the success toast are waited for, so the code read next
        // belongs to this request.
        waitFor("the SMS code", () -> Server.lastCode(phone) != null && "发送短信成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        String code = Server.lastCode(phone);
        // A wrong code keeps the first five characters and swaps the sixth: 123456 becomes 123450,
        // and 123450 becomes 123451. The code must have at least six characters.
        b.userLoginSmsCode.editText.setText(wrongCode ? code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0') : code);
        b.cbProtocol.setChecked(true);
        click(login, "登录");
    }

    @Test
    public void doctorLogsInFromTheStartAndReachesMain() throws Exception {
        // not logged in: the main screen sends the user to /login/Login
        Activity first = startApp();
        assertTrue(first instanceof LoginActivity);
        LoginActivity login = (LoginActivity) first;
        logIn(login, "13800000001", false);
        waitFor("the main screen", login::isFinishing);
        assertTrue(next() instanceof MainActivity);
        // A doctor's login stores the login flag, the doctor's info and role as JSON, and the push
        // alias.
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
    public void marketStaffPicksTheirSiteThenReachesMain() throws Exception {
        LoginActivity login = (LoginActivity) startApp();
        logIn(login, "13800000003", false);
        // 13800000003 is a market staff account, so the login screen closes onto the site list
        // instead of the main screen.
        waitFor("the site list", login::isFinishing);
        RecordSearchSiteActivity sites = next();
        RecyclerView list = sites.findViewById(com.dalriza.record.R.id.rlv_swipe);
        // The adapter's items and the laid-out rows are waited for separately, because items can
        // exist before any child view is drawn.
        waitFor("the sites", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        waitFor("the rows", () -> list.getChildCount() > 0);
        assertEquals("东城区社区卫生服务中心", texts(list.getChildAt(0)).get(0));
        list.getChildAt(0).performClick();
        waitFor("the site to be taken", sites::isFinishing);
        assertTrue(next() instanceof MainActivity);
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false));
        // The picked site's hospital id and the BD_DOCTOR role are what the app keeps for this
        // account.
        assertEquals("30001", UserInfoUtil.getInstance().getDoctorHospitalId());
        assertEquals("BD_DOCTOR", UserInfoUtil.getInstance().getDoctorRoleType());
    }

    @Test
    public void phoneWithoutAccountGetsTheLoginLimitDialog() throws Exception {
        LoginActivity login = route("/login/Login");
        logIn(login, "13900000009", false);
        // 13900000009 has no account, so the dialog shows and nothing is stored as logged in.
        dialogShowing("医生端仅限医师或市场人员登录，请联系工作人员建立账号");
        assertEquals(false, MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = route("/login/Login");
        logIn(login, "13800000002", true);
        waitFor("the error", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The screen stays open and shows the server's own error text.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void emptyOrInvalidInputShowsTheScreensOwnMessage() throws Exception {
        LoginActivity login = route("/login/Login");
        UserActivityLoginBinding b = binding(login);
        b.userLoginPhone.editText.setText("");
        click(login, "登录");
        // These checks run on the screen before any request, so each toast is read at once: first
        // an empty phone, then a five-digit phone, then a three-digit code.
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
