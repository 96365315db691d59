/*
 * Network model for the simple-archive screens. It fetches upload-policy data for an avatar
 * upload, creates a simple archive with a POST, and modifies one with a PUT. Results go through
 * BaseModel loadSuccess and loadFail, with the exception message on error. The three requests
 * share one Disposable that cancel disposes.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordBuildSimpleResultBean;
import com.dalriza.record.bean.RecordModifySimpleResultBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 普通档案创建
 **/
public class RecordBuildSimpleArchiveModel<T> extends BaseModel<T> {
    private Disposable disposable;

    @Override
    protected void initLoad() {
    }

    /**
     * 获取oss信息
     */
    public void fetchOssInfo() {
        Map<String, String> data = new HashMap<>();
        // 用于标记上传类型
        data.put("doctorUpload", AliUpType.AVATAR.getType());
        // The same map is serialized as the JSON body and is also added through params.
        data.put("signContent", "android");
        disposable = EasyHttp.post("/doctor/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(data)))
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(data)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Failure passes only the exception message, without a code.
                        RecordBuildSimpleArchiveModel.this.loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean data) {
                        RecordBuildSimpleArchiveModel.this.loadSuccess(tag, (T) data);
                    }
                });
    }

    /**
     * 创建简易档案
     */
    public void createSimpleArchive(Map<String, String> params) {

        // The params map is sent both as the JSON body and through params, and the parsed
        // RecordBuildSimpleResultBean is passed to loadSuccess.
        disposable = EasyHttp.post("/doctor/archives")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordBuildSimpleResultBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Logs the failure message before reporting it.
                        Logger.i("异常:" + e.getMessage());
                        RecordBuildSimpleArchiveModel.this.loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, RecordBuildSimpleResultBean data) {
                        RecordBuildSimpleArchiveModel.this.loadSuccess(tag, (T) data);
                    }
                });
    }

    /**
     * 修改普通档案
     */
    public void modifySimpleArchive(Map<String, String> params) {
        // The params map is sent as a JSON body; the response is read as a plain string.
        disposable = EasyHttp.put("/doctor/archives")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        RecordBuildSimpleArchiveModel.this.loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, String data) {
                        // The response body is ignored; an empty RecordModifySimpleResultBean
                        // tells the listener the change succeeded.
                        RecordModifySimpleResultBean resultBean = new RecordModifySimpleResultBean();
                        RecordBuildSimpleArchiveModel.this.loadSuccess(tag, (T) resultBean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Only the subscription stored last in disposable is disposed.
        EasyHttp.cancelSubscription(disposable);
    }
}
