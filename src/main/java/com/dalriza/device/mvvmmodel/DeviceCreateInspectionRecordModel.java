package com.dalriza.device.mvvmmodel;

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

/**
 * Model that posts a record to a URL carried inside the params map itself. createInspetRecode
 * takes the url entry out and serializes the remaining entries as a JSON body. It hands the raw
 * response to loadSuccess cast to T, or the exception message to loadFail.
 */
public class DeviceCreateInspectionRecordModel<T> extends BaseModel<T> {

    @Override
    protected void initLoad() {

    }

    private Disposable disposable;

    public void createInspetRecode(Map<String,String> params) {
        String url=params.get("url");
        // Removed so the target URL does not also appear in the JSON body, which changes the
        // caller's map.
        params.remove("url");
        disposable = EasyHttp.post(url)
                .requestBody(RequestBody.create(MediaType.parse("application/json"),JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object deviceInspectRecodeBean) {
                        // The response object is passed through unparsed, with an unchecked cast.
                        loadSuccess(tag, (T) deviceInspectRecodeBean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
