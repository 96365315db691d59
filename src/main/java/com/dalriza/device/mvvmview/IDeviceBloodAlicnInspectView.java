/*
 * Paging view contract for DeviceAlicnBloodInspectViewModel, which reports each blood result here.
 */
package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.device.bean.DeviceBloodPressureResultBean;

public interface IDeviceBloodAlicnInspectView extends IBasePagingView {

    /**
     * The tag is passed through unchanged from the model call that produced the result.
     */
    public void onHttpBloodPressureResultSuccess(Object tag, DeviceBloodPressureResultBean bean);
}
