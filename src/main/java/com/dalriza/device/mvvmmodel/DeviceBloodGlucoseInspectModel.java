package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.device.bean.DeviceBloodGlucoseResultBean;
import com.dalriza.device.bean.DeviceBloodPressureResultBean;
import com.dalriza.device.bean.DeviceInspectResultBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model with two submit methods that share one disposable: one posts a blood pressure record and
 * the other a glucose record, each with the params map as a JSON body. On success the response is
 * dropped and a new empty result bean, either a DeviceBloodPressureResultBean or a
 * DeviceBloodGlucoseResultBean, is passed to loadSuccess. Observers can therefore tell the two
 * calls apart by the result type. If both are started before cancel, only the later request can be
 * cancelled.
 */
public class DeviceBloodGlucoseInspectModel<T> extends BaseModel<T> {

    @Override
    protected void initLoad() {

    }

    private Disposable disposable;

    /**
     * 提交血压检测记录
     */
    public void createInspectBloodPressureResult(DeviceInspectResultBean deviceInspectResultBean, Map<String, String> params) {
        // Overwrites disposable, so a glucose request started earlier is no longer reached by
        // cancel.
        disposable = EasyHttp.post(deviceInspectResultBean, "/doctor/equipment/bloodPressure")
                .requestBody(RequestBody.create(MediaType.parse("application/json"),JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object deviceInspectRecodeBean) {
                        // Success yields an empty pressure bean rather than the server's reply.
                        loadSuccess(tag, (T) new DeviceBloodPressureResultBean());
                    }
                });
    }

    /**
     * 提交血糖检测记录
     */
    public void createInspectBloodGlucoseResult(DeviceInspectResultBean deviceInspectResultBean,
                                                Map<String,String> map) {
        disposable = EasyHttp.post(deviceInspectResultBean, "/doctor/equipment/glucose")
                .requestBody(RequestBody.create(MediaType.parse("application/json"),JsonUtils.serialize(map)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object deviceInspectRecodeBean) {
                        // An empty glucose bean marks success for this call.
                        loadSuccess(tag, (T) new DeviceBloodGlucoseResultBean());
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
