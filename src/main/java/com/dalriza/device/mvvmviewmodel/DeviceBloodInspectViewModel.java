/*
 * Forwards blood pressure and blood glucose inspection maps unchanged to DeviceBloodInspectModel.
 * It registers as the model's listener in initModel and unregisters in detachUi.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.mvvmmodel.DeviceBloodInspectModel;
import com.dalriza.device.mvvmview.IDeviceBloodInspectView;

import java.util.Map;

public class DeviceBloodInspectViewModel extends MvmBaseViewModel<IDeviceBloodInspectView, DeviceBloodInspectModel> implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceBloodInspectModel();
        model.register(this);
    }

    public void createInspectBloodResult(Map<String, String> bloodInspectMap) {
        // Passes the map straight to the model with no added fields and no loading dialog, so the
        // caller supplies every request key.
        model.createInspectBloodResult(bloodInspectMap);
    }

    public void createInspectBloodGlucoseResult(Map<String, String> bloodInspectMap) {
        // Same as the pressure call, but targets the model's glucose request.
        model.createInspectBloodGlucoseResult(bloodInspectMap);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel baseModel, Object customModelData) {

    }

    @Override
    public void onLoadFail(Object tag, BaseModel baseModel, String errMsg) {

    }
}
