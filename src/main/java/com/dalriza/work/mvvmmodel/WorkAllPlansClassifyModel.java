/*
 * Fetches a page of work plans with a GET to /doctor/task using the caller's params, with caching
 * off. The parsed WorkMainPlansBean, or the error message, goes to the paging base class together
 * with its isRefresh flag.
 */
package com.dalriza.work.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WorkAllPlansClassifyModel<T> extends BasePagingModel<T> {
    private Disposable disposable;

    /**
     * Left empty; loading happens only through the overload that takes query params.
     */
    @Override
    protected void initLoad() {

    }

    /**
     * method desc:分页加载查询工作计划列表，分页加载方法
     *
     * @param params 查询参数，访问URL的参数信息
     */
    public void initLoad(Map<String,String> params){
        // Each call overwrites disposable, so cancel stops only the most recent page request.
        disposable = EasyHttp.get("/doctor/task")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<WorkMainPlansBean>() {
                    @Override
                    public void onError(Object tag,ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag,WorkMainPlansBean responseBean) {
                        loadSuccess(tag,(T)responseBean,isRefresh);
                    }
                });
    }

    /**
     * 取消订阅
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
