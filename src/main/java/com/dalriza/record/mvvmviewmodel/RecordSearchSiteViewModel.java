/*
 * Runs a name search over hospital sites with paging, and also forwards doctor-info and
 * physical-exam-state requests to the same model. Refresh and load-more both build their request
 * from createRequestParams, so the page counter must be changed before that call. The model
 * reports each result to onLoadFinish, which branches on the result's type, and failures to
 * onLoadFail, which rolls back a failed load-more.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.mvvmmodel.RecordSearchSiteModel;
import com.dalriza.record.mvvmview.IRecordSearchSiteView;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索机构或医生等的 ViewModel
 */
public class RecordSearchSiteViewModel extends MvmBaseViewModel<IRecordSearchSiteView, RecordSearchSiteModel> implements IPagingModelListener {
    public boolean hasNextPage = false;
    //分页查询的当前页
    public int mCurrentPage = 1;
    //分页查询的每页条数
    public int mPageSize = 20;
    /**
     * Sent as name in every site request; an empty value is still included.
     */
    public String mSearchName = "";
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
        model = new RecordSearchSiteModel();
        model.register(this);
    }

    /**
     * Calls the view without a null check, so it needs an attached view.
     */
    public void getDoctorInfo() {
        getPageView().startDialogLoading();
        model.getDoctorInfo();
    }

    public void fetchPhysicalState(String id) {
        model.fetchPhysicalExamState(id);
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        mLoadingMore = false;
        model.requestHospitalSiteList(createRequestParams());
    }

    @Override
    public void onLoadMore() {
        // Incremented first because createRequestParams reads mCurrentPage; onLoadFail decrements
        // it if this request fails.
        mCurrentPage++;
        mLoadingMore = true;
        model.requestHospitalSiteList(createRequestParams());
    }

    /**
     * Example: page 2, size 20 and an empty search name give page=2, pageSize=20, name="".
     */
    public Map<String, String> createRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("page", mCurrentPage + "");
        params.put("pageSize", mPageSize + "");
        params.put("name", mSearchName);
        return params;
    }

    @Override
    public void onLoadFinish(Object result) {
        // The dialog is stopped for every result type, not only site lists.
        getPageView().stopDialogLoading();
        if (result instanceof HospitalSiteBean) {
            mLoadingMore = false;
            // Example: mCurrentPage 3 with totalPage 3 gives false, which ends paging. Known before
            // the view is told, which enables load-more from it.
            hasNextPage = mCurrentPage < ((HospitalSiteBean) result).getTotalPage();
            // On page 1 an empty list shows the empty state; on later pages an empty list keeps
            // the rows already shown and only restores content.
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
        } else if (result instanceof BaseDoctorInfoBean) {
            getPageView().onLoadingFinish((BaseDoctorInfoBean) result);
        } else if (result instanceof MedicalBean) {
            getPageView().onLoadingFinish((MedicalBean) result);
        }

    }


    @Override
    public void onLoadFail(Object error) {
        if (mLoadingMore) {
            mCurrentPage--;
            mLoadingMore = false;
        }
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            // The empty state set here is replaced by showContent just below, so the view ends on
            // content with a toast of the error.
            getPageView().showEmpty();
        }
        if (getPageView() != null) {
            getPageView().showContent();
            ToastUtil.showToast(error.toString());
        }

    }
}
