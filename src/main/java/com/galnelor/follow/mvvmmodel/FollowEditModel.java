/*
 * Creates or modifies a follow-up over EasyHttp with the params map as the JSON body. Success is
 * signalled by bean type rather than by a field: FollowCreateFollowRecordBean after a create,
 * FollowModifyFollowRecordBean after a modify.
 */
package com.galnelor.follow.mvvmmodel;

import com.galnelor.follow.bean.FollowCreateFollowRecordBean;
import com.galnelor.follow.bean.FollowModifyFollowRecordBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FollowEditModel<T> extends BaseModel<T> {

    private Disposable disposable;
    private Disposable modifyDisposable;

    @Override
    protected void initLoad() {

    }

    /*创建随访信息*/
    public void createFollowUp(Map<String, String> params) {
        disposable = EasyHttp.post("/doctor/follow")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object followUpId) {
                        // The server's reply is not read, and any success yields a fresh empty
                        // bean whose type alone signals a finished create.
                        loadSuccess(tag, (T) new FollowCreateFollowRecordBean());
                    }
                });
    }

    /*修改随访信息*/
    public void modifyFollowUp(Map<String, String> params) {
        // The map must contain followId, which picks the record in the path and also goes out in
        // the body, since the whole map is serialized. A missing key puts the text null in the
        // path.
        modifyDisposable = EasyHttp.put("/doctor/follow/" + params.get("followId"))
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object followUpId) {
                        // As with create, the reply is ignored and the bean type marks a finished
                        // modify.
                        loadSuccess(tag, (T) new FollowModifyFollowRecordBean());
                    }
                });
    }

    @Override
    public void cancel() {
        // Base cleanup runs first, then the subscription in disposable is cancelled.
        super.cancel();

        EasyHttp.cancelSubscription(disposable);
    }
}
