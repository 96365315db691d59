/*
 * Fetches the home screen's data over HTTP with caching off: a banner card in the base load hook,
 * one page of news per fetchNews call, and the unread message count on demand. Every callback
 * reports through the base class's loadSuccess or loadFail, casting the bean to T, so listeners
 * receive all three result types on one channel. Each request's subscription is kept so that
 * cancel can stop all three along with the base class's own work.
 */
package com.dalriza.home.mvvmmodel;

import com.dalriza.base.config.UrlConfig;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.dalriza.home.bean.HomeNewsBean;
import com.dalriza.home.bean.HomeUnReadMsgBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 首页数据: banner, paged news and the unread message count. Each result is cast to T, so the
 * listener tells them apart by bean type.
 */
public class HomeModel<T> extends BasePagingModel<T> {
    /**
     * Each field holds the latest subscription of its request kind; a new call overwrites the
     * previous one.
     */
    private Disposable bannerDisposable;
    private Disposable newsDisposable;
    private Disposable countDisposable;

    /**
     * 首页banner
     */
    @Override
    protected void initLoad() {
        bannerDisposable = EasyHttp.get(UrlConfig.HTTP_URL_HOME_BANNER)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeBannerCardBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // isRefresh here is the inherited field, not a parameter, so the banner
                        // reports with whatever refresh state the base class holds.
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HomeBannerCardBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }

    /**
     * 首页资讯，分页加载
     *
     * @param params page and pageSize
     */
    public void fetchNews(Map<String, String> params, final boolean isRefresh) {
        newsDisposable = EasyHttp.get(UrlConfig.HTTP_URL_HOME_NEWS)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeNewsBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // The caller's isRefresh argument is passed through to the base class
                        // unchanged.
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HomeNewsBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }

    /**
     * 首页未读消息数
     */
    public void fetchUnReadCount() {
        countDisposable = EasyHttp.get(UrlConfig.HTTP_URL_HOME_BADGE_COUNT)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeUnReadMsgBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HomeUnReadMsgBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }

    /**
     * 取消订阅
     */
    @Override
    public void cancel() {
        // The base cancel runs first, then each stored request is cancelled.
        super.cancel();
        EasyHttp.cancelSubscription(bannerDisposable);
        EasyHttp.cancelSubscription(newsDisposable);
        EasyHttp.cancelSubscription(countDisposable);
    }
}
