/*
 * Builds a hand-entered inspection record from the shared DeviceCreateCollectBean singleton and
 * sends it through the model. initModel registers this view model as the model's listener and
 * detachUi unregisters it, so results reach onLoadFinish and onLoadFail only between those calls.
 * The inspect type picks the request: a blood pressure map or a glucose map, each with its
 * endpoint path stored in the same map under "url".
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceCreateCollectBean;
import com.dalriza.device.mvvmmodel.DeviceCreateInspectionRecordModel;
import com.dalriza.device.mvvmview.IDeviceCreateInspectionRecordView;

import java.util.HashMap;

public class DeviceCreateInspectionRecordViewModel extends MvmBaseViewModel< IDeviceCreateInspectionRecordView, DeviceCreateInspectionRecordModel>
		implements IModelListener {

	/**
	 * Sent as "userId" in both request kinds; if it is unset when createInspetRecode runs, the map
	 * carries null for that key.
	 */
	public String patientUserId;

	@Override
	public void detachUi() {
		super.detachUi();
		if (model != null) {
			model.unRegister(this);
		}
	}

	@Override
	public void initModel() {
		model = new DeviceCreateInspectionRecordModel();
		model.register(this);
	}

	public void createInspetRecode() {
		DeviceCreateCollectBean deviceCreateCollectBean = DeviceCreateCollectBean.getInstance();
		HashMap<String, String> mHashMap = new HashMap<>();

		// A type of -1 stops here with a toast, and no request is sent.
		if (deviceCreateCollectBean.getInspectType() == -1) {
			ToastUtil.showToast("操作错误");
		} else {
			// Type 0 sends the two pressures, with the low value under diastoleLowPressure and the
			// high value under shrinkHighPressure, plus the time, device name and user.
			if (deviceCreateCollectBean.getInspectType() == 0) {
				mHashMap.put("url", "/doctor/equipment/bloodPressure");
				mHashMap.put("diastoleLowPressure", deviceCreateCollectBean.getInspectLPress());
				mHashMap.put("shrinkHighPressure", deviceCreateCollectBean.getInspectSPress());
				mHashMap.put("inspectionTime", deviceCreateCollectBean.getInspectTime());
				mHashMap.put("name", deviceCreateCollectBean.getInspectDeviceName());
				// The index of the MANUAL resource type is sent as a string value with every
				// record built here.
				mHashMap.put("equipmentResourceType", EquipmentResourceType.MANUAL.getIndex());
				mHashMap.put("userId", patientUserId);
			} else if (deviceCreateCollectBean.getInspectType() == 1) {
				mHashMap.put("url", "/doctor/equipment/glucose");
				mHashMap.put("glucoseScore", deviceCreateCollectBean.getInspectGlucose());
				mHashMap.put("inspectionTime", deviceCreateCollectBean.getInspectTime());
				mHashMap.put("name", deviceCreateCollectBean.getInspectDeviceName());
				mHashMap.put("userId", patientUserId);
				mHashMap.put("detectType", deviceCreateCollectBean.getDetectType());
				mHashMap.put("equipmentResourceType", EquipmentResourceType.MANUAL.getIndex());
			}
			// Reached for every type except -1, so any value other than 0 or 1 reaches the model
			// with an empty map.
			model.createInspetRecode(mHashMap);
		}
	}

	@Override
	public void onLoadFinish(
			Object o,
			BaseModel model,
			Object resultData
	) {
		if (getPageView() != null) {
			getPageView().onLoadingFinish(new BaseCustomViewModel());
		}
	}

	@Override
	public void onLoadFail(
			Object o,
			BaseModel model,
			String error
	) {
		if (getPageView() != null) {
			ToastUtil.showToast(error);
		}
	}

}
