/*
 * Creates or updates a follow-up by sending the given map as a JSON body. Creating POSTs to
 * /doctor/follow, and modifying PUTs to /doctor/follow/{followId}. Each request keeps its own
 * disposable, so cancel stops both. On success the response is dropped and loadSuccess gets a new
 * empty bean. Its type, WorkCreateFollowBean or WorkModifyFollowBean, is all that tells the two
 * outcomes apart. Errors go to loadFail with the exception message.
 */
package com.dalriza.work.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.work.bean.WorkCreateFollowBean;
import com.dalriza.work.bean.WorkModifyFollowBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkEditPlansModel<T> extends BaseModel<T> {
    private Disposable disposable;
    private Disposable modifyDisposable;

    @Override
    protected void initLoad() {
    }

    public void createFollowUp(Map<String,String> params){
        String serializeMap = JsonUtils.serialize(params);
        disposable = EasyHttp.post("/doctor/follow")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"),serializeMap))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag,ApiException e) {
                        loadFail(tag,e.getMessage());
                    }

                    // Unlike WorkAddPlansModel, no result code is checked here: any response the
                    // callback treats as success reaches loadSuccess.
                    @Override
                    public void onSuccess(Object tag,Object o) {
                        loadSuccess(tag,(T)new WorkCreateFollowBean());

                    }
                });
    }

    public void modifyFollowUp(Map<String,String> params){
        String serializeMap = JsonUtils.serialize(params);
        // followId is read from params for the path and also stays in the body, because the whole
        // map is serialized; without that key the path ends in the text null.
        modifyDisposable = EasyHttp.put("/doctor/follow/"+params.get("followId"))
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"),serializeMap))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag,ApiException e) {
                        loadFail(tag,e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag,Object o) {
                        loadSuccess(tag,(T)new WorkModifyFollowBean());

                    }
                });
    }

    /**
     * 取消订阅
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(modifyDisposable);
    }
}
