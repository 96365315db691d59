/*
 * Sends the phone login, SMS code and account-binding requests and fetches the doctor profile.
 * Each runs as one asynchronous call whose result goes to the base model's loadSuccess or
 * loadFail. Every request overwrites the single disposable field, so cancel unsubscribes only the
 * most recently started one. login and getDoctorInfo pass the server's bean through as T. sendSms
 * ignores the payload and bindWxAccount inspects it, and both report an empty marker bean instead.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.UserLoginBindBean;
import com.dalriza.user.bean.UserLoginSmsResultBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel<T> extends BaseModel<T> {

    private Disposable disposable;
    private final String loginUrl = "/public/login/phone";
    private final String loginSmsUrl = "/public/sms/send";

    public void login(Map<String, String> body) {
        // The map is serialized into a JSON body. On error the whole ApiException is serialized
        // for the observer, whereas the other calls here pass only its message.
        disposable = EasyHttp.post(loginUrl)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<UserLoginRoleBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, UserLoginRoleBean roleBean) {
                        loadSuccess(tag, (T) roleBean);
                    }
                });
    }

    public void sendSms(Map<String, String> body) {
        // The response body is ignored. Success is reported as a fresh UserLoginSmsResultBean, so
        // observers can tell this result apart by its type.
        disposable = EasyHttp.post(loginSmsUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object object) {
                        loadSuccess(tag, (T) new UserLoginSmsResultBean());
                    }
                });
    }

    public void getDoctorInfo() {
        // This is a GET with no parameters, and the profile bean is passed through unchanged.
        disposable = EasyHttp.get("/doctor/info")
                .cacheMode(CacheMode.NO_CACHE)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<BaseDoctorInfoBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, BaseDoctorInfoBean result) {
                        loadSuccess(tag, (T) result);
                    }
                });
    }

    public void bindWxAccount(Map<String, String> body) {
        // The response is taken as a raw string so that its code field can be checked here rather
        // than parsed into a typed bean.
        disposable=EasyHttp.post("/public/login/bind")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optString returns an empty string when "code" is absent. Such a
                            // response fails the check below and is reported as a failure with the
                            // raw text instead of throwing.
                            String code = jsonObject.optString("code");
                            // A code of "OK" is reported as an empty UserLoginBindBean; any other
                            // code is reported as a failure with the raw response.
                            if (code.equals("OK")) {
                                loadSuccess(tag, (T) new UserLoginBindBean());
                            } else {
                                loadFail(tag, result);
                            }

                        } catch (JSONException e) {
                            // A response that is not valid JSON only prints the stack trace.
                            // Neither loadSuccess nor loadFail is called, so the observer receives
                            // no result for that request.
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
