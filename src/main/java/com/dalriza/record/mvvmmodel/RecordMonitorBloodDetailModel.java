/*
 * Fetches blood pressure detail data with a GET to a path the caller chooses, then hands the
 * parsed RecordMonitorBloodDetailBean to the base model's loadSuccess, or a JSON-serialized
 * ApiException to loadFail. The request handle is stored so that cancel() can dispose it.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordMonitorBloodDetailBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @ClassName RecordMonitorBloodDetailModel
 * @Description 血压详情数据
 **/
public class RecordMonitorBloodDetailModel<T> extends BasePagingModel<T> {

    /**
     * Each fetch overwrites this handle, so the one cancel() disposes is always the most recent
     * request.
     */
    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    public void fetchBloodPressureDetailList(Map<String, String> map, String urlPath) {
        disposable = EasyHttp.get(urlPath)
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new SimpleCallBack<RecordMonitorBloodDetailBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordMonitorBloodDetailBean bean) {
                        // The cast to T is unchecked, so the owner must declare T as
                        // RecordMonitorBloodDetailBean or a supertype of it. Otherwise the
                        // mismatch only fails later, where the value is used.
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
