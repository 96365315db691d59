/*
 * Wraps the ECG-related server calls for a device screen. It fetches an OSS upload policy, uploads
 * ECG and log files to OSS, reports an ECG to get a report number, and reads, creates and updates
 * a device's working-state record. Every call is asynchronous and ends by handing one result bean
 * to loadSuccess, or a serialized ApiException to loadFail, tagged with the request tag or the
 * device serial. The upload methods take the policy bean that the policy requests deliver. Custom
 * error codes set on failures let a listener tell which step failed.
 */
package com.dalriza.device.mvvmmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.type.DeviceStatement;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.common.oos.config.OssManager;
import com.dalriza.device.bean.DeviceAddEquipmentResultBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.DeviceExportEquipmentResultBean;
import com.dalriza.device.bean.EcgEquipmentStateBean;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.bean.EcgUploadResultBean;
import com.dalriza.device.bean.LogUploadResultBean;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.exception.ServerException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe 设备心电网络请求类
 */
public class DeviceEcgModel<T> extends BaseModel<T> {

    public DeviceEcgModel() {
    }

    @Override
    protected void initLoad() {

    }

    /**
     * Holds only the most recently started HTTP request. Each method overwrites it, so cancel()
     * disposes just that one, and the OSS uploads are never stored here.
     */
    private Disposable disposable;

    /**
     * 获取oss信息
     *
     * @param type 上传类型
     */
    public void fetchEcgOssInfo(AliUpType type) {
//        追加签名
        Map<String, String> paramsMap = new HashMap<>();
        // The requested upload type is sent to the server, while "signContent" is fixed to the
        // literal android.
        paramsMap.put("doctorUpload", type.getType());
        paramsMap.put("signContent", "android");
        // The same map goes out twice, as the JSON request body and again as request parameters;
        // no cache is used, so each call fetches a fresh policy.
        disposable = EasyHttp.post("/doctor/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(paramsMap)))
                .cacheMode(CacheMode.NO_CACHE)
                .params(paramsMap)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {

                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // Code 10001 marks a failed ECG policy request, so the listener can tell
                        // it apart from upload (10002) and report (10003) failures.
                        e.setCode(10001);
                        // The failure message is the whole ApiException serialized to JSON, code
                        // included, not just its message text.
                        loadFail(baseBean, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object baseBean, BaseOosUploadBean ossBean) {
                        // The bean is always stamped ECG_DATA, whatever type was passed in; for
                        // example, calling with LOG still yields an ECG_DATA policy here.
                        ossBean.setUploadType(AliUpType.ECG_DATA.getType());
                        loadSuccess(baseBean, (T) ossBean);
                    }
                });
    }

    /**
     * 获取oss信息
     *
     * @param type 上传类型
     */
    public void fetchLogOssInfo(AliUpType type) {
//        追加签名
        Map<String, String> paramsMap = new HashMap<>();
        // Same request as fetchEcgOssInfo; only the stamped type and the error code handling
        // differ.
        paramsMap.put("doctorUpload", type.getType());
        paramsMap.put("signContent", "android");
        disposable = EasyHttp.post("/doctor/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(paramsMap)))
                .cacheMode(CacheMode.NO_CACHE)
                .params(paramsMap)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {

                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // The ApiException keeps the library's own code here, with no custom code
                        // set as in the ECG variant.
                        loadFail(baseBean, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object baseBean, BaseOosUploadBean ossBean) {
                        // Stamped LOG regardless of the type argument, so a listener getting beans
                        // from both policy requests can tell them apart by upload type.
                        ossBean.setUploadType(AliUpType.LOG.getType());
                        loadSuccess(baseBean, (T) ossBean);
                    }
                });
    }

