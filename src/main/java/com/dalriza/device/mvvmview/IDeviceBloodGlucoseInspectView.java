/*
 * Paging view contract for DeviceBloodGlucoseInspectViewModel, with one success callback per
 * result kind.
 */
package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.device.bean.DeviceBloodGlucoseResultBean;
import com.dalriza.device.bean.DeviceBloodPressureResultBean;

public interface IDeviceBloodGlucoseInspectView extends IBasePagingView {

    /**
     * Chosen when the result is a DeviceBloodGlucoseResultBean; the model's tag is passed through
     * unchanged.
     */
    public void onHttpBloodGlucoseResultSuccess(Object tag, DeviceBloodGlucoseResultBean bean);

    /**
     * Chosen when the result is a DeviceBloodPressureResultBean.
     */
    public void onHttpBloodPressureResultSuccess(Object tag, DeviceBloodPressureResultBean bean);
}
