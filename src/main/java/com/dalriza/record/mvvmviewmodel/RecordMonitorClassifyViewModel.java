/*
 * Requests paged monitoring lists through one model, including separate blood pressure and blood
 * glucose lists, and hands each result type to the view. Refresh and load-more only drive
 * fetchMonitorDatasList. The blood pressure and glucose fetches reuse mCurrentPage as it stands. A
 * failure steps back a page above 1 and reports a parsed ApiException.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordMonitorBloodDataItemBean;
import com.dalriza.record.bean.RecordMonitorDataItemBean;
import com.dalriza.record.mvvmmodel.RecordMonitorClassifyModel;
import com.dalriza.record.mvvmview.IRecordMonitorClassifyView;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class RecordMonitorClassifyViewModel extends MvmBaseViewModel<IRecordMonitorClassifyView, RecordMonitorClassifyModel> implements IPagingModelListener {
    /**
     * Shared by all three fetches; only tryToRefresh, onLoadMore and onLoadFail change it.
     */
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
        model = new RecordMonitorClassifyModel();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        fetchMonitorDatasList();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent; onLoadFail steps it back if the request fails.
        mCurrentPage++;
        fetchMonitorDatasList();
    }

    public void fetchMonitorDatasList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        // This list is requested through the model's fetchEcgDatasList call.
        model.fetchEcgDatasList(params);
    }

    public void fetchBloodPressureDatasList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchBloodPressureDatasList(params);
    }


    public void fetchBloodGlucoseDatasList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchBloodGlucoseDatasList(params);
    }


    @Override
    public void onLoadFinish(Object data) {
        // The two result types go to different onLoadingFinish overloads of the view.
        if (data instanceof RecordMonitorDataItemBean) {
            getPageView().onLoadingFinish((RecordMonitorDataItemBean) data);
        } else if (data instanceof RecordMonitorBloodDataItemBean) {
            getPageView().onLoadingFinish((RecordMonitorBloodDataItemBean) data);
        }
    }


    @Override
    public void onLoadFail(Object data) {
        // Example: page 4 fails and the counter drops to 3, while a failed first page stays at 1.
        // It also steps back after a failed blood pressure or glucose fetch on a page above 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // Failures that are not Strings are ignored.
        if (data instanceof String) {
            ApiException exception = JsonUtils.deserialize(data.toString(), ApiException.class);
            getPageView().onLoadingFail(exception);
        }
    }
}
