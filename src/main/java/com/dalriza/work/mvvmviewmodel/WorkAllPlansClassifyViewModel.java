/*
 * Loads one status's plans page by page for a tab of the all-plans screen. initModel registers
 * this view model and fetches page 1. tryToRefresh and onLoadMore set mCurrentPage and send page,
 * pageSize and status to the model. The result callbacks update the paging state and pick the
 * content, empty, end-of-list or failure view. Call setType before initModel so the first request
 * uses the tab's status.
 */
package com.dalriza.work.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.dalriza.work.mvvmmodel.WorkAllPlansClassifyModel;
import com.dalriza.work.mvvmview.IWorkAddPlansClassifyView;

import java.util.HashMap;
import java.util.Map;

/**
 * 全部工作计划，按状态分类
 */
public class WorkAllPlansClassifyViewModel extends MvmBaseViewModel<IWorkAddPlansClassifyView, WorkAllPlansClassifyModel>
        implements IPagingModelListener {

    /**
     * Pages are 1-based. tryToRefresh resets the page to 1 and onLoadMore advances it.
     */
    public int mCurrentPage = 1;
    public boolean hasNextPage = false;//是否有下一页
    public int mPageSize = 20;
    /**
     * The status shown (FINISH, PENDING or OVERDUE); empty shows them all. Sent as "status".
     */
    public String type = "";

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    /**
     * Creates the model and loads the first page.
     */
    @Override
    public void initModel() {
        model = new WorkAllPlansClassifyModel<>();
        model.register(this);
        tryToRefresh();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        // Cleared here and set again from the first response.
        hasNextPage = false;
        initLoad();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onLoadFail steps it back so that a retry asks for the same
        // page.
        mCurrentPage++;
        initLoad();
    }

    private void initLoad() {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("page", String.valueOf(mCurrentPage));
        queryParams.put("pageSize", String.valueOf(mPageSize));
        // An empty type still sends the key, with an empty string as its value.
        queryParams.put("status", type);
        model.initLoad(queryParams);
    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() != null && data instanceof WorkMainPlansBean) {
            WorkMainPlansBean resData = (WorkMainPlansBean) data;
            if (!resData.getElements().isEmpty()) {
                // The server's page number wins; the last page ends load-more.
                mCurrentPage = resData.getPage();
                // Example: page 2 of totalPage 3 gives hasNextPage true; page 3 of 3 gives false
                // and ends load-more.
                hasNextPage = mCurrentPage < resData.getTotalPage();
                getPageView().onLoadingFinish(resData);
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else if (mCurrentPage == 1) {
                // An empty first page shows the empty state instead of content.
                getPageView().showEmpty();
            } else {
                hasNextPage = false;
                getPageView().onLoadMoreEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(Object error) {
        if (getPageView() == null) {
            return;
        }
        // A failed load-more rolls the page back, for example from 3 to 2, and keeps the list; a
        // failed first page shows the failure state.
        if (mCurrentPage > 1) {
            mCurrentPage--;
            getPageView().onLoadMoreFailure(String.valueOf(error));
        } else {
            getPageView().showFailure(String.valueOf(error));
        }
    }
}
