/*
 * Searches archived patients with a GET to /doctor/patient and delivers RecordSearchPatientBean
 * pages through the three-argument loadSuccess and loadFail, which carry the base model's
 * isRefresh flag. onLoadMore sends the search again with the caller's next-page parameters. Both
 * request methods share one handle, which cancel() disposes.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @ClassName RecordSearchPatientModel
 **/
public class RecordSearchPatientModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    /**
     * 已建档(档案列表的搜索)
     * @param params
     */
    public void requestPatientDats(Map<String, String> params) {
        // No cacheMode is set here, so the library's configured default applies, keyed by the
        // class name.
        disposable = EasyHttp.get("/doctor/patient")
                .params(params)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<RecordSearchPatientBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        //isRefresh 用于 onLoadMore
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordSearchPatientBean recordSearchPatientBean) {
                        loadSuccess(tag, (T) recordSearchPatientBean, isRefresh);
                    }
                });
    }

    public void fetchPatientArchive(Map<String, String> params){
        // Sends the same request, and delivers the same bean and flag, as requestPatientDats.
        disposable = EasyHttp.get("/doctor/patient")
                .params(params)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<RecordSearchPatientBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        //isRefresh 用于 onLoadMore
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordSearchPatientBean recordSearchPatientBean) {
                        loadSuccess(tag, (T) recordSearchPatientBean, isRefresh);
                    }
                });
    }


    public void onLoadMore(Map<String, String> map) {
        // The map must already hold the next page's parameters, because no paging state is
        // advanced here.
        this.requestPatientDats(map);
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
