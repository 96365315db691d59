/*
 * Network model for creating or rebuilding patient archives. It runs a paged patient search and a
 * PUT that rebuilds an archive for the doctor. Each result goes to loadSuccess or loadFail with
 * the isRefresh flag and the exception message. All requests store their subscription in one
 * Disposable, which cancel disposes.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordReBuildResultBean;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordBuildPatientArchiveModel<T> extends BasePagingModel<T> {
    private Disposable disposable;

    @Override
    protected void initLoad() {
    }

    /**
     * 创建档案搜索患者
     */
    public void fetchPatientArchive(Map<String, String> params) {
        // Queries the patient search endpoint with the caller's params and caching disabled; the
        // page to fetch is whatever those params specify.
        disposable = EasyHttp.get("/doctor/patient/app")
                .params(params)
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordSearchPatientBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        RecordBuildPatientArchiveModel.this.loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordSearchPatientBean data) {
                        RecordBuildPatientArchiveModel.this.loadSuccess(tag, (T) data, isRefresh);
                    }
                });

    }

    /**
     * 创建档案搜索患者
     */
    public void buildPatientArchive(Map<String, String> params) {
        // Sends the same GET to the same endpoint with the same handling as fetchPatientArchive.
        disposable = EasyHttp.get("/doctor/patient/app")
                .params(params)
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordSearchPatientBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        RecordBuildPatientArchiveModel.this.loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordSearchPatientBean data) {
                        RecordBuildPatientArchiveModel.this.loadSuccess(tag, (T) data, isRefresh);
                    }
                });
    }

    /**
     * 重新创建患者档案
     */
    public void rebuildPatientArchive(Map<String, Object> params) {
        // Sends the params map serialized as a JSON body; the response is read as a raw string so
        // that its "code" field can be checked.
        disposable = EasyHttp.put("/doctor/archives/archivesDoctor")
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        RecordBuildPatientArchiveModel.this.loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, String data) {
                        // Success is reported only when the body's "code" is "OK". Any other code
                        // calls loadFail; a body that fails to parse calls neither loadSuccess nor loadFail.
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String code = jsonObject.optString("code");
                            if (code.equals("OK")) {// 重新建档成功
                                RecordReBuildResultBean recordReBuildResultBean = new RecordReBuildResultBean();
                                // The result bean is created empty; it only signals that the
                                // rebuild succeeded.
                                RecordBuildPatientArchiveModel.this.loadSuccess(tag, (T) recordReBuildResultBean, isRefresh);
                            } else {
                                // The server's code string is passed on as the failure message.
                                RecordBuildPatientArchiveModel.this.loadFail(tag, code, isRefresh);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Paging state is carried entirely in params, so the caller must supply the next page's
     * values.
     */
    public void onLoadMore(Map<String, String> params) {
        fetchPatientArchive(params);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Disposes only the most recently started request's subscription.
        EasyHttp.cancelSubscription(disposable);
    }
}
