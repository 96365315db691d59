/*
 * Loads one news article's detail by id over HTTP with caching off. It reports the
 * HomeNewsDetailBean, cast to T, through the base class's loadSuccess or loadFail.
 */
package com.dalriza.home.mvvmmodel;

import com.dalriza.base.config.UrlConfig;
import com.dalriza.base.model.BaseModel;
import com.dalriza.home.bean.HomeNewsDetailBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * 资讯详情
 */
public class HomeNewsDetailModel<T> extends BaseModel<T> {
    private Disposable disposable;

    @Override
    protected void initLoad() {
    }

    public void fetchNewsDetail(String id) {
        // The id becomes the last path segment; for example, id "15" requests the detail URL
        // followed by "/15".
        disposable = EasyHttp.get(UrlConfig.HTTP_URL_NEWS_DETAIL + "/" + id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeNewsDetailBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, HomeNewsDetailBean bean) {
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    /**
     * 取消订阅
     */
    @Override
    public void cancel() {
        super.cancel();
        // Only the subscription stored last is cancelled.
        EasyHttp.cancelSubscription(disposable);
    }
}
