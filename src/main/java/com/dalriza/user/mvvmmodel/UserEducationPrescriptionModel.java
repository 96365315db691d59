/*
 * Doctor-side model for education prescriptions. Each public method builds one EasyHttp request
 * against a /doctor endpoint with caching turned off, runs it asynchronously, and hands the
 * outcome to the inherited loadSuccess or loadFail. The read methods deliver the parsed response
 * bean. The create and edit writes instead deliver a UserEducationHttpStateBean whose mode tells
 * the two apart. Every request stores its subscription in one shared field that cancel() disposes,
 * and initLoad does nothing, so callers must invoke a method explicitly.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.BaseEducationPrescriptionBean;
import com.dalriza.user.bean.RecordPersonalFileBean;
import com.dalriza.user.bean.UserEducationHttpStateBean;
import com.dalriza.user.bean.UserEducationPrescriptionBean;
import com.dalriza.user.bean.UserEducationTemplateBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 宣教处方医生端
 */
public class UserEducationPrescriptionModel<T> extends BasePagingModel<T> {
    /**
     * Holds the subscription of whichever request was started last. Every method overwrites it, so
     * cancel() reaches only that one.
     */
    private Disposable disposable;
    /**
     * 宣教处方列表
     */
    public void fetchEducationPrescriptions(Map<String, String> params) {
        // Paged list query. The caller's map supplies all query parameters, and the inherited
        // isRefresh flag is passed along with both the result and the error.
        GetRequest getRequest = EasyHttp.get("/doctor/user/template")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE);
        getRequest.params(params);
        disposable = getRequest.execute(new SimpleCallBack<UserEducationPrescriptionBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object object, UserEducationPrescriptionBean result) {
                // This cast is unchecked. Because of erasure nothing is verified here, so if the
                // observer's T is not this bean, the failure surfaces only where the value is
                // used.
                loadSuccess(object, (T) result, isRefresh);
            }
        });
    }

    /**
     * 查看个人档案信息
     */
    public void fetchPersonalFileInfo(String userId){
        // The patient id becomes the last path segment, so "42" requests /doctor/patient/42.
        // Unlike the template calls, both callbacks use the two-argument loadFail and loadSuccess,
        // without isRefresh.
        GetRequest getRequest = EasyHttp.get("/doctor/patient/"+userId)
                .cacheMode(CacheMode.NO_CACHE);
        disposable = getRequest.execute(new SimpleCallBack<RecordPersonalFileBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage());
            }

            @Override
            public void onSuccess(Object object, RecordPersonalFileBean result) {
                loadSuccess(object, (T) result);
            }
        });
    }

    /**
     * 详情宣教处方
     */
    public void fetchDetailEducationPrescriptions(String type) {
        // Uses the same path shape as fetchEditEducationTemplate (/doctor/user/template/{value})
        // and the same bean type. This one also sets a cache key, although caching stays off.
        GetRequest getRequest = EasyHttp.get("/doctor/user/template"+"/"+type)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE);
        disposable = getRequest.execute(new SimpleCallBack<BaseEducationPrescriptionBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object object, BaseEducationPrescriptionBean result) {
                loadSuccess(object, (T) result, isRefresh);
            }
        });
    }

    /**
     * 宣教处方模板
     */
    public void fetchEducationPrescriptionsTemplate() {
        // Fetches the template catalogue with no path value and no query map.
        GetRequest getRequest = EasyHttp.get("/doctor/template")
                .cacheMode(CacheMode.NO_CACHE);
        disposable = getRequest.execute(new SimpleCallBack<UserEducationTemplateBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object object, UserEducationTemplateBean result) {
                loadSuccess(object, (T) result, isRefresh);
            }
        });
    }


    /**
     * 编辑宣教记录
     */
    public void fetchEditEducationTemplate(String id) {
        GetRequest getRequest = EasyHttp.get("/doctor/user/template/" + id)
                .cacheMode(CacheMode.NO_CACHE);
        disposable = getRequest.execute(new SimpleCallBack<BaseEducationPrescriptionBean>() {
            @Override
            public void onError(Object object, ApiException e) {
                loadFail(object, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object object, BaseEducationPrescriptionBean result) {
                loadSuccess(object, (T) result, isRefresh);
            }
        });
    }


    /**
     * 创建宣教记录
     */
    public void createEducationRecord(Map<String, Object> params) {
        PostRequest postRequest = EasyHttp.post("/doctor/user/template")
                .cacheMode(CacheMode.NO_CACHE);
        // The params map is serialized to JSON and sent as the raw request body rather than as
        // form fields, so its keys must match the JSON the server reads.
        postRequest.requestBody(RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.serialize(params)));
        disposable = postRequest.execute(new SimpleCallBack<ApiResult>() {
            @Override
            public void onError(Object object, ApiException e) {
                Logger.i("ApiException:" + e.getMessage());
                loadFail(object, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object object, ApiResult result) {
                // A response reaching onSuccess is not enough on its own: the write counts as done
                // only when the API code equals "OK". Any other code is passed to loadFail in its
                // text form, so the observer receives the code rather than a message.
                if (result.getCode().equals("OK")) {
                    UserEducationHttpStateBean stateBean = new UserEducationHttpStateBean();
                    // Mode 1 marks a create and editEducationRecord uses 2, so one observer of
                    // UserEducationHttpStateBean can tell which write finished.
                    stateBean.setMode(1);
                    loadSuccess(object, (T) stateBean, isRefresh);
                } else {
                    loadFail(object, String.valueOf(result.getCode()), isRefresh);
                }
            }
        });
    }

    /**
     * 编辑宣教记录
     */
    public void editEducationRecord(Map<String, Object> params, String id) {
        // Follows the same JSON-body and "OK" check as createEducationRecord, but sends a PUT to
        // the record's own path. For example, id "7" targets /doctor/user/template/7.
        PutRequest putRequest = EasyHttp.put("/doctor/user/template/" + id)
                .cacheMode(CacheMode.NO_CACHE);
        putRequest.requestBody(RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.serialize(params)));
        disposable = putRequest.execute(new SimpleCallBack<ApiResult>() {
            @Override
            public void onError(Object object, ApiException e) {
                Logger.i("ApiException:" + e.getMessage());
                loadFail(object, e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(Object object, ApiResult result) {
                if (result.getCode().equals("OK")) {
                    UserEducationHttpStateBean stateBean = new UserEducationHttpStateBean();
                    stateBean.setMode(2);
                    loadSuccess(object, (T) stateBean, isRefresh);
                } else {
                    loadFail(object, String.valueOf(result.getCode()), isRefresh);
                }
            }
        });
    }



    @Override
    public void cancel() {
        super.cancel();
        // The base class is cancelled first, then the subscription stored in disposable.
        EasyHttp.cancelSubscription(disposable);
    }

    /**
     * Left empty, so this model loads nothing by itself and waits for an explicit call.
     */
    @Override
    public void initLoad() {

    }
}
