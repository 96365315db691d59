/*
 * Sends two kinds of form POST through EasyHttp, a verification SMS request and a login request,
 * and only logs what comes back. Neither call reports to registered listeners, and initLoad does
 * nothing, so paging loads start no request here. Both methods run asynchronously, share one cache
 * key taken from the runtime class's simple name, and store their subscription in the same
 * disposable field.
 */
package com.dalriza.home.follow;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FollowModel<T> extends BasePagingModel<T> {
    /**
     * Holds the subscription of the most recent request only; each call to sendVerifySms or login
     * replaces it.
     */
    private Disposable disposable;
    String url = "/p/sms/send";
    String loginUrl = "/p/login/login";

    @Override
    protected void initLoad() {

    }

    /**
     * Posts the given params to the SMS path; success and failure are only written to the log.
     */
    protected void sendVerifySms(Map<String, String> params) {
        disposable = EasyHttp.post(url)
                .params(params)
                .cacheKey(this.getClass().getSimpleName())
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object sender,ApiException e) {
                        LogUtil.i("异常:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object sender,String result) {
                        LogUtil.i("发送短信成功:" + result);
                    }
                });
    }

    /**
     * Posts the given params to the login path; the result string is logged, not parsed or stored.
     */
    protected void login(Map<String, String> params) {
        disposable = EasyHttp.post(loginUrl)
                .params(params)
                .cacheKey(this.getClass().getSimpleName())
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object sender,ApiException e) {
                        LogUtil.i("登录异常:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object sender,String result) {
                        LogUtil.i("登录成功:" + result);
                    }
                });
    }

}
