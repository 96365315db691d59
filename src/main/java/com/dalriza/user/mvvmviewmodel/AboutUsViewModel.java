/*
 * Uploads a developer log file in two chained requests: fetchOssParams stores the file and asks
 * the model for upload parameters, and onLoadFinish, on receiving them, starts the upload with the
 * stored file. A LogUploadResult ends the flow with a success toast and closes the loading dialog;
 * any failure shows a failure toast instead.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.LogUploadResult;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.mvvmmodel.AboutUsModel;
import com.dalriza.user.mvvmview.IAboutUsView;

import java.io.File;

public class AboutUsViewModel extends MvmBaseViewModel<IAboutUsView, AboutUsModel> implements IPagingModelListener {

   /**
    * Held between the two requests so the second one knows which file to send.
    */
   private File hlwLogFile = null;
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }


    @Override
    public void initModel() {
        model = new AboutUsModel<AboutUsViewModel>();
        model.register(this);
    }

    /**
     * 获取OSS上传参数，随后上传日志文件
     * @param hlwLogFile
     */
    public void fetchOssParams(File hlwLogFile){
        getPageView().startDialogLoading();
        this.hlwLogFile = hlwLogFile;
        model.fetchOssInfo();
    }


    @Override
    public void tryToRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadFinish(Object data) {
        // Results arriving after the screen has detached are dropped, including the parameters, so
        // no upload starts.
        if (getPageView() == null) {
            return;
        }
        if (data instanceof BaseOosUploadBean){
            model.uploadLogFile((BaseOosUploadBean) data,hlwLogFile);
        }else if (data instanceof LogUploadResult){
            ToastUtil.showToast("上传开发者日志成功");
            getPageView().stopDialogLoading();
        }
    }

    @Override
    public void onLoadFail(Object error) {
        ToastUtil.showToast("上传开发者日志失败");
        getPageView().stopDialogLoading();
    }
}
