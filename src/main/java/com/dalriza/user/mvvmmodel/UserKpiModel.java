/*
 * Fetches a doctor's KPI figures for a given year from /doctor/kpi and passes the parsed
 * UserKpiBean, or the error message, to the base model. cancel() also disposes the pending
 * request.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.user.bean.UserKpiBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.Collections;

public class UserKpiModel<T> extends BaseModel<T> {
    private Disposable disposable;

    public void fetchKpi(String year) {
        // The year argument is sent as the single query parameter named date, with caching off.
        GetRequest getRequest = EasyHttp.get("/doctor/kpi").params(Collections.singletonMap("date", year)).cacheMode(CacheMode.NO_CACHE);
        disposable = getRequest.execute(new SimpleCallBack<UserKpiBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage());
            }

            @Override
            public void onSuccess(Object object, UserKpiBean result) {
                loadSuccess(object, (T) result);
            }
        });
    }

    /**
     * Empty, so no KPI data loads until fetchKpi is called.
     */
    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
