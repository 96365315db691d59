/*
 * Loads the detail of one ECG report, identified by reportNo and patientUserId, and passes it to
 * the detail view. The network is checked first, and the model is asked only when a connection
 * exists. Failures arrive as JSON that is read into an ApiException. A message containing "分析"
 * switches the view to onParseLoading with the dialog left open, and any other message is shown as
 * a toast before the dialog closes.
 */
package com.dalriza.device.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.EcgParseReportBean;
import com.dalriza.device.mvvmmodel.DeviceEcgDetailModel;
import com.dalriza.device.mvvmview.IDeviceEcgDetailView;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.HashMap;

public class DeviceEcgDetailViewModel extends MvmBaseViewModel< IDeviceEcgDetailView, DeviceEcgDetailModel> implements IModelListener {

	public String reportNo;//报告编号
	public String  patientUserId;//用户id


	@Override
	public void detachUi() {
		super.detachUi();
		if (model != null){
			model.unRegister(this);
		}
	}

	@Override
	public void initModel() {
		model = new DeviceEcgDetailModel();
		model.register(this);
	}

	/**
	 * Without a network the method shows a toast, closes the loading dialog and returns without
	 * calling the model.
	 */
	public void fetchEcgDetailInfo(){
		//检测网络是否连接
		if(!NetworkUtil.isNetworkAvailable()){
			ToastUtil.showToast("请检查网络是否连接");
			if (getPageView() != null){
				getPageView().stopDialogLoading();
			}
			return;
		}
		else{
			HashMap<String, String> mHashMap = new HashMap<>();
			mHashMap.put("reportNo",reportNo);
			mHashMap.put("userId",patientUserId);
			model.fetchEcgDetailInfo(mHashMap);
		}
	}


	public void onLoadFinish(Object o, BaseModel model, Object resultData) {
		// Only an EcgParseReportBean closes the dialog and reaches the view; other result types
		// change nothing here.
		if (getPageView() != null && resultData instanceof EcgParseReportBean){
			getPageView().stopDialogLoading();
			getPageView().onLoadingFinish((BaseCustomViewModel) resultData);
		}
	}


	@Override
	public void onLoadFail(Object o,
	                       BaseModel model,
	                       String data) {
		// Null or empty failure data is skipped, because TextUtils.isEmpty is true for both.
		if (getPageView() != null && !TextUtils.isEmpty(data)){
			ApiException e= JsonUtils.deserialize(data,ApiException.class);
			// This branch calls onParseLoading and does not stop the dialog, unlike every other
			// failure.
			if (e.getMessage().contains("分析")){
				if(getPageView()!=null){
					getPageView().onParseLoading();
				}
			}else{
				ToastUtil.showToast(e.getMessage());
				getPageView().stopDialogLoading();
			}
		}
	}







}
