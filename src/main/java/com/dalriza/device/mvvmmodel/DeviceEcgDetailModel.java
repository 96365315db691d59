/*
 * Model that fetches a parsed ECG report with a GET to /patient/equipment/third/result, sending
 * the map as query parameters and parsing the reply into an EcgParseReportBean for loadSuccess.
 * cancel also cancels the stored request.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.device.bean.EcgParseReportBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class DeviceEcgDetailModel<T> extends BaseModel<T> {
    @Override
    protected void initLoad() {

    }

    private Disposable disposable;

    public void fetchEcgDetailInfo(HashMap<String, String> map) {
        disposable = EasyHttp.get("/patient/equipment/third/result")
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<EcgParseReportBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Unlike the other models here, the failure message is the whole
                        // ApiException serialized to JSON, not just its message.
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, EcgParseReportBean ecgParseReportBean) {
                        loadSuccess(tag, (T) ecgParseReportBean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
