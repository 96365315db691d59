/*
 * Loads transfer records for the record module with one POST of a JSON body and several GETs for
 * the main, waiting, record and next-page lists. Each GET moves the keyWord entry into the URL
 * path and sends the remaining entries as query parameters. Each result goes to loadSuccess as T,
 * or its message goes to loadFail, together with the inherited isRefresh flag. The POST keeps its
 * own Disposable, so list fetches never replace it, and cancel() releases both handles; all the
 * list fetches share the other field.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.bean.RecordTransferRecodeClassifyBean;
import com.dalriza.record.bean.RecordTransferWaitClassifyBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecordMainModel<T> extends BasePagingModel<T> {

    private Disposable disposable;
    /**
     * This is kept apart from disposable so that starting a list fetch does not lose the handle to
     * a transfer POST that is still in flight.
     */
    private Disposable transferDisposable;


    @Override
    protected void initLoad() {

    }


    public void requestTransfer(Map<String, String> params){
        // Here params are turned into a JSON body, not sent as query parameters.
        transferDisposable = EasyHttp.post("/doctor/transfer/record")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean bean) {
                        // The instanceof test fails only for a null bean, and in that case nothing
                        // is reported to observers.
                        if (bean instanceof RecordTransferMainClassifyBean) {
                            loadSuccess(tag, (T) bean, isRefresh);
                        }
                    }
                });
    }


    public void requestMainDatas(Map<String, String> params) {
        // keyWord is sent as a path segment, not as a query parameter
        String url = "/doctor/transfer/record/" + params.get("keyWord");
        // Removing the key changes the caller's map. For {keyWord=abc, page=1} the request becomes
        // GET /doctor/transfer/record/abc with page=1 as its only parameter; a missing keyWord is
        // concatenated as the text null.
        params.remove("keyWord");

        disposable = EasyHttp.get(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean bean) {
                        // A null bean fails this test and is dropped without any call to
                        // loadSuccess or loadFail.
                        if (bean instanceof RecordTransferMainClassifyBean) {
                            loadSuccess(tag, (T) bean, isRefresh);
                        }
                    }
                });
    }

    public void requestWaitDatas(Map<String, String> params) {
        String url = "/doctor/transfer/record/" + params.get("keyWord");
        params.remove("keyWord");

        // This is the only list method that cancels the pending request in disposable before
        // replacing it, so a main, record or load-more fetch still in flight is abandoned.
        EasyHttp.cancelSubscription(disposable);
        disposable = EasyHttp.get(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferWaitClassifyBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferWaitClassifyBean bean) {
                        if (bean instanceof RecordTransferWaitClassifyBean) {
                            loadSuccess(tag, (T) bean, isRefresh);
                        }
                    }
                });
    }

    public void requestRecordDatas(Map<String, String> params) {
        String url = "/doctor/transfer/record/" + params.get("keyWord");
        params.remove("keyWord");

        disposable = EasyHttp.get(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferRecodeClassifyBean>() {

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferRecodeClassifyBean bean) {
                        if (bean instanceof RecordTransferRecodeClassifyBean) {
                            loadSuccess(tag, (T) bean, isRefresh);
                        }
                    }
                });
    }

    public void onLoadMore(Map<String, String> params) {
        String url = "/doctor/transfer/record/" + params.get("keyWord");
        // This step mutates the caller's map in the same way as the other list methods, so keyWord
        // must be put back into the map before it is reused.
        params.remove("keyWord");

        // Parsed as the same page type as requestMainDatas, with no null check.
        disposable = EasyHttp.get(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean model) {
                        loadSuccess(tag, (T) model, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        // The base cancel runs before either request handle is released.
        super.cancel();
        // Both the list and the transfer requests are cancelled here.
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(transferDisposable);
    }

}
