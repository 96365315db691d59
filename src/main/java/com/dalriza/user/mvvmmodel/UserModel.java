/*
 * Loads the signed-in doctor's profile and performs logout, reporting each outcome through the
 * base model's loadSuccess and loadFail. The profile request runs from initLoad, so it starts
 * whenever the base class triggers its initial load, while loginOut is an explicit call. Both
 * store their subscription in the same field, which cancel() disposes.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.user.bean.UserLoginOutBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

public class UserModel<T> extends BaseModel<T> {
    private Disposable disposable;

    @Override
    protected void initLoad() {
        GetRequest getRequest = EasyHttp.get("/doctor/info")
                .cacheMode(CacheMode.NO_CACHE)
                .cacheKey(this.getClass().getSimpleName());
        disposable = getRequest.execute(new SimpleCallBack<BaseDoctorInfoBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage());
            }

            @Override
            public void onSuccess(Object object, BaseDoctorInfoBean result) {
                loadSuccess(object, (T) result);
            }
        });
    }


    /**
     * Logout ignores the response body. On any successful response a fresh UserLoginOutBean is
     * delivered, so observers recognise logout by that type.
     */
    public void loginOut() {
        PostRequest postRequest = EasyHttp.post("/public/login/logout")
                .cacheKey(this.getClass().getSimpleName());
        disposable = postRequest.execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage());
            }

            @Override
            public void onSuccess(Object object, Object result) {
                loadSuccess(object, (T) new UserLoginOutBean());
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

}
