/*
 * Callback contract that DeviceAddInspectionRecordViewModel uses to deliver inspection-record
 * pages and PDF download results to its paging view.
 */
package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IDeviceAddInspectionRecordView extends IBasePagingView {
    /**
     * Receives both DeviceInspectRecodeBean pages and DevicePdfDownloadResultBean results, so
     * implementations branch on the concrete class.
     */
    public void onLoadingFinish(BaseCustomViewModel customViewModel);
}
