/*
 * Loads ECG statistics from the doctor equipment endpoints: one summary request and four list
 * requests (upload-pending, print-pending, audit-pending and monitor lists). Each is a GET that
 * sends the caller's query parameters with caching turned off. Every request reports through the
 * inherited loadSuccess or loadFail and casts its parsed bean to T, so the caller must create the
 * model with a T that matches the request it makes. All five requests share one Disposable field,
 * and cancel() releases whichever request was started last.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordEcgDataItemBean;
import com.dalriza.record.bean.RecordEcgDataStaeItemBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RecordEcgDataManagerModel<T> extends BasePagingModel<T> {

    /**
     * Every fetch method overwrites this field, so it refers only to the most recently started
     * request; once an earlier request is replaced, nothing here still tracks it.
     */
    private Disposable disposable;

    /**
     * No initial load happens here; data arrives only when one of the fetch methods is called.
     */
    @Override
    protected void initLoad() {

    }

    public void fetchEcgDatasList(Map<String, String> params) {
        // The summary endpoint is parsed as RecordEcgDataItemBean, while the four list endpoints
        // below are parsed as RecordEcgDataStaeItemBean.
        disposable = EasyHttp.get("/doctor/equipment/statistics")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordEcgDataItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // The whole ApiException is serialized to JSON as the failure payload, so
                        // observers receive the serialized exception rather than only its message
                        // text.
                        loadFail(tag,JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordEcgDataItemBean bean) {
                        // This cast is unchecked: nothing verifies T at runtime here, so a
                        // mismatched T fails only where an observer uses the value.
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    /**
     * This follows the same flow as fetchEcgDatasList against the upload-pending list path, and
     * the params map is sent unchanged.
     */
    public void fetchEcgWaitUploadList(Map<String, String> params) {
        disposable = EasyHttp.get("/doctor/equipment/statistics/waitUploadList")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordEcgDataStaeItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordEcgDataStaeItemBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    public void fetchEcgWaitPrintList(Map<String, String> params) {
        disposable = EasyHttp.get("/doctor/equipment/statistics/waitPrintList")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordEcgDataStaeItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordEcgDataStaeItemBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    public void fetchEcgWaitAuditList(Map<String, String> params) {
        disposable = EasyHttp.get("/doctor/equipment/statistics/waitAuditList")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordEcgDataStaeItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordEcgDataStaeItemBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    public void fetchEcgAlreadyInspectList(Map<String, String> params) {
        // The method name and the path differ, but the request hits the monitorList endpoint with
        // the same bean type as the other lists.
        disposable = EasyHttp.get("/doctor/equipment/statistics/monitorList")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordEcgDataStaeItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordEcgDataStaeItemBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // The base cancel runs first, and then only the request currently held in disposable is
        // passed to EasyHttp.cancelSubscription.
        EasyHttp.cancelSubscription(disposable);
    }
}
