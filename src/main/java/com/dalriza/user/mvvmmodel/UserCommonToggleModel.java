/*
 * Reads and updates the enabled state of one hospital medical item, using the same
 * /doctor/hospital/medical/{id} URL for both. The GET returns a MedicalBean that is passed on as
 * T. The PUT discards its response and reports an empty UpdateMedicalResultBean. Both requests
 * share one disposable field, so cancel unsubscribes only the one started last.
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

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserCommonToggleModel<T> extends BaseModel<T> {

    private Disposable disposable;

    public void fetchMedicalState(String medicalid) {
        disposable = EasyHttp.get("/doctor/hospital/medical/" + medicalid)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MedicalBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, MedicalBean medicalBean) {
                        loadSuccess(tag, (T) medicalBean);
                    }
                });
    }

    public void updatePhysicalExamState(String medicalid, boolean enable) {
        String url = "/doctor/hospital/medical/" + medicalid;
        Map<String, String> body = new HashMap<>();
        // The boolean is turned into text, so the map holds the string "true" for enable = true
        // and "false" otherwise.
        body.put("enable", enable+"");
        disposable = EasyHttp.put(url)
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, String result) {
                        // The response string is ignored, and success is signalled by the marker
                        // bean's type alone.
                        loadSuccess(tag, (T) new UpdateMedicalResultBean());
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
