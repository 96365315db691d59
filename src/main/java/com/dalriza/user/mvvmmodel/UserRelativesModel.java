/*
 * Paged query of /doctor/relatives. fetchRelativePeoples sends the caller's parameters and returns
 * the UserRelativesBean, or the error message, together with the inherited isRefresh flag.
 * initLoad does nothing, so the list loads only through this call.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.user.bean.UserRelativesBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 亲友号码
 */
public class UserRelativesModel<T> extends BasePagingModel<T> {
    private Disposable disposable;

    public void fetchRelativePeoples(Map<String, String> params) {
        GetRequest getRequest = EasyHttp.get("/doctor/relatives")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE);
        // Page and filter values come entirely from the caller's map; this model adds none of its
        // own.
        getRequest.params(params);
        disposable = getRequest.execute(new SimpleCallBack<UserRelativesBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object object, UserRelativesBean result) {
                loadSuccess(object, (T) result, isRefresh);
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
