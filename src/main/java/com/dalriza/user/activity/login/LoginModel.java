/*
 * Sends the login and SMS-code requests as JSON POST bodies through EasyHttp and reports each
 * outcome through BaseModel's loadSuccess or loadFail. Both calls keep their subscription in one
 * field, so cancel stops whichever request was started last.
 */
package com.dalriza.user.activity.login;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.UserLoginResultBean;
import com.dalriza.user.bean.UserLoginSmsResultBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel<T> extends BaseModel<T> {

    private String loginUrl = "/public/login/phone";
    private String loginSmsUrl = "/public/sms/send";
    private Disposable disposable;

    @Override
    protected void initLoad() {}

    public void login(Map<String ,String> body) {
        // Login skips the HTTP cache, and a successful reply is passed on as a
        // UserLoginResultBean.
        disposable = ((PostRequest) EasyHttp.post(loginUrl)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new SimpleCallBack<UserLoginResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserLoginResultBean response) {
                        loadSuccess((T) response);
                    }
                });
    }

    /**
     *发送短信
     * @param body
     */
    public void sendSms(Map<String, String> body) {
        disposable=((PostRequest) EasyHttp.post(loginSmsUrl)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheKey(this.getClass().getSimpleName()))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The reply body is ignored; a new empty UserLoginSmsResultBean is
                        // reported so that listeners can tell an SMS success from a login success
                        // by type.
                        loadSuccess((T) new UserLoginSmsResultBean());
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Drops the last stored subscription after the base cancel.
        EasyHttp.cancelSubscription(disposable);
    }
}
