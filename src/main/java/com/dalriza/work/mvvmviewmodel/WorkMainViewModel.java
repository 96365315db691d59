package com.dalriza.work.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.work.bean.WorkMainCancelPlansBean;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.dalriza.work.mvvmmodel.WorkMainModel;
import com.dalriza.work.mvvmview.IWorkMainView;

import java.util.HashMap;
import java.util.Map;

/**
 * 工作计划首页: the plans of the day queryDate, page by page, and cancelling a plan.
 */
public class WorkMainViewModel extends MvmBaseViewModel<IWorkMainView, WorkMainModel> implements IPagingModelListener {

    /**
     * Shows the loading dialog for the next load; the screen clears it for pulls and while hidden.
     */
    public boolean isShowLoadingDialog = true;
    /**
     * The day shown, as epoch milliseconds of any moment in it.
     */
    public long queryDate = System.currentTimeMillis();
    public int mCurrentPage = 1;
    public boolean hasNextPage = false;
    public int mPageSize = 20;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    /**
     * Creates the model once and loads the first page; the screen calls it on every resume.
     */
    @Override
    public void initModel() {
        if (model == null) {
            model = new WorkMainModel<>();
            model.register(this);
        }
        tryToRefresh();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        initLoad();
    }

    public void initLoad() {
        if (isShowLoadingDialog && getPageView() != null) {
            getPageView().startDialogLoading();
        }
        model.onLoadCalendarFilter(queryParams());
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        model.onLoadCalendarFilter(queryParams());
    }

    private Map<String, String> queryParams() {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("page", String.valueOf(mCurrentPage));
        queryParams.put("pageSize", String.valueOf(mPageSize));
        queryParams.put("queryDate", String.valueOf(queryDate));
        return queryParams;
    }

    /**
     * @param params id, and cancelReason for a customer's plan
     */
    public void requestCancelPlans(Map<String, String> params) {
        model.requestCancelPlans(params);
    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() == null) {
            return;
        }
        getPageView().stopDialogLoading();
        if (data instanceof WorkMainPlansBean) {
            WorkMainPlansBean bean = (WorkMainPlansBean) data;
            if (bean.getPage() > 0) {
                mCurrentPage = bean.getPage();
            }
            hasNextPage = mCurrentPage < bean.getTotalPage();
            getPageView().onLoadingFinish(bean);
            if (mCurrentPage == 1 && bean.getElements().isEmpty()) {
                getPageView().showEmpty();
            } else {
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            }
        } else if (data instanceof WorkMainCancelPlansBean) {
            // The cancelled plan leaves the day's list: load it again from the first page.
            tryToRefresh();
        }
    }

    @Override
    public void onLoadFail(Object error) {
        if (getPageView() == null) {
            return;
        }
        getPageView().stopDialogLoading();
        if (mCurrentPage > 1) {
            mCurrentPage--;
            getPageView().onLoadMoreFailure(String.valueOf(error));
        } else {
            getPageView().showFailure(String.valueOf(error));
        }
    }
}
