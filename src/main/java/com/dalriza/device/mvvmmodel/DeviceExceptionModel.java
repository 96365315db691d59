/*
 * Handles device-state records for the exception flow: deleting a device's state and fetching one
 * device's state as raw text. Both read the reply themselves and call loadSuccess only when the
 * server code is OK; other codes and unparseable JSON end without a callback. Both requests share
 * one subscription field, so cancel() disposes only the latest one.
 */
package com.dalriza.device.mvvmmodel;

import android.text.TextUtils;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.device.bean.DeviceBindEquipmentResultBean;
import com.dalriza.device.bean.DeviceClearEquipmentResultBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 设备异常
 */
public class DeviceExceptionModel<T> extends BaseModel<T> {

    public DeviceExceptionModel() {
    }

    @Override
    protected void initLoad() {

    }

    private Disposable disposable;


    /**
     * 删除指定设备状态
     */
    public void clearEquipmentState(Map<String, String> paramsMap) {
        // This DELETE carries the parameters as a JSON body rather than as query parameters.
        disposable = EasyHttp.delete("/doctor/equipment/state")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(paramsMap)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // The failure is delivered, shown as a toast and logged, in that order.
                        loadFail(baseBean, JsonUtils.serialize(e));
                        ToastUtil.showToast(e.getMessage());
                        Logger.i("onError ApiException:" + e.toString());
                    }

                    @Override
                    public void onSuccess(Object baseBean, String data) {
                        DeviceClearEquipmentResultBean deviceClearEquipmentResultBean = new DeviceClearEquipmentResultBean();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(data);
                            String code = jsonObject.optString("code");
                            // Only code OK delivers the empty result bean; any other code leaves
                            // the caller with no callback.
                            if (code.equals("OK")) {
                                loadSuccess(baseBean, (T) deviceClearEquipmentResultBean);
                            }
                        } catch (JSONException e) {
                            // A parse error is only printed, and no result reaches the listener.
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void fetchSpecialEquipmentState(Map<String, String> paramsMap) {
        // A GET with the map sent as query parameters.
        disposable = EasyHttp.get("/doctor/equipment/state/get")
                .params(paramsMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object baseBean, String data) {
                        DeviceBindEquipmentResultBean deviceBindEquipmentResultBean = new DeviceBindEquipmentResultBean();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(data);
                            String code = jsonObject.optString("code");
                            // The data field is passed on unparsed as a string; a JSON null
                            // arrives as the text null and passes the emptiness check below.
                            String object = jsonObject.optString("data");
                            if (code.equals("OK")) {
                                // Success needs code OK and a non-empty data string; e.g.
                                // {"code":"OK","data":"abc"} delivers the text abc.
                                if (!TextUtils.isEmpty(object)){
                                    deviceBindEquipmentResultBean.setData(object);
                                    loadSuccess(baseBean, (T) deviceBindEquipmentResultBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
