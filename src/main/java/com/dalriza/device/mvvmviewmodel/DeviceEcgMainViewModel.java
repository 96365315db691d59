/*
 * Asks the model for a patient's physical-exam state and shows a MedicalBean result on the main
 * device view. Registration happens in initModel and removal in detachUi.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.mvvmmodel.DeviceMainEcgModel;
import com.dalriza.device.mvvmview.IDeviceMainView;

public class DeviceEcgMainViewModel extends MvmBaseViewModel<IDeviceMainView, DeviceMainEcgModel>
		implements IModelListener {

	@Override
	public void detachUi() {
		super.detachUi();
		if (model != null) {
			model.unRegister(this);
		}
	}

	@Override
	public void initModel() {
		model = new DeviceMainEcgModel();
		model.register(this);
	}

	public void fetchPhysicalState(String patientId) {
		// The patient id goes to the model directly, with no request map.
		model.fetchPhysicalExamState(patientId);
	}


	@Override
	public void onLoadFinish(
			Object o,
			BaseModel model,
			Object o2
	) {
		// Only a MedicalBean result is shown, and showContent runs before the data is handed over.
		if (getPageView() != null && o2 instanceof MedicalBean){
			getPageView().showContent();
			getPageView().onLoadingFinish((MedicalBean) o2);
		}
	}

	@Override
	public void onLoadFail(
			Object o,
			BaseModel model,
			String s
	) {
	}


}
