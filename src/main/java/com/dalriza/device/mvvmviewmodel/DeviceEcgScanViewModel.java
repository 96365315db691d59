/*
 * Starts two kinds of request, a logout and a batch lookup of device state by serial list. Both
 * succeed through onLoadFinish, which hands either result type to the view. The isLoginOut flag is
 * set when a logout starts and cleared on its success or failure, so onLoadFail can tell a failed
 * logout from a failed state sync.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.DeviceLoginOutBean;
import com.dalriza.device.mvvmmodel.DeviceEcgScanModel;
import com.dalriza.device.mvvmview.IDeviceEcgScanView;

import java.util.HashMap;

public class DeviceEcgScanViewModel extends MvmBaseViewModel<IDeviceEcgScanView, DeviceEcgScanModel>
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
		model = new DeviceEcgScanModel();
		model.register(this);
	}

	/** A logout request is under way; its failure closes the "退出中" dialog. */
	private boolean isLoginOut = false;

	public void loginOut() {
		// The dialog is shown and the flag set before the model call, so even a failure that comes
		// back at once is treated as a logout failure.
		getPageView().startDialogTextLoading("退出中");
		isLoginOut = true;
		model.loginOut();
	}

	public void fetchDeviceBatchInfo(String deviceSnList) {
		HashMap<String, String> mHashMap = new HashMap<>();
		// The serial list is sent unchanged under one key, so its format is set by the caller.
		mHashMap.put("deviceSnList", deviceSnList);
		model.fetchBatchEquipmentState(mHashMap);
	}

	@Override
	public void onLoadFinish(Object o, BaseModel model, Object o2) {
		// With no view attached, the result is dropped.
		if (getPageView() == null) {
			return;
		}
		//分发结果
		if (o2 instanceof DeviceEquipmentHttpStateBean) {
			getPageView().onLoadingFinish((BaseCustomViewModel) o2);
		} else if (o2 instanceof DeviceLoginOutBean) {
			// Clearing the flag here means later failures get the state-sync retry toast, not the
			// logout message.
			isLoginOut = false;
			getPageView().onLoadingFinish((BaseCustomViewModel) o2);

		}
	}

	@Override
	public void onLoadFail(Object o, BaseModel model, String data) {
		// A failed logout closes its dialog and says so; other failures are device state syncs.
		if (isLoginOut) {
			isLoginOut = false;
			if (getPageView() != null) {
				getPageView().stopDialogLoading();
			}
			ToastUtil.showToast("退出登录失败:" + data);
			return;
		}
		// Any failure while no logout is pending ends here, even with no view attached.
		ToastUtil.showToast("同步设备状态异常,请点击重试");
	}

}
