/*
 * Paging view contract whose single callback receives a loaded BaseCustomViewModel result.
 */
package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IDeviceInspectionView extends IBasePagingView {
    public void onLoadingFinish(BaseCustomViewModel customViewModel);
}
