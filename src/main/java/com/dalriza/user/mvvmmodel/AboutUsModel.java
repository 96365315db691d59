/*
 * Fetches upload-policy data for log uploads from the server, then uploads a local log file with
 * that data, and reports each outcome through the base model's loadSuccess and loadFail.
 * fetchOssInfo delivers a BaseOosUploadBean, the same type uploadLogFile takes, so a caller runs
 * the fetch first and passes its result into the upload. Only the policy request is held in the
 * disposable field. The upload runs through OssManager and is not tracked there.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.LogUploadResult;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.common.oos.config.OssManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AboutUsModel<T> extends BasePagingModel<T> {

    /**
     * Holds the subscription of the policy request so that cancel can unsubscribe it.
     */
    private Disposable disposable;


    public void fetchOssInfo() {
        Map<String, String> body = new HashMap<>();
        body.put("doctorUpload", AliUpType.LOG.getType());
        body.put("signContent", "android");
        disposable = EasyHttp.post("/doctor/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(body)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        // The exception's code is replaced with a fixed value before
                        // serialization, so observers see that code rather than the one the
                        // request failed with.
                        e.setCode(10001);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean baseOosUploadBean) {
                        // The cast is unchecked: if T does not match the bean, nothing fails here,
                        // only where the observer later uses the value.
                        loadSuccess(tag, (T) baseOosUploadBean);
                    }
                });

    }

    public void uploadLogFile(BaseOosUploadBean bean, final File hlwLogFile) {
        new OssManager(bean, AliUpType.LOG,
                new OssManager.OnUploadListener() {
                    // On success the local log file is deleted first. An empty LogUploadResult is
                    // then reported with a null tag, since this call carries no request tag.
                    @Override
                    public void onSuccess(String localPath, String remotePath) {
                        //上传成功
                        hlwLogFile.delete();
                        loadSuccess(null, (T) new LogUploadResult());
                    }

                    @Override
                    public void onFailure(String errorReason) {
                        // The failure text is a fixed prefix followed by the reason OssManager
                        // supplies.
                        loadFail(null, "上传开发者日志失败:" + errorReason);
                    }

                    // Progress updates are ignored.
                    @Override
                    public void onProgress(int progress, long currentByteCount, long totalByteCount) {
                    }
                }).upload(hlwLogFile.getAbsolutePath());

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
