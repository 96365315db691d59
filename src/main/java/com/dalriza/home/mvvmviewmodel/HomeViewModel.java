/*
 * Loads home-screen data through HomeModel and turns the model's callbacks into view calls.
 * initModel must run first: it creates the model, registers this as its listener and calls
 * getCacheDataAndLoad. Every other request method goes through that model. mCurrentPage is shared
 * by the paging calls and both result handlers, which move it forward or back.
 */
package com.dalriza.home.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.home.bean.HomeNewsBean;
import com.dalriza.home.mvvmmodel.HomeModel;
import com.dalriza.home.mvvmview.IHomeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页: the banner loads with initModel, the news list page by page, the unread count on demand.
 */
public class HomeViewModel extends MvmBaseViewModel<IHomeView, HomeModel> implements IPagingModelListener {

    public int mCurrentPage = 1;
    public boolean hasNextPage = false;//是否有下一页
    public int mPageSize = 10;

    @Override
    public void detachUi() {
        super.detachUi();
        // Detaching before initModel leaves model null, so the check avoids a crash.
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new HomeModel<>();
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void fetchUnReadCount() {
        // model is set only in initModel, so calling this earlier throws a NullPointerException.
        model.fetchUnReadCount();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        fetchNews(true);
    }

    @Override
    public void onLoadMore() {
        // The counter moves forward before the request; onLoadFail moves it back.
        mCurrentPage++;
        fetchNews(false);
    }

    private void fetchNews(boolean isRefresh) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("page", String.valueOf(mCurrentPage));
        queryParams.put("pageSize", String.valueOf(mPageSize));
        model.fetchNews(queryParams, isRefresh);
    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() == null) {
            return;
        }
        if (data instanceof HomeNewsBean) {
            HomeNewsBean news = (HomeNewsBean) data;
            // The server's page number wins; the last page ends load-more.
            if (news.getPage() > 0) {
                mCurrentPage = news.getPage();
            }
            // For example, page 3 of totalPage 3 gives false, and totalPage 0 also gives false.
            hasNextPage = mCurrentPage < news.getTotalPage();
            getPageView().showContent();
            getPageView().onLoadingFinish(news);
            // A single first page never reports that load-more is empty.
            if (!hasNextPage && mCurrentPage > 1) {
                getPageView().onLoadMoreEmpty();
            }
        } else if (data instanceof BaseCustomViewModel) {
            // Other beans pass straight to the view and leave the paging state unchanged.
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object error) {
        if (getPageView() == null) {
            return;
        }
        String msg = String.valueOf(error);
        // A failed further page steps the counter back so the next pull asks for it again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
            getPageView().onLoadMoreFailure(msg);
        } else {
            getPageView().showFailure(msg);
        }
    }
}
