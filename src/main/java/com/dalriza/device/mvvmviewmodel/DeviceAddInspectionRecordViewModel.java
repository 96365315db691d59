/*
 * Loads inspection records page by page for one patient and type, and downloads report PDFs.
 * tryToRefresh and onLoadMore set the page number and the loading-more flag, then call
 * fetchDeviceInspection. onLoadFinish works out whether more pages exist and shows the results,
 * the content or the empty state. onLoadFail undoes a failed load-more page step.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceInspectRecodeBean;
import com.dalriza.device.bean.DevicePdfDownloadResultBean;
import com.dalriza.device.mvvmmodel.DeviceAddInspectionRecordModel;
import com.dalriza.device.mvvmview.IDeviceAddInspectionRecordView;

import java.util.HashMap;
import java.util.Map;

public class DeviceAddInspectionRecordViewModel extends MvmBaseViewModel<IDeviceAddInspectionRecordView, DeviceAddInspectionRecordModel> implements IPagingModelListener {
    public int mType;
    public String mPatientUserId;
    /**
     * Recomputed from each record result. mCurrentPage starts at 1, and mPageSize is sent as 20
     * unless a caller changes it.
     */
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * True only while a load-more request is pending, so that onLoadFail knows whether to step the
     * page back.
     */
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
        model = new DeviceAddInspectionRecordModel();
        model.register(this);
    }

    /**
     * 获取设备巡检列表信息
     */
    public void fetchDeviceInspection() {
        // mType and mPatientUserId are sent as they stand: mType as its decimal string, and
        // mPatientUserId stays null if it was never set.
        Map<String, String> deviceInspectionMap = new HashMap<>();
        deviceInspectionMap.put("type", "" + mType);
        deviceInspectionMap.put("page", String.valueOf(mCurrentPage));
        deviceInspectionMap.put("pageSize", String.valueOf(mPageSize));
        deviceInspectionMap.put("patientUserId", mPatientUserId);
        model.fetchDeviceInspection(deviceInspectionMap);
    }


    public void downloadPdf(String savePath, String fileName, String url) {
        // The dialog opened here is closed when the DevicePdfDownloadResultBean arrives or in
        // onLoadFail.
        getPageView().startDialogTextLoading("下载中");
        model.downPdf(savePath, fileName, url);
    }

    @Override
    public void onLoadFinish(Object customModelData) {
        if (null == getPageView()) {
            return;
        }
        getPageView().showContent();
        if (customModelData instanceof DeviceInspectRecodeBean) {
            mLoadingMore = false;
            // Example: page 3 of a totalPage of 3 gives false and fires onLoadMoreEmpty; a
            // totalPage of 0 on page 1 also gives false.
            hasNextPage = mCurrentPage < ((DeviceInspectRecodeBean) customModelData).getTotalPage();
            //加载更多时候，无更多数据了
            if (!hasNextPage) {
                getPageView().onLoadMoreEmpty();
            }
            //返回结果
            if (DataUtil.idNotNull(((DeviceInspectRecodeBean) customModelData).getElements())) {
                getPageView().onLoadingFinish((BaseCustomViewModel) customModelData);
            }//返回结果为空的情况
            else if (mCurrentPage == 1) {
                getPageView().showEmpty();
            }
        } else if (customModelData instanceof DevicePdfDownloadResultBean) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((BaseCustomViewModel) customModelData);
        }
    }

    @Override
    public void onLoadFail(Object tag) {
        // Example: onLoadMore moved the page from 2 to 3 and the request failed, so the page
        // returns to 2 and the next load-more asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage = mCurrentPage - 1;
        }
        getPageView().stopDialogLoading();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        mLoadingMore = false;
        fetchDeviceInspection();
    }

    @Override
    public void onLoadMore() {
        mCurrentPage = mCurrentPage + 1;
        mLoadingMore = true;
        fetchDeviceInspection();
    }
}