    /**
     * 上传ECG文件
     *
     * @param deviceSn 网络请求标志
     */
    public void uploadEcgFile(final String deviceSn, BaseOosUploadBean ossBean, final EcgBean ecgBean) {
        // A missing file ends the call after a log line, with neither loadSuccess nor loadFail, so
        // the caller gets no callback.
        File file = new File(ecgBean.getFilePath());
        if (!file.exists()) {
            Logger.i("上传ecg文件不存在");
            return;
        }
        // Each call builds a new OssManager bound to the given policy; its listener reports back
        // tagged with deviceSn rather than a request tag.
        OssManager ossManager = new OssManager(ossBean, AliUpType.ECG_DATA, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String ori, String url) {
                // An empty URL is dropped silently: no result bean and no failure are delivered.
                if (!TextUtils.isEmpty(url)) {
                    EcgUploadResultBean ecgUploadResultBean = new EcgUploadResultBean();
                    ecgUploadResultBean.setEcgHttpPath(url);
                    loadSuccess(deviceSn, (T) ecgUploadResultBean);
                }
            }

            @Override
            public void onProgress(int currentSize, long totalSize, long progress) {
            }

            @Override
            public void onFailure(String msg) {
                // The failure is shown to the user as a toast and also delivered as a serialized
                // ApiException with code 10002.
                ToastUtil.showToast(msg);
                ServerException serverException = new ServerException(10002, "", "上传文件失败");
                ApiException apiException = new ApiException(serverException, 10002, "上传文件失败");
                loadFail(deviceSn, JsonUtils.serialize(apiException));
            }
        });
        // The upload reads from the same path whose existence was just checked.
        ossManager.upload(ecgBean.getFilePath());
    }


    //日志文件
    public void uploadLogFile(final String deviceSn, BaseOosUploadBean ossBean, String fullPath) {
        // Same flow as uploadEcgFile but under the LOG type, and with no check that fullPath
        // exists before uploading.
        OssManager ossManager = new OssManager(ossBean, AliUpType.LOG, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String ori, String url) {
                if (!TextUtils.isEmpty(url)) {
                    LogUploadResultBean ecgUploadResultBean = new LogUploadResultBean();
                    ecgUploadResultBean.setEcgHttpPath(url);
                    loadSuccess(deviceSn, (T) ecgUploadResultBean);
                }
            }

            @Override
            public void onProgress(int currentSize, long totalSize, long progress) {
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(msg);
                // Code 100011 marks a failed log upload, distinct from the ECG upload's 10002.
                ServerException serverException = new ServerException(100011, "", "上传文件失败");
                ApiException apiException = new ApiException(serverException, 100011, "上传文件失败");
                loadFail(deviceSn, JsonUtils.serialize(apiException));
            }
        });
        ossManager.upload(fullPath);
    }

    /**
     * 上报心电信息接口
     */
    public void fetchReportNo(Map<String, String> paramsMap) {
        // The caller's map is posted as the JSON body, and the raw reply text is parsed here
        // rather than by the library.
        disposable = EasyHttp.post("/patient/equipment/third/upload/ecg")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(paramsMap)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // Code 10003 marks a failed report request at the transport level.
                        e.setCode(10003);
                        loadFail(baseBean, JsonUtils.serialize(e));
                        Logger.i("onError ApiException:" + e);
                    }

                    @Override
                    public void onSuccess(Object baseBean, String data) {
                        Logger.i("onSuccess:fetchReportNo" + data);
                        String msg = "";
                        EcgReportBean ecgReportBean = new EcgReportBean();
                        // An empty reply body produces no callback at all.
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(data);
                                String code = jsonObject.optString("code");
                                String reportNo = jsonObject.optString("data");
                                msg = jsonObject.optString("message");
                                // Success needs both code "OK" and a non-empty data field. For
                                // example, {"code":"OK","data":"R1"} yields report number R1. Any
                                // other reply is reported as a failure with the server's message.
                                if (!TextUtils.isEmpty(reportNo) && code.equals("OK")) {
                                    ecgReportBean.setReportNo(reportNo);
                                    loadSuccess(baseBean, (T) ecgReportBean);
                                } else {
                                    // Failure uses code 1 with the server's message text as the
                                    // error message.
                                    ServerException serverException = new ServerException(1, "", msg);
                                    ApiException apiException = new ApiException(serverException, 1, msg);
                                    loadFail(baseBean, JsonUtils.serialize(apiException));
                                }
                            } catch (Exception e) {
                                // A reply that is not valid JSON also fails with code 1; msg is
                                // still empty if parsing failed before "message" was read, so the
                                // message is then blank.
                                ServerException serverException = new ServerException(1, "", msg);
                                ApiException apiException = new ApiException(serverException, 1, msg);
                                loadFail(baseBean, JsonUtils.serialize(apiException));
                            }
                        }
                    }
                });
    }

    /**
     * 查询机器工作状态
     */
    public void requestEquipmentState(Map<String, String> paramsMap) {
        // The serial is read before the request so the callback can stamp it onto the result bean
        // in both branches.
        String deviceSn = paramsMap.get("deviceSn");
        disposable = EasyHttp.get("/doctor/equipment/state")
                .params(paramsMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        loadFail(baseBean, JsonUtils.serialize(e));

                    }

                    @Override
                    public void onSuccess(Object baseBean, String data) {
                        EcgEquipmentStateBean ecgEquipmentStateBean = new EcgEquipmentStateBean();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(data);
                            String code = jsonObject.optString("code");
                            // optString turns a JSON null "data" into the text "null", which is
                            // why the check below also rejects that string.
                            String object = jsonObject.optString("data");
                            // Any code other than OK ends without a callback.
                            if (code.equals("OK")) {
                                // Both an empty field and JSON null mean no state record, which is
                                // reported as an idle device; e.g. {"code":"OK","data":null} gives
                                // status DEVICE_IDLE for the requested serial.
                                if (!TextUtils.isEmpty(object) && !object.equals("null")) {
                                    ecgEquipmentStateBean = JsonUtils.deserialize(object, EcgEquipmentStateBean.class);
                                    ecgEquipmentStateBean.setDeviceSn(deviceSn);
                                } else {
                                    ecgEquipmentStateBean.setDeviceStatus(DeviceStatement.DEVICE_IDLE.getIndex());
                                    ecgEquipmentStateBean.setDeviceSn(deviceSn);
                                }
                                loadSuccess(baseBean, (T) ecgEquipmentStateBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ServerException serverException = new ServerException(1, "", e.getMessage());
                            ApiException apiException = new ApiException(serverException, 1, e.getMessage());
                            loadFail(baseBean, JsonUtils.serialize(apiException));
                        }
                    }
                });
    }

    /**
     * 添加机器状态
     */
    public void addEquipmentState(Map<String, String> paramsMap) {
        // Creates a state record, with the map as the JSON body.
        disposable = EasyHttp.post("/doctor/equipment/state")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(paramsMap)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // Code 10008 marks a failed create request.
                        e.setCode(10008);
                        loadFail(baseBean, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object baseBean, String data) {
                        DeviceAddEquipmentResultBean deviceAddEquipmentResultBean = new DeviceAddEquipmentResultBean();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(data);
                            String code = jsonObject.optString("code");
                            String id = jsonObject.optString("data");
                            // For example, {"code":"OK","data":"42"} gives id 42; any other code,
                            // or an empty data field, leaves the id unset.
                            if (code.equals("OK")) {
                                if (!TextUtils.isEmpty(id)) {
                                    deviceAddEquipmentResultBean.setId(id);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Success is delivered in every case, even after a non-OK code or bad
                        // JSON; the bean then just has no id.
                        loadSuccess(baseBean, (T) deviceAddEquipmentResultBean);
                    }
                });
    }

    /**
     * 更新机器状态
     */
    public void updateEquipmentExportState(Map<String, String> paramsMap, String equipmentStateId) {
        // The record id is concatenated into the path, so a null id becomes the literal segment
        // null.
        disposable = EasyHttp.put("/doctor/equipment/state/" + equipmentStateId)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(paramsMap)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // Code 10009 marks a failed update request.
                        e.setCode(10009);
                        loadFail(baseBean, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object baseBean, String str) {
                        // The reply body is ignored; any successful response yields an empty
                        // result bean.
                        loadSuccess(baseBean, (T) new DeviceExportEquipmentResultBean());
                    }
                });
    }


    /**
     * 批量获取绑定信息
     */
    public void fetchDeviceBindInfo(String deviceSnList, Map<String, String> paramsMap) {
        // The first argument of this two-argument get is the request's tag: the result comes back
        // with the serial list as its tag, on the library's default host like every other request.
        disposable = EasyHttp.get(deviceSnList, "/doctor/equipment/state/batch")
                .params(paramsMap)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<DeviceEquipmentHttpStateBean>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        // The failure is the serialized exception, tagged as the library hands it
                        // back.
                        loadFail(baseBean, JsonUtils.serialize(e));

                    }

                    @Override
                    public void onSuccess(Object baseBean, DeviceEquipmentHttpStateBean deviceEquipmentHttpStateBean) {
                        // The library has already parsed the reply into the state bean, so it is
                        // passed on unchanged.
                        loadSuccess(baseBean, (T) deviceEquipmentHttpStateBean);
                    }
                });
    }


    @Override
    public void cancel() {
        // Base cleanup runs first, then the latest tracked request is disposed.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
