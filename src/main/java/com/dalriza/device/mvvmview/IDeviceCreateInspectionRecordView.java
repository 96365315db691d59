/*
 * Non-paging view contract whose single callback receives a loaded BaseCustomViewModel result.
 */
package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IDeviceCreateInspectionRecordView extends IBaseView {
    public void onLoadingFinish(BaseCustomViewModel customViewModel);
}
