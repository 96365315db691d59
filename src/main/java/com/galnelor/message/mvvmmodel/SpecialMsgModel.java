/*
 * Loads pages of chat sessions from /doctor/chat/session and reports them through the paging base
 * class. initLoad is empty, so refresh starts the first load: it sets isRefresh and fetches page 1
 * of 20 into disposable. onLoadMore fetches with the caller's params into disposableMore, and
 * cancel stops the latest request held in each field.
 */
package com.galnelor.message.mvvmmodel;

import com.galnelor.message.bean.MessageSpeciMegBean;
import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SpecialMsgModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private Disposable disposableMore;

    @Override
    protected void initLoad() {

    }
    /**
     * 获取更多数据
     */
    public void onLoadMore(Map<String,String> params){
        // NO_CACHE is set only on this request; refresh sets no mode, so the library default
        // applies there, keyed by the class name.
        disposableMore = EasyHttp.get("/doctor/chat/session").params(params)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessageSpeciMegBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, MessageSpeciMegBean data) {
                        loadSuccess(tag,(T) data,isRefresh);
                    }
                });
    }

    /**
     * 重新刷新
     */
    public void refresh(){
        // The flag is set before the request so that both callbacks report the result as a
        // refresh.
        isRefresh = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(20));
        disposable = EasyHttp.get("/doctor/chat/session").params(params)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<MessageSpeciMegBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, MessageSpeciMegBean data) {
                        loadSuccess(tag,(T) data,isRefresh);
                    }
                });
    }
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposableMore);
    }
}
