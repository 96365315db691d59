/*
 * Sends follow-up create, fetch and modify requests over EasyHttp and hands each outcome to the
 * base model's loadSuccess or loadFail. Create and modify send the params map as a JSON body. Both
 * answer with a FollowCreateFollowRecordBean whose mode tells them apart: 0 after a create, 1
 * after a modify. Fetch passes the parsed FollowVO through unchanged.
 */
package com.galnelor.follow.mvvmmodel;

import com.galnelor.follow.bean.FollowCreateFollowRecordBean;
import com.dalriza.base.bean.FollowVO;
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

public class FollowAddModel<T> extends BaseModel<T> {

    /**
     * Holds the subscription of the latest create or fetch call; each of those calls overwrites
     * it.
     */
    private Disposable disposable;
    /**
     * Holds the subscription of the latest modify call.
     */
    private Disposable modifyDisposable;

    @Override
    protected void initLoad() {

    }

    /*创建随访*/
    public void createFollowUp(Map<String, String> params) {
        // Caching is off so every create reaches the server, and the map is serialized as the
        // entire JSON body.
        disposable = EasyHttp.post("/doctor/follow")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult o) {
                        // Success is reported only for the code "OK". Any other code is reported
                        // through loadFail.
                        if (o.getCode().equals("OK")) {
                            FollowCreateFollowRecordBean bean = new FollowCreateFollowRecordBean();
                            // Mode 0 marks this result as a create, so a receiver with one success
                            // path can tell it from a modify.
                            bean.setMode(0);

                            loadSuccess(tag, (T) bean);
                        } else {
                            loadFail(tag, o.getMsg());
                        }
                    }
                });
    }

    /*获取单个随访信息*/
    public void fetchSpecialFollow(String followUpId) {
        // The id is appended as the last path segment, and the response is parsed straight into
        // FollowVO with no code check.
        disposable = EasyHttp.get("/doctor/follow/" + followUpId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<FollowVO>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, FollowVO followVO) {
                        // The cast to T is unchecked, so the caller's T must accept a FollowVO.
                        loadSuccess(tag, (T) followVO);
                    }
                });
    }

    /*修改随访*/
    public void modifyFollowUp(Map<String, String> params, String followId) {
        // followId is the last path segment of the PUT. The body carries only the params map.
        modifyDisposable = EasyHttp.put("/doctor/follow/" + followId)
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult o) {
                        if (o.getCode().equals("OK")) {
                            FollowCreateFollowRecordBean bean = new FollowCreateFollowRecordBean();
                            // Mode 1 marks a modify; otherwise the handling matches
                            // createFollowUp.
                            bean.setMode(1);

                            loadSuccess(tag, (T) bean);
                        } else {
                            loadFail(tag, o.getMsg());
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        // The base cleanup runs first, then the request held in disposable is released.
        super.cancel();

        EasyHttp.cancelSubscription(disposable);
    }

}
