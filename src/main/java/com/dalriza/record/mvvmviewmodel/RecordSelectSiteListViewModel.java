/*
 * Loads a paged list of sites from one of three endpoints chosen by mServiceModel: value 1 needs
 * no station, while 2 and 3 pass mStationId. tryToRefresh resets to page 1 and onLoadMore advances
 * the page, then both dispatch through the same selection, so both fields must be set before
 * either call. The model answers through onLoadFinish, which updates the view and hasNextPage, or
 * onLoadFail, which steps the page back.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.mvvmmodel.RecordSelectSiteListModel;
import com.dalriza.record.mvvmview.IRecordSelectSiteListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择机构页面
 */
public class RecordSelectSiteListViewModel extends MvmBaseViewModel<IRecordSelectSiteListView, RecordSelectSiteListModel> implements IPagingModelListener {
    public boolean hasNextPage = false;
    //分页查询的当前页
    public int mCurrentPage = 1;
    //分页查询的每页条数
    public int mPageSize = 20;

    // 1社区-2机构-3服务站
    public String mServiceModel = "";
    /**
     * Passed to the center and service requests; unused for the community request.
     */
    public String mStationId = "";

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordSelectSiteListModel();
        model.register(this);
    }


    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        // Any mServiceModel other than 1, 2 or 3, including empty, sends no request, though the
        // paging fields are still reset.
        if (!TextUtils.isEmpty(mServiceModel)) {
            if (mServiceModel.equals("1")) {
                requestHospitalCommunity();
            } else if (mServiceModel.equals("2")) {
                requestHospitalCenter(mStationId);
            } else if (mServiceModel.equals("3")) {
                requestHospitalService(mStationId);
            }
        }
    }


    /**
     * Reads mCurrentPage at call time, so calling it directly repeats whatever page the counter
     * holds.
     */
    public void requestHospitalCommunity() {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(mCurrentPage));
        maps.put("pageSize", String.valueOf(mPageSize));
        model.requestHospitalCommunity(maps);
    }

    public void requestHospitalCenter(String stationId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(mCurrentPage));
        maps.put("pageSize", String.valueOf(mPageSize));
        model.requestHospitalCenter(maps, stationId);
    }

    public void requestHospitalService(String stationId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(mCurrentPage));
        maps.put("pageSize", String.valueOf(mPageSize));
        model.requestHospitalService(maps, stationId);
    }

    @Override
    public void onLoadMore() {
        // Advanced before dispatch, whether or not mServiceModel selects an endpoint.
        mCurrentPage++;
        if (!TextUtils.isEmpty(mServiceModel)) {
            if (mServiceModel.equals("1")) {
                requestHospitalCommunity();
            } else if (mServiceModel.equals("2")) {
                requestHospitalCenter(mStationId);
            } else if (mServiceModel.equals("3")) {
                requestHospitalService(mStationId);
            }
        }
    }

    @Override
    public void onLoadFinish(Object result) {
        // A null result or detached view ends here, leaving hasNextPage unchanged.
        if (result == null || getPageView() == null) {
            return;
        }
        if (result instanceof HospitalSiteBean) {
            // An empty first page shows the empty state; an empty later page keeps the rows
            // already shown.
            if (mCurrentPage == 1) {
                getPageView().showContent();
                if (DataUtil.idNotNull(((HospitalSiteBean) result).getElements())) {
                    getPageView().onLoadingFinish((BaseCustomViewModel) result);
                } else {
                    getPageView().showEmpty();
                }
            } else {
                getPageView().showContent();
                if (DataUtil.idNotNull(((HospitalSiteBean) result).getElements())) {
                    getPageView().onLoadingFinish((BaseCustomViewModel) result);
                }
            }
            // Computed after the view is updated; example: page 1 of totalPage 1 gives false, page
            // 1 of 4 gives true.
            hasNextPage = mCurrentPage < ((HospitalSiteBean) result).getTotalPage();

        }

    }


    @Override
    public void onLoadFail(Object error) {
        // With no load-more flag, the page steps back whenever it is above 1; example: page 4
        // fails and the next load-more asks for 4 again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
        }
        if (getPageView() != null) {
            getPageView().showContent();
            ToastUtil.showToast(error.toString());
        }

    }
}
