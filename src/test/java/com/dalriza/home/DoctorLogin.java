package com.dalriza.home;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import backend.Server;

/**
 * Signs a doctor in as the app's login does: the SMS code and the login go through the app's own HTTP client, which
 * keeps the session cookie, then the MMKV keys the app's first run and login write (init_protocol, isFirst, doctorRole,
 * isLogin, doctorInfo).
 */
public final class DoctorLogin {

    private DoctorLogin() {
    }

    public static void login(String phone) {
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", phone);
        sms.put("smsType", "LOGIN");
        call(EasyHttp.post("/public/sms/send").params(sms), new Result<Object>());
        Map<String, String> login = new HashMap<>();
        login.put("phone", phone);
        login.put("code", Server.lastCode(phone));
        login.put("appType", "DOCTOR");
        Object role = call(EasyHttp.post("/public/login/phone").params(login), new Result<UserLoginRoleBean>() {
        });
        BaseDoctorInfoBean info = call(EasyHttp.get("/doctor/info"), new Result<BaseDoctorInfoBean>() {
        });
        MmkvHelper.getInstance().getMmkv().encode("init_protocol", true);
        MmkvHelper.getInstance().getMmkv().encode("isFirst", false);
        MmkvHelper.getInstance().getMmkv().encode("doctorRole", JsonUtils.serialize(role));
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(info));
    }

    /** Runs a request on this thread: the answer's data as the result's type, or an AssertionError with the server's message. */
    public static <T> T call(BaseRequest<?> request, Result<T> result) {
        request.syncRequest(true).execute(result);
        if (result.error != null) {
            throw new AssertionError(result.error);
        }
        return result.value;
    }

    /** Subclass it anonymously ({@code new Result<Bean>() {}}) to have the data parsed into Bean. */
    public static class Result<T> extends SimpleCallBack<T> {
        T value;
        String error;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onError(ApiException e) {
            error = e.getMessage();
        }
    }
}
