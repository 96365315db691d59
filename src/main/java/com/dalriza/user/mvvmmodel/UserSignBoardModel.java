/*
 * Sends signature-board data for the doctor. fetchUploadOos posts the doctorUpload value to
 * /doctor/upload/policy and delivers the returned BaseOosUploadBean. uploadSignUrl sends a PUT
 * with a signature URL to /doctor/info/sign and delivers the raw ApiResult. The class sets no
 * order between the two calls; both bodies are JSON built from small maps, and both share the
 * subscription that cancel() disposes.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 签名板数据
 */
public class UserSignBoardModel<T> extends BaseModel<T> {
    private Disposable disposable;

    public void fetchUploadOos(String doctorUpload) {
        Map<String, Object> sendData = new HashMap<>();
        sendData.put("doctorUpload", doctorUpload);
        // signContent is always the fixed text "android", whatever the caller passes.
        sendData.put("signContent", "android");
        PostRequest postRequest = EasyHttp.post("/doctor/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.serialize(sendData)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE);
        disposable = postRequest.execute(new SimpleCallBack<BaseOosUploadBean>() {

            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage());
            }

            @Override
            public void onSuccess(Object object, BaseOosUploadBean result) {
                loadSuccess(object, (T) result);
            }
        });
    }

    public void uploadSignUrl(String signUrl) {
        Map<String, Object> sendData = new HashMap<>();
        sendData.put("signUrl", signUrl);
        PutRequest putRequest = EasyHttp.put("/doctor/info/sign")
                .requestBody(RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.serialize(sendData)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE);
        // Unlike the education writes, no code check happens here. Any ApiResult that reaches
        // onSuccess is forwarded unchanged, and the observer must inspect it.
        disposable = putRequest.execute(new SimpleCallBack<ApiResult>() {

            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage());
            }

            @Override
            public void onSuccess(Object object, ApiResult result) {
                loadSuccess(object, (T) result);
            }
        });
    }


    /**
     * Empty, so nothing is sent until one of the two methods is called.
     */
    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
