/*
 * Runs the ECG steps of the device screen: getting upload credentials, uploading an ECG file,
 * requesting a report number, and querying device state and binding. Public fields that the caller
 * sets supply most request parameters, and each public method starts one model request. Successful
 * results are sorted by their class into the matching onLoadingFinish overload, and the upload
 * credential bean is also cached in MMKV as JSON under "OSS_BEAN". Failures are parsed into an
 * ApiException and routed first by codeMsg, then by numeric code.
 */
package com.dalriza.device.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceAddEquipmentResultBean;
import com.dalriza.device.bean.DeviceClearEquipmentResultBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.EcgEquipmentStateBean;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.bean.EcgUploadResultBean;
import com.dalriza.device.mvvmmodel.DeviceEcgModel;
import com.dalriza.device.mvvmview.IDeviceEcgView;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class DeviceEcgViewModel extends MvmBaseViewModel<IDeviceEcgView, DeviceEcgModel>
		implements IModelListener {

	/**
	 * The string fields default to empty, so the request maps hold empty strings rather than null
	 * until the caller assigns values.
	 */
	public String ecgComingMode = "";// 心电入口方式
	public String id = ""; //  报告id
	public String deviceSn = ""; // 设备sn
	public String filePath = ""; // 文件路径
	public String heartRates = ""; // 心率值
	public String length = ""; // 长度
	public String patientUserId = ""; // 用户Id
	public String takeTime = ""; // 采集心电时间
	/**
	 * Decides whether fetchReportNo includes heartRates at all.
	 */
	public boolean isDaily= true; // 是否日常检测
	public String ecgStartTime = "";// 心电开始心率时间


	@Override
	public void detachUi() {
		super.detachUi();
		if (model != null) {
			model.unRegister(this);
		}
	}

	@Override
	public void initModel() {
		model = new DeviceEcgModel();
		model.register(this);

	}

	//上传心电
	public void uploadEcg(String deviceSn,BaseOosUploadBean ossBean, EcgBean ecgBean) {
		// The deviceSn parameter is sent here, not the field of the same name.
		model.uploadEcgFile(deviceSn,ossBean, ecgBean);
	}

	//请求oosBean
	public void fetchOssInfo(AliUpType aliUpType) {
		// The resulting BaseOosUploadBean is cached in onLoadFinish before the view receives it.
		model.fetchEcgOssInfo(aliUpType);
	}

	public void fetchReportNo() {
		// For example, with isDaily false the map has no heartRates key and isDaily is "false";
		// takeTime is filled as shown below.
		HashMap<String, String> mHashMap = new HashMap<>();
		mHashMap.put("deviceSn", deviceSn);
		mHashMap.put("fileEcgPath", filePath);
		mHashMap.put("length", String.valueOf(length));
		if (isDaily){
			mHashMap.put("heartRates", heartRates);
		}
		mHashMap.put("isDaily", String.valueOf(isDaily));
		mHashMap.put("userId", patientUserId);
		// TextUtils.isEmpty is true for both null and "", and either case falls back to the
		// current time in epoch milliseconds as a decimal string.
		if (TextUtils.isEmpty(ecgStartTime)){
			mHashMap.put("takeTime", "" + System.currentTimeMillis());
		}else{
			mHashMap.put("takeTime",  ecgStartTime );
		}
		model.fetchReportNo(mHashMap);
	}

	//获取设备状态
	public void requestEquipmentState() {
		HashMap<String, String> mHashMap = new HashMap<>();
		// The patient goes under patientUserId here, while fetchReportNo sends it as userId.
		mHashMap.put("deviceSn", deviceSn);
		mHashMap.put("patientUserId", patientUserId);
		mHashMap.put("ecgComingMode", ecgComingMode);
		model.requestEquipmentState(mHashMap);
	}

	/**
	 * @param deviceSnList device 设备sn
	 */
	public void fetchDeviceBatchInfo(String deviceSnList) {
		HashMap<String, String> mHashMap = new HashMap<>();
		mHashMap.put("deviceSnList", deviceSnList);
		// The serial list goes to the model twice, once as an argument and once inside the map.
		model.fetchDeviceBindInfo(deviceSnList,mHashMap);
	}

	@Override
	public void onLoadFinish(
			Object o,
			BaseModel model,
			Object resultData
	) {
		// Each known result class goes to its own overload, and a result of any other class is
		// dropped.
		if (getPageView() != null) {
			//分发结果
			if (resultData instanceof BaseOosUploadBean) {//oos上传信息
			    // The bean is serialized and stored before the view is told, so a read of that key
			    // during the callback already finds it.
			    MmkvHelper.getInstance().getMmkv().encode("OSS_BEAN",JsonUtils.serialize(resultData));
				getPageView().onLoadingFinish((BaseOosUploadBean) resultData);
			}  else if (resultData instanceof EcgReportBean) { //获取心电reportid
				getPageView().onLoadingFinish((EcgReportBean) resultData);
			} else if (resultData instanceof EcgUploadResultBean) { //上传心电文件
				getPageView().onLoadingFinish((EcgUploadResultBean) resultData);
			} else if (resultData instanceof DeviceAddEquipmentResultBean) { //添加设备状态如果要添加
				getPageView().onLoadingFinish((DeviceAddEquipmentResultBean) resultData);
			} else if (resultData instanceof EcgEquipmentStateBean) { //查询设备状态返回
				getPageView().onLoadingFinish((EcgEquipmentStateBean) resultData);
			} else if (resultData instanceof DeviceEquipmentHttpStateBean){
				getPageView().onLoadingFinish((DeviceEquipmentHttpStateBean) resultData);
			} else if (resultData instanceof DeviceClearEquipmentResultBean){
				getPageView().onLoadingFinish((DeviceClearEquipmentResultBean) resultData);
			}

		}
	}



	@Override
	public void onLoadFail(
			Object o,
			BaseModel model,
			String data
	) {
		// Null or empty data, or a detached view, causes no reaction.
		if (!TextUtils.isEmpty(data)) {
			if (getPageView() != null) {
				ApiException e = JsonUtils.deserialize(data, ApiException.class);
				// The two codeMsg cases each call their own view method and show no toast.
				if (e.getCodeMsg().equals("DEVICE_TAKE_UP_CLEAN")) {//绑定设备吞不可以采集心电
					getPageView().onExceptionEcg(e.getMessage());
				}else if (e.getCodeMsg().equals("DEVICE_TAKE_UP_UNCLEAN")){
					getPageView().onExceptionEcgOnly(e.getMessage());
				}
				 else {
					// For example, code 10002 calls onExceptionEcgUploadFail and then shows the
					// toast; in this branch the toast appears for every code, matched or not.
					if (e.getCode() == 10001 || e.getCode() == 10002 || e.getCode() == 10003) {
						getPageView().onExceptionEcgUploadFail();
					} else if (e.getCode() == 10008) {  //添加设备状态异常
						getPageView().onExceptionAddEcgState(e.getMessage());
					}
					ToastUtil.showToast(e.getMessage());
				}
			}
		}
	}

}
