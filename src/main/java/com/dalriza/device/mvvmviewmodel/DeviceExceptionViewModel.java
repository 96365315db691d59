/*
 * Looks up a patient's device binding and can clear a device's state. initModel registers the
 * listener and at once requests the special equipment state, so patientUserId must be set before
 * initModel runs. A bind result with non-empty data overwrites deviceSn and reaches the view.
 * clearEquipmentState sends deviceSn, patientUserId, the doctor's hospital id and unbindReason, so
 * when it runs after a bind result it uses the serial from that result.
 */
package com.dalriza.device.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceBindEquipmentResultBean;
import com.dalriza.device.bean.DeviceClearEquipmentResultBean;
import com.dalriza.device.mvvmmodel.DeviceExceptionModel;
import com.dalriza.device.mvvmview.IDeviceExcepctionView;

import java.util.HashMap;

public class DeviceExceptionViewModel extends MvmBaseViewModel<IDeviceExcepctionView, DeviceExceptionModel>
		implements IModelListener {

	public String patientUserId;
	public String deviceSn;
	public String unbindReason;


	@Override
	public void detachUi() {
		super.detachUi();
		if (model != null) {
			model.unRegister(this);
		}
	}

	@Override
	public void initModel() {
		model = new DeviceExceptionModel();
		model.register(this);
		// The request goes out right after registration, using whatever patientUserId holds at
		// this moment.
		fetchSpecialEquipmentState();
	}

	//清标设备状态
	public void clearEquipmentState(){
		HashMap<String, String> mHashMap = new HashMap<>();
		mHashMap.put("deviceSn",deviceSn);
		mHashMap.put("patientUserId",patientUserId);
		// The hospital id is read from UserInfoUtil each time the method is called.
		mHashMap.put("hospitalId", UserInfoUtil.getInstance().getDoctorHospitalId());
		mHashMap.put("unbindReason",unbindReason);
		model.clearEquipmentState(mHashMap);
	}

	public void fetchSpecialEquipmentState(){
		HashMap<String, String> mHashMap = new HashMap<>();
		mHashMap.put("patientUserId",patientUserId);
		model.fetchSpecialEquipmentState(mHashMap);
	}


	@Override
	public void onLoadFinish(
			Object o,
			BaseModel model,
			Object resultData
	) {
		if (getPageView() != null) {
			// A clear result goes straight to the view.
			if (resultData instanceof DeviceClearEquipmentResultBean) {//清标返回结果
				getPageView().onLoadingFinish((BaseCustomViewModel) resultData);
			} else if (resultData instanceof DeviceBindEquipmentResultBean) {//绑定设备返回
				DeviceBindEquipmentResultBean  deviceBindEquipmentResultBean  = (DeviceBindEquipmentResultBean)resultData;
				// Null or empty data leaves both deviceSn and the view unchanged.
				if(!TextUtils.isEmpty(deviceBindEquipmentResultBean.getData())){
					deviceSn = deviceBindEquipmentResultBean.getData();
					getPageView().onLoadingFinish((BaseCustomViewModel) resultData);
				}

			}
		}
	}

	@Override
	public void onLoadFail(
			Object o,
			BaseModel model,
			String data
	) {

	}

}
