/*
 * Reads and updates a medical item's on/off state through UserCommonToggleModel. Only the update
 * opens a loading dialog; a MedicalBean from the read and an UpdateMedicalResultBean from the
 * update go to the same onLoadingFinish callback, so the view must tell them apart by type.
 * Failures close the dialog and show the server message.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UpdateMedicalResultBean;
import com.dalriza.user.mvvmmodel.UserCommonToggleModel;
import com.dalriza.user.mvvmview.IUserCommonToggleView;

/**
 * 体检项目
 */
public class UserCommonToggleViewModel extends MvmBaseViewModel<IUserCommonToggleView, UserCommonToggleModel>
        implements IModelListener<BaseCustomViewModel> {
    @Override
    public void initModel() {
        model = new UserCommonToggleModel<UserCommonToggleViewModel>();
        model.register(this);
    }

    public void fetchMedicalState(String medicalId) {
        model.fetchMedicalState(medicalId);
    }

    public void updateMedicalState(String medicalId,boolean medicalOpen) {
        // Needs an attached view, unlike the result callbacks, which check for one.
        getPageView().startDialogLoading();
        model.updatePhysicalExamState(medicalId,medicalOpen);
    }


    @Override
    public void onLoadFinish(Object requestParams, BaseModel baseModel, BaseCustomViewModel data) {
        if (getPageView() != null) {
            // Also runs after a read, which never opened a dialog; any result type other than the
            // two below is dropped here.
            getPageView().stopDialogLoading();
            if (data instanceof MedicalBean){
                getPageView().showContent();
                getPageView().onLoadingFinish(data);
            }else if (data instanceof UpdateMedicalResultBean){
                getPageView().showContent();
                getPageView().onLoadingFinish(data);
            }
        }
    }

    @Override
    public void onLoadFail(Object requestParams, BaseModel baseModel, String data) {
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            getPageView().showFailure(data);
        }
    }
}
