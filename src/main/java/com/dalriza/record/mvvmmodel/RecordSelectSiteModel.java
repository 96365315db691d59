/*
 * Loads patient records with a GET to /doctor/patient using parameters from the caller, and
 * delivers RecordSearchPatientBean pages through loadSuccess and loadFail together with the base
 * model's isRefresh flag. onLoadMore repeats the same request with new parameters. Both request
 * methods store their handle in one field, which cancel() disposes.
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
 * @ClassName RecordSelectSiteModel
 **/
public class RecordSelectSiteModel<T> extends BasePagingModel<T> {

    /**
     * Holds only the most recent request's handle, so an earlier request that is still in flight
     * is not the one disposed by cancel().
     */
    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    public void requestPatientDats(Map<String, String> params) {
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
                        // The cast to T is unchecked, so T must accept RecordSearchPatientBean.
                        loadSuccess(tag, (T) recordSearchPatientBean, isRefresh);
                    }
                });
    }

    public void fetchPatientArchive(Map<String, String> params){
        // Identical to requestPatientDats in path, parameters, cache key and callbacks.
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
        // Paging depends entirely on the page values the caller puts in the map.
        this.requestPatientDats(map);
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
