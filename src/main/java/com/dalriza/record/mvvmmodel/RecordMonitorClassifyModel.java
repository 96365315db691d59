/*
 * Runs one of three GET requests (ECG statistics, blood pressure management and blood glucose
 * management) with query parameters from the caller, and forwards the parsed bean to loadSuccess.
 * On failure, each request first overwrites the ApiException's code with its own value and then
 * serializes it for loadFail, so one listener can tell which request failed. All three store their
 * handle in one field, which cancel() disposes.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordMonitorBloodDataItemBean;
import com.dalriza.record.bean.RecordMonitorDataItemBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @ClassName RecordMonitorClassifyModel
 **/
public class RecordMonitorClassifyModel<T> extends BasePagingModel<T> {

    /**
     * Shared by all three fetch methods: starting a second fetch replaces the first handle, so the
     * handle cancel() disposes belongs to the later request.
     */
    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    /**
     * 心电监测
     *
     * @param map
     */
    public void fetchEcgDatasList(Map<String, String> map) {
        // The ECG result arrives as RecordMonitorDataItemBean, while the other two methods deliver
        // RecordMonitorBloodDataItemBean. A T chosen for one kind cannot safely receive the other.
        disposable = EasyHttp.get("/doctor/equipment/statistics")
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new SimpleCallBack<RecordMonitorDataItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Setting the code replaces whatever code the library put on the
                        // exception. For example, a failed ECG call reports 10001 whatever the
                        // cause was.
                        e.setCode(10001);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordMonitorDataItemBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    /**
     * 血压检测
     *
     * @param map
     */
    public void fetchBloodPressureDatasList(Map<String, String> map) {
        disposable = EasyHttp.get("/doctor/equipment/bloodPressure/management")
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new SimpleCallBack<RecordMonitorBloodDataItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        e.setCode(10002);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordMonitorBloodDataItemBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    /**
     * 血糖检测
     *
     * @param map
     */
    public void fetchBloodGlucoseDatasList(Map<String, String> map) {
        // This uses the same bean type as the blood pressure request, so on failure only the code
        // (10003 against 10002) tells the two apart for a listener.
        disposable = EasyHttp.get("/doctor/equipment/bloodGlucose/management")
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new SimpleCallBack<RecordMonitorBloodDataItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        e.setCode(10003);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordMonitorBloodDataItemBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // super.cancel() runs first, and then the most recently stored request handle is disposed.
        EasyHttp.cancelSubscription(disposable);
    }
}
