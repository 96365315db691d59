/*
 * fetchMedicalState reads the current state for an id and updateMedicalState changes it, both
 * through UserPhsicalExamModel with this class as its registered listener. Either result is a
 * MedicalBean or an UpdateMedicalResultBean, and each is handed to the view after its content is
 * shown.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UpdateMedicalResultBean;
import com.dalriza.user.mvvmmodel.UserPhsicalExamModel;
import com.dalriza.user.mvvmview.IUserPhysicalExamView;

/**
 * Reads and switches the physical-exam mode of the doctor's hospital.
 */
public class UserPhysicalExamViewModel extends MvmBaseViewModel<IUserPhysicalExamView, UserPhsicalExamModel>
        implements IModelListener<BaseCustomViewModel> {

    @Override
    public void initModel() {
        model = new UserPhsicalExamModel();
        model.register(this);
    }

    public void fetchMedicalState(String medicalId){
        model.fetchMedicalState(medicalId);
    }

    public void updateMedicalState(String id,boolean enable){
        // The loading dialog opened here is closed in onLoadFinish or onLoadFail, so it stays up
        // until the model answers.
        getPageView().startDialogLoading();
        model.updatePhysicalExamState(id,enable);
    }

    @Override
    public void onLoadFinish(Object where, BaseModel baseModel, BaseCustomViewModel data) {
        if (getPageView() != null) {
            // Closed on every result, whether it came from a state read or an update.
            getPageView().stopDialogLoading();
            if(data instanceof MedicalBean){
                getPageView().showContent();
                getPageView().onLoadingFinish(data);
            }else if(data instanceof UpdateMedicalResultBean){
                getPageView().showContent();
                getPageView().onLoadingFinish(data);
            }
        }
    }

    @Override
    public void onLoadFail(Object where, BaseModel baseModel, String mData) {
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            getPageView().showFailure(mData);
        }
    }
}
