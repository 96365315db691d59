/*
 * Callbacks that Device24EcgViewModel uses to report ECG uploads, reports and device-state
 * requests, with a separate method for each server error case.
 */
package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IDeviceEcgView extends IBasePagingView {
    /**
     * Receives every bean type that Device24EcgViewModel's success branches deliver, except log
     * uploads, so implementations branch on the bean's class.
     */
    public void onLoadingFinish(BaseCustomViewModel customViewModel);

    /***
     * 设备已被占用且未清理
     * @param message
     */
    void onExceptionEcgOnly(String message);

    /***
     * 上传文件时异常
     */
    void onExceptionEcgUploadFail();


    /**
     * 请求设备状态异常
     * @param message
     */
    void onExceptionEcg(String message);

    /**
     * 添加ECG设备状态记录异常
     *
     * @param message
     */
    void onExceptionAddEcgState(String message);

    /**
     * 添加ECG设备导出状态记录异常
     *
     * @param message
     */
    void onExceptionAddEcgExportState(String message);
}
