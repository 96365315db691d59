/*
 * Creates a work plan by posting the given map as a JSON body to /doctor/task, with caching off.
 * Outcomes go to the base model: success passes an empty WorkCreatePlansBean, and failure passes
 * either the exception message or a fixed failure text. The request's disposable is kept so that
 * cancel can stop it.
 */
package com.dalriza.work.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.work.bean.WorkCreatePlansBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkAddPlansModel<T> extends BaseModel<T> {
    private Disposable disposable;

    @Override
    protected void initLoad() {
    }

    public void createWorkPlans(Map<String,String> params){
        // Every entry of params goes into the JSON body; none is sent as a query parameter.
        String serializeMap = JsonUtils.serialize(params);
        disposable = EasyHttp.post("/doctor/task")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"),serializeMap))
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag,ApiException e) {
                        loadFail(tag,e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag,ApiResult result) {
                        // Only the code "OK" counts as success. Any other code calls loadFail, whose
                        // listener shows the toast.
                        if(result.getCode().equals("OK")){
                            // The response body is not passed on; a new empty bean only marks that
                            // creation succeeded.
                            loadSuccess(tag,(T)new WorkCreatePlansBean());

                        } else {
                            loadFail(tag,"添加失败");

                        }
                    }
                });
    }

    /**
     * 取消订阅
     */
    @Override
    public void cancel() {
        super.cancel();
        // Only the latest request is held, so a second createWorkPlans call before cancel replaces
        // the earlier disposable.
        EasyHttp.cancelSubscription(disposable);
    }
}
