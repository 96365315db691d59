/*
 * Asks the model for one page of a patient's records through fetchPatientFollow, with paging taken
 * from public fields. The request is sent from initModel right after registration.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.mvvmmodel.DeviceInspectionModel;
import com.dalriza.device.mvvmview.IDeviceInspectionView;

import java.util.HashMap;

public class DeviceInspectionViewModel extends MvmBaseViewModel<IDeviceInspectionView, DeviceInspectionModel>
		implements IModelListener {

	public boolean hasNextPage = false;
	public String patientUserId = "";
	public String type = "";
	public int mCurrentPage = 1;
	public int mPageSize =20;

	@Override
	public void detachUi() {
		super.detachUi();
		if (model != null) {
			model.unRegister(this);
		}
	}

	@Override
	public void initModel() {
		model = new DeviceInspectionModel();
		model.register(this);
		// Paging and patientUserId must be set before initModel, since the first request is sent
		// here.
		initLoad();
	}

	//数据初始化
	public void initLoad(){
		// The current field values are sent as strings, so the defaults give page "1" and pageSize
		// "20"; nothing here moves mCurrentPage forward.
		HashMap<String, String> mHashMap = new HashMap<>();
		mHashMap.put("page",String.valueOf(mCurrentPage));
		mHashMap.put("pageSize",String.valueOf(mPageSize));
		mHashMap.put("patientUserId",patientUserId);
		model.fetchPatientFollow(mHashMap);
	}


	@Override
	public void onLoadFinish(
			Object o,
			BaseModel model,
			Object resultData
	) {
	}

	@Override
	public void onLoadFail(
			Object o,
			BaseModel model,
			String data
	) {
	}

}
