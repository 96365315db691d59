/*
 * Issues two doctor-side calls for the device scan screen: a batch query of equipment states and a
 * logout. Each keeps its own subscription, and cancel() disposes both after the base cleanup.
 * Failures hand over only the exception's message text, not a serialized exception.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.DeviceLoginOutBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述: 心电机器扫描検测
 */
public class DeviceEcgScanModel<T> extends BaseModel<T> {

    public DeviceEcgScanModel() {
    }

    @Override
    protected void initLoad() {

    }

    private Disposable disposable;

    private Disposable loginOutDisposable;

    /**
     * 批量获取绑定信息
     */
    public void fetchBatchEquipmentState(Map<String, String> paramsMap) {
        // Each request keeps its own subscription field, so cancel() can dispose both.
        disposable = EasyHttp.get("/doctor/equipment/state/batch")
                .params(paramsMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<DeviceEquipmentHttpStateBean>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // Only e.getMessage() is passed on, unlike the models that serialize the
                        // whole ApiException.
                        loadFail(baseBean, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object baseBean, DeviceEquipmentHttpStateBean deviceEquipmentHttpStateBean) {
                        loadSuccess(baseBean, (T) deviceEquipmentHttpStateBean);
                    }
                });
    }

    /**
     * 医生退出登录
     */
    public void loginOut() {
        // The cache key is the runtime class's simple name, and no cache mode is set, so the
        // library's default mode applies.
        loginOutDisposable = EasyHttp.post("/public/login/logout")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // As with the batch query, only the message text reaches the listener.
                        loadFail(baseBean, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object baseBean, Object bean) {
                        // The reply body is ignored; any successful response yields a new empty
                        // DeviceLoginOutBean.
                        loadSuccess(baseBean, (T) new DeviceLoginOutBean());
                    }
                });

    }


    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(loginOutDisposable);
    }

}
