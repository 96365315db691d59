/*
 * Submits blood pressure and blood glucose inspection results through
 * DeviceBloodGlucoseInspectModel. Each success is routed to the matching view callback by its
 * result class, with the model's tag passed through. initModel registers this class as the model's
 * listener and detachUi unregisters it.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceBloodGlucoseResultBean;
import com.dalriza.device.bean.DeviceBloodPressureResultBean;
import com.dalriza.device.bean.DeviceInspectResultBean;
import com.dalriza.device.mvvmmodel.DeviceBloodGlucoseInspectModel;
import com.dalriza.device.mvvmview.IDeviceBloodGlucoseInspectView;

import java.util.Map;

public class DeviceBloodGlucoseInspectViewModel extends MvmBaseViewModel<IDeviceBloodGlucoseInspectView, DeviceBloodGlucoseInspectModel> implements IModelListener {
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceBloodGlucoseInspectModel();
        model.register(this);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel baseModel, Object customModelData) {
        if (null == getPageView()) {
            return;
        }
        // Results of any other class are ignored, and the tag is handed on unchanged.
        if (customModelData instanceof DeviceBloodGlucoseResultBean) {
            getPageView().onHttpBloodGlucoseResultSuccess(tag, (DeviceBloodGlucoseResultBean) customModelData);
        } else if (customModelData instanceof DeviceBloodPressureResultBean) {
            getPageView().onHttpBloodPressureResultSuccess(tag, (DeviceBloodPressureResultBean) customModelData);
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel baseModel, String errMsg) {
        // Errors are shown only as a toast, and only while a view is attached.
        if (null == getPageView()) {
            return;
        }
        ToastUtil.showToast(errMsg);
    }

    public void createInspectBloodResult(DeviceInspectResultBean deviceInspectResultBean, Map<String, String> bloodInspectMap) {
        // Calls the model's blood pressure request; the glucose request is the next method.
        model.createInspectBloodPressureResult(deviceInspectResultBean, bloodInspectMap);
    }

    public void createInspectBloodGlucoseResult(DeviceInspectResultBean deviceInspectResultBean, Map<String, String> bloodGlucoseMap) {
        model.createInspectBloodGlucoseResult(deviceInspectResultBean, bloodGlucoseMap);
    }
}
