/*
 * Loads one page of follow-up records for the list screen with a GET whose query string is the
 * given map. It reports the parsed FollowClassifyBean or the error message to the paging base
 * class.
 */
package com.galnelor.follow.mvvmmodel;

import com.galnelor.follow.bean.FollowClassifyBean;
import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FollowClassifyModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    /**
     * The no-argument load does nothing; requests go through the overload that takes query
     * parameters.
     */
    @Override
    protected void initLoad() {

    }

    /*获取全部类型得随访计划*/
    public void initLoad(Map<String, String> params) {
        disposable = EasyHttp.get("/doctor/follow")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<FollowClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // isRefresh is the inherited flag passed with every result so the base
                        // class can tell a refresh from a load-more.
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, FollowClassifyBean data) {
                        loadSuccess(tag, (T) data, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();

        EasyHttp.cancelSubscription(disposable);
    }
}
