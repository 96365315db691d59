/*
 * Drives a paged push-message list. On creation it builds a PushMsgModel, registers itself as that
 * model's listener and refreshes the first page at once. The model answers through onLoadFinish or
 * onLoadFail. mCurrentPage, hasNextPage and mLoadingMore are shared between the request methods
 * and these callbacks, and mLoadingMore tells a callback whether the answer belongs to a load
 * more. alreadPushMsg sends a single id to the model apart from paging.
 */
package com.galnelor.message.mvvmviewmodel;

import com.galnelor.message.bean.MessagePushMsgBean;
import com.galnelor.message.mvvmmodel.PushMsgModel;
import com.galnelor.message.mvvmview.IPushMsgView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class PushMsgViewModel extends MvmBaseViewModel<IPushMsgView, PushMsgModel> implements IPagingModelListener {
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    /**
     * Only onLoadMore sets this; any answer or refresh clears it, so onLoadFail knows whether to
     * step the page back.
     */
    private boolean mLoadingMore = false;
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
        model = new PushMsgModel<>();
        model.register(this);
        tryToRefresh();
    }

    @Override
    public void tryToRefresh() {
        // State is reset before the request, so the answer is read as a first page.
        mLoadingMore = false;
        mCurrentPage = 1;
        hasNextPage = false;
        model.refresh();
    }

    public void alreadPushMsg(String id){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        model.onPushAlread(map);
    }
    @Override
    public void onLoadFinish(Object result) {
        mLoadingMore = false;
        if (getPageView() != null) {
            if (result instanceof MessagePushMsgBean) {
                MessagePushMsgBean mRecordBean = (MessagePushMsgBean) result;
                if (DataUtil.idNotNull(mRecordBean.getElements())) {
                    // The page number comes from the answer itself: page 2 of totalPage 3 gives
                    // hasNextPage true, and page 3 of 3 gives false.
                    mCurrentPage = mRecordBean.getPage();
                    hasNextPage = mCurrentPage < mRecordBean.getTotalPage();
                    getPageView().showContent();
                    Logger.i("有没有更多:" + hasNextPage);
                    if (!hasNextPage) {
                        getPageView().onLoadMoreEmpty();
                    }
                } else if (mCurrentPage == 1) {
                    getPageView().showEmpty();
                }
            }

            // Runs for every answer while a view is attached, including empty or non-push results.
            getPageView().onLoadingFinish((BaseCustomViewModel) result);
        }
    }

    @Override
    public void onLoadFail(Object result) {
        // A failed load more steps the page counter back; only a failed first page shows the empty state.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        } else {
            getPageView().showEmpty();
        }
    }

    @Override
    public void onLoadMore() {
        mLoadingMore = true;
        mCurrentPage++;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        model.onLoadMore(map);
    }

}
