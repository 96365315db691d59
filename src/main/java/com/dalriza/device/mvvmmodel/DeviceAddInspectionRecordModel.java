/*
 * Paging model that loads inspection records and downloads PDF reports over EasyHttp, reporting
 * results through the inherited loadSuccess and loadFail. fetchDeviceInspection picks the GET path
 * from the type entry of params, strips that entry and sends the rest as query parameters. downPdf
 * saves a file and reports its local path wrapped in a DevicePdfDownloadResultBean. Both methods
 * store their request in the one disposable field, so cancel reaches only the most recently
 * started request.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.device.bean.DeviceInspectRecodeBean;
import com.dalriza.device.bean.DevicePdfDownloadResultBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DeviceAddInspectionRecordModel<T> extends BasePagingModel<T> {

    @Override
    protected void initLoad() {

    }

    private Disposable disposable;

    public void fetchDeviceInspection(Map<String, String> params) {
        // The path stays empty when type is missing or is not "0", "1" or "2".
        String path = "";
        String type = params.get("type");
       // Checked first because a switch on a null String throws NullPointerException.
       if (type!=null){
           switch (type) {
               case "0":
                   path = "/doctor/equipment/heartRate";
                   break;
               case "1":
                   path = "/doctor/equipment/bloodPressure";
                   break;
               case "2":
                   path = "/doctor/equipment/glucose";
                   break;
           }
       }
        // Removes type from the caller's map so that it is not sent as a query parameter.
        params.remove("type");
        disposable = EasyHttp.get(path)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<DeviceInspectRecodeBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Both callbacks pass the inherited isRefresh flag along with the result.
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, DeviceInspectRecodeBean deviceInspectRecodeBean) {
                        loadSuccess(tag, (T) deviceInspectRecodeBean, isRefresh);
                    }
                });
    }

    /**
     * 下载PDF
     *
     * @param fileName 存放的本地的文件名
     * @param url      下载路径
     */
    public void downPdf(String path, String fileName, String url) {
        disposable = EasyHttp.downLoad(null, url).cacheMode(CacheMode.NO_CACHE).syncRequest(false)
                .saveName(fileName)
                .savePath(path)
                .execute(new DownloadProgressCallBack<Object>() {
                    @Override
                    public void onStart(Object tag) {
                        Logger.i("onStart-开始下载");
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        Logger.i("onError:" + e.getMessage());
                        ToastUtil.showToast("下载失败:" + e.getMessage());
                        // The failure is reported with a null tag and an empty message, so the
                        // error text reaches the user only through the toast.
                        loadFail(null, "");
                    }

                    @Override
                    public void update(long progress, long total, boolean done) {
                        Logger.i("update-下载");
                    }

                    @Override
                    public void onComplete(String path) {
                        Logger.i("onComplete-下载完成");
                        DevicePdfDownloadResultBean downloadResultBean = new DevicePdfDownloadResultBean();
                        downloadResultBean.setSavePath(path);
                        loadSuccess(null, (T) downloadResultBean);
                    }

                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
