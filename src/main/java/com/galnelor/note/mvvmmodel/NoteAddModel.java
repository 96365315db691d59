/*
 * Sends the note page's network requests and reports each outcome through the base model's
 * loadSuccess or loadFail, using a distinct result object per request kind so the listener can
 * tell them apart. initLoad and fetchOssInfo post to the upload-policy endpoint. uploadImg hands a
 * returned policy to OssManager to upload a local image. createNote posts the note map and
 * editNote puts it. Every EasyHttp request stores its subscription in the one shared disposable
 * field, so a newer request replaces the reference and cancel reaches only the most recently
 * started one. The OssManager upload is not tracked there.
 */
package com.galnelor.note.mvvmmodel;

import android.text.TextUtils;

import com.galnelor.note.bean.NoteCreateReusltBean;
import com.galnelor.note.bean.NoteEditReusltBean;
import com.galnelor.note.bean.UploadResultBean;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.common.oos.config.OssManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoteAddModel<T> extends BaseModel<T> {

    /**
     * Holds the latest EasyHttp subscription from any of the four request methods, since each
     * assignment overwrites the previous one.
     */
    private Disposable disposable;

    /**
     * Requests an upload policy for the type that Constant.OssUploadType returns for 3. On error,
     * only the exception message is passed on.
     */
    @Override
    protected void initLoad() {
        Map<String, Object> params = new HashMap();
        params.put("doctorUpload", Constant.OssUploadType.getUploadType(3));
        params.put("signContent", "android");
        // The same map goes out both as the JSON body and as request params. NO_CACHE makes each
        // call fetch a fresh policy instead of reusing one stored under the class-name cache key.
        disposable = EasyHttp.post("/doctor/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .params(params)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean data) {
                        // The cast to T is unchecked, so the listener receives the
                        // BaseOosUploadBean itself.
                        loadSuccess(tag, (T) data);
                    }
                });
    }

    /**
     * Asks for an upload policy of type NOTE, which is later used for a note image upload.
     */
    public void fetchOssInfo() {
        Map<String, Object> params = new HashMap();
        params.put("doctorUpload", AliUpType.NOTE.getType());
        params.put("signContent", "android");
        disposable = EasyHttp.post("/doctor/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .params(params)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Unlike the other requests, this one sets the error code to 10001 and
                        // serializes the whole exception to JSON, so the listener's message is a
                        // JSON string rather than plain text.
                        e.setCode(10001);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean data) {
                        loadSuccess(tag, (T) data);
                    }
                });
    }

    /**
     * Uploads the file at localImgPath under the policy in data, with type NOTE. On success the
     * listener gets an UploadResultBean that pairs the local path with the returned result as the
     * http path. Callbacks carry a null tag, and cancel does not stop this upload.
     */
    public void uploadImg(BaseOosUploadBean data, final String localImgPath) {
        new OssManager(data, AliUpType.NOTE, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String objectKey, String result) {
                // An empty result gives no callback at all. Progress is not passed on.
                if (!TextUtils.isEmpty(result)){
                    UploadResultBean resultBean = new UploadResultBean();
                    resultBean.setLocalPath(localImgPath);
                    resultBean.setHttpPath(result);
                    loadSuccess(null, (T) resultBean);
                }
            }

            @Override
            public void onProgress(int progress, long currSize, long totalSize) {
            }

            @Override
            public void onFailure(String errorMsg) {
                // The OssManager error text is passed through unchanged, with a null tag.
                loadFail(null, errorMsg);
            }
        }).upload(localImgPath);
    }

    /**
     * Sends the params only as the JSON body, with no query params, unlike the policy requests.
     */
    public void createNote(Map<String, Object> params){
        disposable = EasyHttp.post("/doctor/note")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult data) {
                        // An "OK" code reaches the listener as success. Any other code is
                        // reported as a failure.
                        if(data.getCode().equals("OK")) {
                            // A fresh NoteCreateReusltBean holds none of the response data. It
                            // only tells the listener which request succeeded.
                            loadSuccess(tag,(T) new NoteCreateReusltBean());
                        } else {
                            loadFail(tag, data.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the same JSON body as createNote, but sends it as a PUT.
     */
    public void editNote(Map<String, Object> params){
        String url = "/doctor/note";
        if (params.containsKey("noteId"))
            url = "/doctor/note/" + params.get("noteId");
        disposable = EasyHttp.put(url)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult data) {
                        if(data.getCode().equals("OK")) {
                            // As with creation, an empty NoteEditReusltBean marks success and does
                            // not carry the response.
                            loadSuccess(tag,(T) new NoteEditReusltBean());
                        } else {
                            loadFail(tag, data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        // The base cleanup runs first, then only the last stored request is cancelled.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
