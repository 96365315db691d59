/*
 * Bridges the main screen and MainModel. initModel creates the model and registers this object as
 * its listener, and checkAppVersion starts the update check. Load results come back through
 * onLoadFinish or onLoadFail and go on to the attached view. detachUi undoes the registration.
 */
package com.dalriza.main.mvvmviewmodel;

import com.dalriza.base.bean.BaseAppVersionBean;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.main.mvvmmodel.MainModel;
import com.dalriza.main.mvvmview.IMainView;

public class MainViewModel extends MvmBaseViewModel<IMainView, MainModel> implements IModelListener {


    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }


    @Override
    public void initModel() {
        model = new MainModel();
        model.register(this);
    }


    /**
     * 检查应用版本
     */
    public void checkAppVersion(){
        // initModel must have run first; otherwise model is null and this throws
        // NullPointerException.
        model.fetchUpdateVersion();
    }




    @Override
    public void onLoadFinish(Object tag, BaseModel model, Object data) {

        if (getPageView() != null) {
            // Dispatches on the runtime type of the data: doctor info and version beans each go to
            // their own view callback, and anything else is dropped. Nothing is sent once the view
            // is gone.
            if (data instanceof BaseDoctorInfoBean) {
            getPageView().fetchDoctorInfoSuccess(((BaseDoctorInfoBean) data));
            }else if (data instanceof BaseAppVersionBean){
                getPageView().onCheckVersionResult((BaseAppVersionBean) data);
            }
        }

    }

    @Override
    public void onLoadFail(Object tag, BaseModel model, String errMsg) {
        getPageView().showFailure(errMsg);
    }
}
