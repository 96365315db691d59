/*
 * Drives a paged list query for a view implementing IFollowClassifyView. tryToRefresh resets to
 * page 1 and calls initLoad, onLoadMore advances the counter, and both send page, pageSize and
 * type to the same model call, with results returning through onLoadFinish and onLoadFail. The
 * public fields hold the paging state, and the page number in each non-empty result overwrites
 * mCurrentPage. Set type before refreshing, since every request reads it.
 */
package com.galnelor.follow.mvvmviewmodel;

import com.galnelor.follow.bean.FollowClassifyBean;
import com.galnelor.follow.mvvmmodel.FollowClassifyModel;
import com.galnelor.follow.mvvmview.IFollowClassifyView;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 随访分类查询
 */
public class FollowClassifyViewModel extends MvmBaseViewModel<IFollowClassifyView, FollowClassifyModel>
        implements IPagingModelListener {

    /**
     * Page of the latest request; onLoadMore raises it before sending and onLoadFail lowers it
     * again after a failed load-more.
     */
    public int mCurrentPage = 1;
    public boolean hasNextPage = false;//是否有下一页
    public int mPageSize = 20;
    /**
     * Sent unchanged as the type query value on every request; empty by default.
     */
    public String type ="";

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new FollowClassifyModel<>();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        initLoad();
    }

    public void initLoad() {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("page", String.valueOf(mCurrentPage));
        queryParams.put("pageSize", String.valueOf(mPageSize));
        queryParams.put("type",type);
        model.initLoad(queryParams);
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("page", String.valueOf(mCurrentPage));
        queryParams.put("pageSize", String.valueOf(mPageSize));
        queryParams.put("type",type);
        model.initLoad(queryParams);
    }

    @Override
    public void onLoadFinish(Object data) {
        // Results arriving with no page view attached, or of any other type, are ignored.
        if (getPageView() != null && data instanceof FollowClassifyBean) {
            FollowClassifyBean resData = (FollowClassifyBean) data;
            if (DataUtil.idNotNull(resData.getElements())) {
                mCurrentPage = resData.getPage();
                // Example: page 2 with a totalPage of 3 leaves hasNextPage true; page 3 of 3 sets
                // it false and the view is told that load-more has ended.
                hasNextPage = mCurrentPage < resData.getTotalPage();
                getPageView().onLoadingFinish(resData);
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else if (mCurrentPage > 1) {
                // A load-more page without elements ends load-more and keeps the loaded list.
                hasNextPage = false;
                getPageView().onLoadMoreEmpty();
            } else {
                // A first page without elements shows the empty state.
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(Object data) {
        // A failed load-more rolls back the page counter and keeps the loaded list; a failed first
        // load shows the empty state.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        } else {
            getPageView().showEmpty();
        }
    }
}
