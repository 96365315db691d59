package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model that posts blood pressure or glucose records to /doctor/equipment/bloodPressure or
 * /doctor/equipment/glucose, each as a JSON body made from the given params map. Both methods
 * share the one disposable field, which cancel passes to EasyHttp. Only failures reach observers:
 * errors go to loadFail with the exception message, while the success callbacks do nothing. A
 * completed submit therefore produces no loadSuccess event.
 */
public class DeviceBloodInspectModel<T> extends BaseModel<T> {

    @Override
    protected void initLoad() {

    }

    private Disposable disposable;

    /**
     * 提交血压检测记录
     */
    public void createInspectBloodResult(Map<String, String> params) {
        // Unlike the variants that take a bean, this post takes only the path.
        disposable = EasyHttp.post( "/doctor/equipment/bloodPressure")
                .requestBody(RequestBody.create(MediaType.parse("application/json"),JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    // Left empty, so callers get no notification on success.
                    @Override
                    public void onSuccess(Object tag, Object deviceInspectRecodeBean) {
                    }
                });
    }

    /**
     * 提交血糖检测记录
     */
    public void createInspectBloodGlucoseResult(Map<String, String> params) {
        disposable = EasyHttp.post( "/doctor/equipment/glucose")
                .requestBody(RequestBody.create(MediaType.parse("application/json"),JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    // As above, success is silent.
                    @Override
                    public void onSuccess(Object tag, Object deviceInspectRecodeBean) {
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
