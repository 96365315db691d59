/*
 * Reads and toggles the state of a medical item at /doctor/hospital/medical/{id}.
 * fetchMedicalState sends a GET and delivers the MedicalBean. updatePhysicalExamState sends a PUT
 * with a JSON body holding an enable flag and, on success, delivers a new UpdateMedicalResultBean
 * as a completion signal. Both share one subscription field that cancel() disposes.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.UpdateMedicalResultBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserPhsicalExamModel<T> extends BaseModel<T> {
    private Disposable disposable;

    public void fetchMedicalState(String medicalId) {
        GetRequest getRequest = EasyHttp.get("/doctor/hospital/medical/" + medicalId)
                .cacheMode(CacheMode.NO_CACHE);
        disposable = getRequest.execute(new SimpleCallBack<MedicalBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage());
            }

            @Override
            public void onSuccess(Object object, MedicalBean result) {
                loadSuccess(object, (T) result);
            }
        });
    }

    public void updatePhysicalExamState(String medicalId, boolean enable) {
        // Uses the same path as fetchMedicalState, so the GET and the PUT act on one resource
        // keyed by medicalId.
        PutRequest putRequest = EasyHttp.put("/doctor/hospital/medical/" + medicalId)
                .cacheMode(CacheMode.NO_CACHE);
        HashMap<String, String> sendData = new HashMap<>();
        // Concatenating with "" turns the boolean into the text "true" or "false", so the map
        // holds a string, not a boolean.
        sendData.put("enable", enable + "");
        putRequest.requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(sendData)));
        disposable = putRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage());
            }

            @Override
            public void onSuccess(Object object, String result) {
                // The server's string reply is dropped. Observers learn of success only by
                // receiving this new bean.
                loadSuccess(object, (T) new UpdateMedicalResultBean());
            }
        });

    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
