/*
 * Loads paged transfer records filtered by status, plus a separate filtered request, and maps the
 * model's results to view states. tryToRefresh resets paging and calls requestDatas, which checks
 * the network before asking the model. onLoadMore advances the page and sets mLoadingMore, so the
 * result handlers can roll the page back. On a non-empty result, onLoadFinish adopts the page
 * number the server reports and derives hasNextPage from it. The view model is the model's
 * listener from initModel until detachUi.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.mvvmmodel.RecordMainClassifyModel;
import com.dalriza.record.mvvmview.IRecordMainClassifyView;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class RecordMainClassifyViewModel extends MvmBaseViewModel<IRecordMainClassifyView, RecordMainClassifyModel> implements IPagingModelListener {
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    public String keyWord = "";
    /**
     * Sent as the status parameter with each main and load-more request; empty by default.
     */
    public String status = "";
    /**
     * True from onLoadMore until the next finish or fail callback, which uses it to decide whether
     * to undo the page increment.
     */
    private boolean mLoadingMore = false;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordMainClassifyModel();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        //刷新
        mCurrentPage = 1;
        hasNextPage = false;
        mLoadingMore = false;
        requestDatas();
    }

    public void filterCase(Map<String, String> params) {
        if (getPageView() != null) {
            getPageView().showLoading();
        }
        // The caller's params are passed as given, without the page, pageSize or status values
        // this class keeps.
        model.requestFilter(params);
    }

    public void requestDatas() {
        // Without a network the request is not sent and the view shows a failure message; paging
        // stays as tryToRefresh left it.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("status", status);
        model.requestMainDatas(params);
    }


    @Override
    public void onLoadMore() {
        mCurrentPage += 1;
        mLoadingMore = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("status", status);
        // Load-more goes through the model's onLoadMore with an explicit path rather than through
        // requestMainDatas.
        model.onLoadMore(params, "/doctor/transfer/record");
    }

    /**
     * 页面一级分类的数据请求
     */
    @Override
    public void onLoadFinish(Object data) {
        // The flag is read and cleared before the view check, so it is reset even when the view is
        // gone and the result is dropped.
        boolean loadingMore = mLoadingMore;
        mLoadingMore = false;
        if (getPageView() == null) return;
        if (data instanceof RecordTransferMainClassifyBean) {
            RecordTransferMainClassifyBean classifyBean = ((RecordTransferMainClassifyBean) data);
            if (DataUtil.idNotNull(classifyBean.getElements())) {
                // The server's page number replaces the local one, so hasNextPage is measured
                // against what was actually returned.
                mCurrentPage = classifyBean.getPage();
                hasNextPage = mCurrentPage < classifyBean.getTotalPage();
                getPageView().onLoadingFinish(((RecordTransferMainClassifyBean) data));
                Logger.i("showContent");
                getPageView().showContent();
            } else {
                //空数据
                if (mCurrentPage == 1) {
                    Logger.i("showEmpty");
                    getPageView().showEmpty();
                }
                // An empty page after load-more steps back, so the next load-more asks for the
                // same page again. Example: page 3 comes back empty and mCurrentPage returns to 2.
                if (loadingMore) {
                    mCurrentPage -= 1;
                }
            }
        }
    }

    @Override
    public void onLoadFail(Object data) {
        // A failed load-more undoes its increment; a failed refresh leaves the page at 1.
        if (mLoadingMore) {
            mCurrentPage -= 1;
            mLoadingMore = false;
        }
        getPageView().showContent();
    }
}
