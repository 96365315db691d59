/*
 * Loads pages of push records from /doctor/push/record/equipment and posts read marks, reporting
 * load results through the paging base class. initLoad fetches page 1 with 20 items into
 * disposable. onLoadMore and the read-mark POST both store into disposableMore, so a later call
 * replaces the earlier handle. refresh sets isRefresh and reruns initLoad, and cancel stops the
 * latest request held in each field after the base cancel.
 */
package com.galnelor.message.mvvmmodel;

import com.galnelor.message.bean.MessagePushMsgBean;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PushMsgModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private Disposable disposableMore;

    @Override
    protected void initLoad() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(20));
        // Page 1 and size 20 are fixed here, while onLoadMore sends whatever paging params the
        // caller supplies.
        disposable = EasyHttp.get("/doctor/push/record/equipment").params(params)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessagePushMsgBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, MessagePushMsgBean data) {
                        loadSuccess(tag,(T) data,isRefresh);
                    }
                });
    }

    /**
     * 标记推送记录为已读
     */
    public void onPushAlread(Map<String,String> param){
        // Both callbacks are empty, so neither outcome reaches observers; the call also replaces
        // any pending load-more handle in disposableMore.
        disposableMore = EasyHttp.post("/doctor/push/record/read")
                .requestBody(RequestBody.create(MediaType.parse("application/json"),JsonUtils.serialize(param)))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object tag, Object value) {

                    }
                });
    }

    /**
     * 加载更多
     */
    public void onLoadMore(Map<String,String> params){
        // No cacheMode is set, so the library's default mode applies here, unlike initLoad's
        // NO_CACHE.
        disposableMore = EasyHttp.get("/doctor/push/record/equipment").params(params)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<MessagePushMsgBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, MessagePushMsgBean data) {
                        loadSuccess(tag,(T) data,isRefresh);
                    }
                });
    }

    /**
     * 刷新数据
     */
    public void refresh(){
        // The flag is set before the request so that both callbacks see true; nothing in this
        // class sets it back to false.
        isRefresh = true;
        initLoad();
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposableMore);
    }
}
