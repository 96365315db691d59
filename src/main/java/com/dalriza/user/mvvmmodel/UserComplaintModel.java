/*
 * Posts a complaint report to /public/report as a JSON body built from the caller's map. It then
 * forwards the ApiResult or the error message to the base model's loadSuccess or loadFail. The
 * single disposable field lets cancel unsubscribe the request.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserComplaintModel<T> extends BaseModel<T> {

    private Disposable disposable;


    /**
     * The map's values are typed Object, so they may be nested or non-string, and JsonUtils
     * decides how each one is written into the body.
     */
    public void postComplaint(Map<String, Object> body) {

        disposable = EasyHttp.post("/public/report")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());

                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult data) {
                        loadSuccess(tag, (T) data);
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
