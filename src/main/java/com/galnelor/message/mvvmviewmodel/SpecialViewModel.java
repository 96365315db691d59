/*
 * Drives a paged special-message list. It creates a SpecialMsgModel, registers as its listener and
 * refreshes the first page at once, then handles each answer in onLoadFinish or onLoadFail.
 * onLoadMore and the callbacks share mCurrentPage and hasNextPage: onLoadMore steps the page
 * before asking, and the callbacks either take the page from the answer or undo that step.
 */
package com.galnelor.message.mvvmviewmodel;

import com.galnelor.message.bean.MessageSpeciMegBean;
import com.galnelor.message.mvvmmodel.SpecialMsgModel;
import com.galnelor.message.mvvmview.ISpecialMsgView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class SpecialViewModel extends MvmBaseViewModel<ISpecialMsgView, SpecialMsgModel> implements IPagingModelListener {
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new SpecialMsgModel<>();
        model.register(this);
        tryToRefresh();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        model.refresh();
    }

    @Override
    public void onLoadFinish(Object result) {
        if (getPageView() != null) {
            // Content is shown before the result is checked, so an empty first page switches to
            // content and then to the empty state.
            getPageView().showContent();
            if (result instanceof MessageSpeciMegBean) {
                MessageSpeciMegBean mRecordBean = (MessageSpeciMegBean) result;
                if (DataUtil.idNotNull(mRecordBean.getElements())) {
                    mCurrentPage = mRecordBean.getPage();
                    hasNextPage = mCurrentPage < mRecordBean.getTotalPage();
                    if (!hasNextPage) {
                        getPageView().onLoadMoreEmpty();
                    }
                    // The view gets the result only when it has elements.
                    getPageView().onLoadingFinish((BaseCustomViewModel) result);
                } else if (mCurrentPage == 1) {
                    getPageView().showEmpty();
                }
            }
        }
    }

    @Override
    public void onLoadFail(Object result) {
        // The guard keeps the counter at 1 or above: a failed page 3 goes back to 2, and a failed
        // first page stays at 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The failure value must be a String, or this cast throws ClassCastException.
        getPageView().showFailure((String)result);
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        model.onLoadMore(map);
    }

}
