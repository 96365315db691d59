/*
 * Loads a paged list of blood pressure or blood glucose records and picks the endpoint path from
 * mType. tryToRefresh and onLoadMore set the page and send the filter set built by createParams,
 * so callers set mType, isAbnormal and startTime before calling them. Successful pages go straight
 * to the view. A failure rolls back a page advanced by load-more and passes a parsed ApiException
 * to the view.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordMonitorBloodDetailBean;
import com.dalriza.record.mvvmmodel.RecordMonitorBloodDetailModel;
import com.dalriza.record.mvvmview.IRecordMonitorBloodDetailView;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * 血压/血糖记录列表的 viewmodel
 */
public class RecordMonitorBloodDetailViewModel extends MvmBaseViewModel<IRecordMonitorBloodDetailView, RecordMonitorBloodDetailModel> implements IPagingModelListener {
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * Selects the endpoint path for refresh and load-more; defaults to pressure.
     */
    public BLOOD_TYPE mType = BLOOD_TYPE.PRESSURE;
    public boolean isAbnormal = false;
    public String startTime = "";

    public enum BLOOD_TYPE {
        GLUCOSE, PRESSURE
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordMonitorBloodDetailModel();
        model.register(this);
    }

    @Override
    public void onLoadFinish(Object data) {
        if (data instanceof RecordMonitorBloodDetailBean) {
            // No page bookkeeping happens here; the view receives the bean and decides what to
            // show.
            getPageView().onLoadingFinish((RecordMonitorBloodDetailBean) data);
        }
    }

    @Override
    public void onLoadFail(Object data) {
        // Undoes the increment from onLoadMore and never goes below 1. Example: a load-more to
        // page 3 fails and mCurrentPage returns to 2.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // Only String failures reach the view, parsed from JSON into an ApiException; other
        // failure objects are ignored.
        if (data instanceof String) {
            ApiException exception = JsonUtils.deserialize(data.toString(), ApiException.class);
            getPageView().onLoadingFail(exception);
        }
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        if (mType == BLOOD_TYPE.PRESSURE) {
            model.fetchBloodPressureDetailList((Map) createParams(), "/doctor/equipment/bloodPressure/management/info");
        } else if (mType == BLOOD_TYPE.GLUCOSE) {
            model.fetchBloodPressureDetailList((Map) createParams(), "/doctor/equipment/bloodGlucose/management/info");
        }
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        if (mType == BLOOD_TYPE.PRESSURE) {
            model.fetchBloodPressureDetailList((Map) createParams(), "/doctor/equipment/bloodPressure/management/info");
        } else if (mType == BLOOD_TYPE.GLUCOSE) {
            model.fetchBloodPressureDetailList((Map) createParams(), "/doctor/equipment/bloodGlucose/management/info");
        }
    }

    private Map<String, Object> createParams() {
        // Built fresh from the current fields on each call, so a change to isAbnormal or startTime
        // applies from the next request on.
        Map<String, Object> params = new HashMap<>();
        params.put("page", mCurrentPage);
        params.put("pageSize", mPageSize);
        params.put("abnormal", isAbnormal);
        params.put("startTime", startTime);
        return params;
    }
}
