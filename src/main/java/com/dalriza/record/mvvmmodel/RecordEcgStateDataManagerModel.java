/*
 * Fetches blood-pressure management data from the doctor equipment endpoint with a single GET that
 * sends the caller's parameters and uses no caching. The parsed RecordEcgDataItemBean is delivered
 * as T through loadSuccess, or the exception message through loadFail.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.record.bean.RecordEcgDataItemBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RecordEcgStateDataManagerModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    /**
     * This method is empty, so a load-more request does nothing in this model.
     */
    public void onLoadMore(Map<String, String> loadMoreParams) {

    }

    public void fetchEcgDatasList(Map<String, String> params) {
        disposable = EasyHttp.get("/doctor/equipment/bloodPressure/management")
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordEcgDataItemBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Only the exception's message text is forwarded as the failure payload.
                        loadFail(tag,e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, RecordEcgDataItemBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // This releases the request started by the last call to fetchEcgDatasList.
        EasyHttp.cancelSubscription(disposable);
    }
}
