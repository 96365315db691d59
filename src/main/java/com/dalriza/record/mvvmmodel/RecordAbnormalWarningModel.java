/*
 * Network model for abnormal-warning push records: one GET loads the warning list and one POST
 * marks a record as read. Both report back through the BasePagingModel loadSuccess and loadFail
 * callbacks. On failure the ApiException is given a request-specific code and sent on serialized
 * as JSON. Both requests share one Disposable, which cancel disposes.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordAbnormalWarningBean;
import com.dalriza.record.bean.RecordReadSuccessBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecordAbnormalWarningModel<T> extends BasePagingModel<T> {
    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    /**
     * 获取预警数据
     */
    public void requestEarlyWarningDatas(Map<String, String> params) {
        // Sends the caller's params as query parameters with caching disabled, and passes the
        // parsed RecordAbnormalWarningBean to loadSuccess.
        disposable = EasyHttp.get("/doctor/push/record/equipment")
                .params(params)
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordAbnormalWarningBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Code 10001 marks a failure of this fetch, as distinct from the 10002 set
                        // by updateRecordRead.
                        e.setCode(10001);
                        RecordAbnormalWarningModel.this.loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, RecordAbnormalWarningBean data) {
                        RecordAbnormalWarningModel.this.loadSuccess(tag, (T) data);
                    }
                });

    }

    /**
     * 更新read状态
     */
    public void updateRecordRead(String id, String scheme) {
        // Only the id goes into the JSON body; scheme is kept locally and returned on success.
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        disposable = EasyHttp.post("/doctor/push/record/read")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(data)))
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        e.setCode(10002);
                        RecordAbnormalWarningModel.this.loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, String data) {
                        // The response body is ignored; on success the listener receives a bean
                        // carrying back the scheme passed in.
                        RecordReadSuccessBean successBean = new RecordReadSuccessBean();
                        successBean.setScheme(scheme);
                        RecordAbnormalWarningModel.this.loadSuccess(tag, (T) successBean, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        // Only the subscription stored last in disposable is disposed here.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
