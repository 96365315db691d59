/*
 * Passes create and modify requests from a view implementing IFollowEditView to a FollowEditModel,
 * and returns each result to the view or shows the error as a toast. initModel creates the model
 * and registers this object as its listener; detachUi unregisters it after the base class has
 * detached the UI.
 */
package com.galnelor.follow.mvvmviewmodel;

import com.galnelor.follow.mvvmmodel.FollowEditModel;
import com.galnelor.follow.mvvmview.IFollowEditView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.Map;

public class FollowEditViewModel extends MvmBaseViewModel<IFollowEditView, FollowEditModel> implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new FollowEditModel<>();
        model.register(this);
    }

    public void createFollowUp(Map<String,String> map){
        model.createFollowUp(map);
    }

    public void modifyFollowUp(Map<String,String> map){
        model.modifyFollowUp(map);
    }


    @Override
    public void onLoadFinish(Object type, BaseModel model, Object data) {
        if (getPageView() != null) {
            // Every result is cast to BaseCustomViewModel, so a result of any other type throws
            // ClassCastException here.
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object type, BaseModel model, String error) {
        ToastUtil.showToast(error);
    }
}
