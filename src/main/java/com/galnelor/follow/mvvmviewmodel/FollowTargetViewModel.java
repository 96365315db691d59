/*
 * Loads one patient's follow-up list page by page for a view implementing IFollowTargetView. Each
 * request passes patientUserId to the model together with page and pageSize. initModel registers
 * this object with the model and immediately calls tryToRefresh, so patientUserId must be set
 * before initModel runs for the first request to carry it. Unlike the classify list, an empty
 * result always shows the empty state, even during load-more.
 */
package com.galnelor.follow.mvvmviewmodel;

import com.galnelor.follow.bean.FollowClassifyBean;
import com.galnelor.follow.mvvmmodel.FollowTargetModel;
import com.galnelor.follow.mvvmview.IFollowTargetView;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class FollowTargetViewModel extends MvmBaseViewModel<IFollowTargetView, FollowTargetModel> implements IPagingModelListener {

    public int mCurrentPage = 1;
    public boolean hasNextPage = false;//是否有下一页
    public int mPageSize = 20;

    public String patientUserId = "";

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new FollowTargetModel<>();
        model.register(this);
        tryToRefresh();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        // Offline, the counter is still reset to page 1, and the view shows a failure message in
        // place of a request.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (getPageView() != null) {
                getPageView().showFailure("请检查网络是否连接");
            }
            return;
        }
        initLoad();
    }

    public void initLoad() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        model.fetchPatientFollow(map, patientUserId);
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        model.fetchPatientFollow(map, patientUserId);
    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() != null && data instanceof FollowClassifyBean) {
            FollowClassifyBean resData = (FollowClassifyBean) data;
            if (DataUtil.idNotNull(resData.getElements())) {
                mCurrentPage = resData.getPage();
                // Example: page 1 with a totalPage of 1 gives hasNextPage false, so load-more is
                // closed right after the first page.
                hasNextPage = mCurrentPage < resData.getTotalPage();
                getPageView().onLoadingFinish(resData);
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                // This also runs for an empty load-more page, and mCurrentPage then keeps its
                // raised value.
                getPageView().showEmpty();
            }
        }
    }

    /**
     * Failures leave the view state untouched; a failed load-more steps the page counter back.
     */
    @Override
    public void onLoadFail(Object data) {
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }
}
