/*
 * Forwards fetchOssInfo, archive create and archive modify requests to a model that reports back
 * through onLoadFinish or onLoadFail. Results of the three known types each go to the view's
 * single onLoadingFinish, so the screen must tell them apart by type, and results of any other
 * type are dropped. The listener is registered in initModel and removed in detachUi.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordBuildSimpleResultBean;
import com.dalriza.record.bean.RecordModifySimpleResultBean;
import com.dalriza.record.mvvmmodel.RecordBuildSimpleArchiveModel;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;

import java.util.Map;

public class RecordBuildSimpleArchiveViewModel extends MvmBaseViewModel<IRecordBuildSimpleArchiveView, RecordBuildSimpleArchiveModel> implements IModelListener {






    @Override
    public void detachUi() {
        super.detachUi();
//解注册
        if(this.model != null){
            this.model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        this.model = new RecordBuildSimpleArchiveModel();
        this.model.register(this);
    }

    public void fetchOssInfo(){
        model.fetchOssInfo();
    }


    /**
     * The caller builds the parameter map, and this method passes it straight to the model.
     */
    public void modifySimpleArchive(Map<String, Object> paramsMaps){
        model.modifySimpleArchive(paramsMaps);
    }

    public void createSimpleArchive(Map<String, Object> paramsMaps){
        model.createSimpleArchive(paramsMaps);
    }


    @Override
    public void onLoadFinish(Object tag, BaseModel clz, Object t) {
        if(t instanceof RecordBuildSimpleResultBean){
            // Each branch skips delivery when no view is attached.
            if (getPageView() != null) {
                getPageView().onLoadingFinish((RecordBuildSimpleResultBean) t);
            }
        }else if(t instanceof RecordModifySimpleResultBean){
            if (getPageView() != null) {
                getPageView().onLoadingFinish((RecordModifySimpleResultBean) t);
            }
        }else if(t instanceof BaseOosUploadBean){
            if (getPageView() != null) {
                getPageView().onLoadingFinish((BaseOosUploadBean) t);
            }
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel clz, String failMsg) {
        // A failure only shows the model's message as a toast; the tag and model arguments are not
        // used.
        ToastUtil.showToast(failMsg);
    }
}
