/*
 * Drives the server work of the 24-hour ECG screen. The view fills the public session fields and
 * calls a request method, which turns those fields into a string map for DeviceEcgModel. Results
 * come back through the IModelListener callbacks: a success picks an IDeviceEcgView method by the
 * result's class, and a failure picks one by the server error code. Both paths close the loading
 * dialog that the request opened. initModel creates and registers the model that every request
 * method uses, and detachUi unregisters this listener.
 */
package com.dalriza.device.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.type.DeviceStatement;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceAddEquipmentResultBean;
import com.dalriza.device.bean.DeviceClearEquipmentResultBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.DeviceExportEquipmentResultBean;
import com.dalriza.device.bean.EcgEquipmentStateBean;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.bean.EcgUploadResultBean;
import com.dalriza.device.bean.LogUploadResultBean;
import com.dalriza.device.mvvmmodel.DeviceEcgModel;
import com.dalriza.device.mvvmview.IDeviceEcgView;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class Device24EcgViewModel extends MvmBaseViewModel<IDeviceEcgView, DeviceEcgModel> implements IModelListener {
    /**
     * These session fields are read whenever request maps are built. Each defaults to an empty
     * string, which is sent as it is if the view never sets it.
     */
    public String deviceSn = "";
    public String filePath = "";
    public String length = "";
    public String takeTime = "";
    public String heartRates = "";
    public String patientUserId = "";
    /**
     * Decides whether fetchReportNo includes heartRates; the flag itself is always sent, as "true"
     * or "false".
     */
    public boolean isDaily = true;
    public String ecgComingMode = "";
    /**
     * This start time is shared. addEquipmentState and addEquipmentThirdPhysicalExam fill it with
     * the current epoch milliseconds when it is empty and keep that value, so a later
     * fetchReportNo reuses it as takeTime.
     */
    public String ecgStartTime = "";
    /**
     * Sent with updateEquipmentExportState; no method here fills it, so callers set it before that
     * call.
     */
    public String id = "";
    public String firmwareVersion = "";

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // The null check covers detachUi running before any model was created.
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceEcgModel();
        // Registering routes the model's results to onLoadFinish and onLoadFail below.
        model.register(this);
    }

    public void uploadEcg(String deviceSn, BaseOosUploadBean baseOosUploadBean, EcgBean ecgBean) {
        model.uploadEcgFile(deviceSn, baseOosUploadBean, ecgBean);
    }

    public void uploadDevelopLog(String deviceSn, BaseOosUploadBean baseOosUploadBean, String fullPath) {
        model.uploadLogFile(deviceSn, baseOosUploadBean, fullPath);
    }

    public void fetchEcgOssInfo(AliUpType aliUpType) {
        model.fetchEcgOssInfo(aliUpType);
    }

    public void fetchLogOssInfo(AliUpType aliUpType) {
        // The dialog opened here stays up when the OSS info arrives, because the BaseOosUploadBean
        // branch does not stop it. A later log-upload result or a failure closes it.
        getPageView().startDialogTextLoading("上报中");
        model.fetchLogOssInfo(aliUpType);
    }

    public void fetchReportNo() {
        // Example: with isDaily false and ecgStartTime empty, the map holds deviceSn, fileEcgPath,
        // length, isDaily="false", userId and a takeTime of the current epoch milliseconds, and
        // has no heartRates key.
        Map<String, String> reportNoMap = new HashMap<>();
        reportNoMap.put("deviceSn", deviceSn);
        reportNoMap.put("fileEcgPath", filePath);
        reportNoMap.put("length", String.valueOf(length));
        if (isDaily) {
            reportNoMap.put("heartRates", heartRates);
        }
        reportNoMap.put("isDaily", String.valueOf(isDaily));
        reportNoMap.put("userId", patientUserId);
        // Unlike addEquipmentState, this fallback does not store the time back into ecgStartTime,
        // so each call made with an empty start time sends a new timestamp.
        if (TextUtils.isEmpty(ecgStartTime)) {
            reportNoMap.put("takeTime", "" + System.currentTimeMillis());
        } else {
            reportNoMap.put("takeTime", ecgStartTime);
        }
        model.fetchReportNo(reportNoMap);
    }

    /**
     * Synchronized on this view model, so concurrent callers build their maps one at a time. The
     * dialog is shown only when a view is attached and is closed in onLoadFinish or onLoadFail.
     */
    public synchronized void requestEquipmentState() {
        if (getPageView() != null) {
            getPageView().startDialogLoading();
        }
        Map<String, String> stateMap = new HashMap<>();
        stateMap.put("deviceSn", deviceSn);
        stateMap.put("patientUserId", patientUserId);
        stateMap.put("ecgComingMode", ecgComingMode);
        model.requestEquipmentState(stateMap);
    }

    public void addEquipmentState() {
        HashMap<String, String> stateMap = new HashMap<>();
        // Fixing the start time here, on first use, keeps one value for the device-state record
        // and for later report requests.
        if (TextUtils.isEmpty(ecgStartTime)) {
            ecgStartTime = "" + System.currentTimeMillis();
        }
        stateMap.put("deviceSn", deviceSn);
        stateMap.put("ecgComingMode", ecgComingMode);
        stateMap.put("ecgStartTime", ecgStartTime);
        stateMap.put("patientUserId", patientUserId);
        // getIndex() must yield a String to fit this map, and every state record added from this
        // class carries the collect status.
        stateMap.put("deviceStatus", DeviceStatement.DEVICE_COLLECT.getIndex());
        stateMap.put("firmwareVersion", firmwareVersion);
        model.addEquipmentState(stateMap);
    }

    /**
     * Writes the same keys as addEquipmentState into the caller's map, in place. Existing values
     * for those keys are overwritten, while the map's other entries are kept. The map is then sent
     * through the same model call.
     */
    public void addEquipmentThirdPhysicalExam(HashMap<String, String> stateMap) {
        if (TextUtils.isEmpty(ecgStartTime)) {
            ecgStartTime = "" + System.currentTimeMillis();
        }
        stateMap.put("deviceSn", deviceSn);
        stateMap.put("ecgComingMode", ecgComingMode);
        stateMap.put("ecgStartTime", ecgStartTime);
        stateMap.put("patientUserId", patientUserId);
        stateMap.put("deviceStatus", DeviceStatement.DEVICE_COLLECT.getIndex());
        stateMap.put("firmwareVersion", firmwareVersion);
        model.addEquipmentState(stateMap);
    }

    /**
     * 更新ECG设备导出状态
     *
     * @param stateMap
     */
    public void updateEquipmentExportState(Map<String, String> stateMap) {
        if (getPageView() != null) {
            getPageView().startDialogLoading();
        }
        // Pairs the caller's map with the id field. The dialog opened above is closed by the
        // DeviceExportEquipmentResultBean result or by onLoadFail.
        model.updateEquipmentExportState(stateMap, id);
    }

    public void fetchDeviceBindInfo(String deviceSnList) {
        Map<String, String> deviceBindMap = new HashMap<>();
        deviceBindMap.put("deviceSnList", deviceSnList);
        // The serial list reaches the model twice: once directly and once as the deviceSnList map
        // entry.
        model.fetchDeviceBindInfo(deviceSnList, deviceBindMap);
    }

    /*************************************** 继承自IModelListener **********************************/

    @Override
    public void onLoadFinish(Object tag, BaseModel baseModel, Object customModelData) {
        // With no view attached, every result is dropped, including any dialog handling.
        if (null == getPageView()) {
            return;
        }
        // 上传Oss的token信息
        if (customModelData instanceof BaseOosUploadBean) {
            // The loading dialog stays open, since this step only supplies upload credentials for
            // an upload that reports its own result.
            getPageView().onLoadingFinish((BaseOosUploadBean) customModelData);
        }// 报告
        else if (customModelData instanceof EcgReportBean) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((EcgReportBean) customModelData);
        }// Ecg上传Api
        else if (customModelData instanceof EcgUploadResultBean) {
            getPageView().stopDialogLoading();
            // The tag carries the serial the upload was made for. A result for any other serial
            // than the current deviceSn (for example tag "B2" while deviceSn is "A1") is handled
            // as a failed upload.
            if (deviceSn.contentEquals((String) tag)) {
                getPageView().onLoadingFinish((EcgUploadResultBean) customModelData);
            } else {
                getPageView().onExceptionEcgUploadFail();
                ToastUtil.showToast("上传文件与当前设备号不匹配");
            }

        }// Log上传Api
        else if (customModelData instanceof LogUploadResultBean) {
            getPageView().stopDialogLoading();
            // Log uploads end here with a toast only; the view gets no callback.
            ToastUtil.showToast("上报日志成功");
        }// 添加ECG设备状态
        else if (customModelData instanceof DeviceAddEquipmentResultBean) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((DeviceAddEquipmentResultBean) customModelData);
        }// 添加ECG设备导出状态
        else if (customModelData instanceof DeviceExportEquipmentResultBean) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((DeviceExportEquipmentResultBean) customModelData);
        } else if (customModelData instanceof EcgEquipmentStateBean) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((EcgEquipmentStateBean) customModelData);
        }// 请求ECG设备状态
        else if (customModelData instanceof DeviceEquipmentHttpStateBean) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((DeviceEquipmentHttpStateBean) customModelData);
        } else if (customModelData instanceof DeviceClearEquipmentResultBean) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((DeviceClearEquipmentResultBean) customModelData);
        }
    }


    @Override
    public void onLoadFail(Object tag, BaseModel baseModel, String errMsg) {
        // Failures with an empty message, or arriving with no view attached, are ignored, which
        // also leaves any loading dialog open.
        if (!TextUtils.isEmpty(errMsg) && (null != getPageView())) {
            getPageView().stopDialogLoading();
            // errMsg is parsed as a JSON ApiException. The codeMsg checks run before the numeric
            // code checks, so a matching codeMsg decides the callback whatever the code is.
            ApiException apiException = JsonUtils.deserialize(errMsg, ApiException.class);
            if (apiException.getCodeMsg().equals("DEVICE_TAKE_UP_CLEAN")) {
                getPageView().onExceptionEcg(apiException.getMessage());
            } else if (apiException.getCodeMsg().equals("DEVICE_TAKE_UP_UNCLEAN")) {
                getPageView().onExceptionEcgOnly(apiException.getMessage());
            } else if (apiException.getCode() == 10001
                    || apiException.getCode() == 10002
                    || apiException.getCode() == 10003) {
                // Codes 10001, 10002 and 10003 share the upload-failure callback, the same one
                // used when an upload's serial does not match.
                getPageView().onExceptionEcgUploadFail();
                ToastUtil.showToast(apiException.getMessage());
            } else if (apiException.getCode() == 10008) {//10008-上传设备状态异常；
                getPageView().onExceptionAddEcgState(apiException.getMessage());
                ToastUtil.showToast(apiException.getMessage());
            } else if (apiException.getCode() == 10009) {//10009-上传导出状态异常；
                getPageView().onExceptionAddEcgExportState(apiException.getMessage());
                ToastUtil.showToast(apiException.getMessage());
            } else {//其他
                // Any other error only shows its message as a toast; no view callback runs.
                ToastUtil.showToast(apiException.getMessage());
            }

        }
    }
}
