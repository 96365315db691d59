/*
 * Sends a blood inspection result map, together with its DeviceInspectResultBean, to
 * DeviceBloodAlicnInspectModel. Every success goes back to the view as a
 * DeviceBloodPressureResultBean along with the model's tag. Failures are shown only as a toast of
 * the error text.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceBloodPressureResultBean;
import com.dalriza.device.bean.DeviceInspectResultBean;
import com.dalriza.device.mvvmmodel.DeviceBloodAlicnInspectModel;
import com.dalriza.device.mvvmview.IDeviceBloodAlicnInspectView;

import java.util.Map;

public class DeviceAlicnBloodInspectViewModel extends MvmBaseViewModel<IDeviceBloodAlicnInspectView, DeviceBloodAlicnInspectModel> implements IModelListener {
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceBloodAlicnInspectModel();
        model.register(this);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel baseModel, Object customModelData) {
        if (null == getPageView()) {
            return;
        }
        // 返回血压结果
        getPageView().onHttpBloodPressureResultSuccess(tag, (DeviceBloodPressureResultBean) customModelData);
    }

    @Override
    public void onLoadFail(Object tag, BaseModel baseModel, String errMsg) {
        // Runs even when no view is attached, unlike the success path.
        ToastUtil.showToast(errMsg);
    }

    public void createInspectBloodResult(DeviceInspectResultBean deviceInspectResultBean, Map<String, String> bloodInspectMap) {
        model.createInspectBloodResult(deviceInspectResultBean, bloodInspectMap);
    }
}
