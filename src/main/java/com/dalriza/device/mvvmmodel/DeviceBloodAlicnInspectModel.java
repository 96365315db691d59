/*
 * Model that posts a blood pressure record to /doctor/equipment/bloodPressure and reports through
 * the inherited loadSuccess and loadFail. cancel also cancels the stored request.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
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

public class DeviceBloodAlicnInspectModel<T> extends BaseModel<T> {

    @Override
    protected void initLoad() {

    }

    private Disposable disposable;


    /**
     * 提交血压检测记录
     */
    public void createInspectBloodResult(DeviceInspectResultBean deviceInspectResultBean, Map<String, String> params) {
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
                        // The response body is ignored, and observers get a new empty
                        // DeviceBloodPressureResultBean as the success signal.
                        loadSuccess(tag, (T) new DeviceBloodPressureResultBean());
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
