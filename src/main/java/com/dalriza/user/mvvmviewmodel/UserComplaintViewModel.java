/*
 * Sends a complaint through UserComplaintModel and hands whatever result comes back straight to
 * the view with no type check. No loading dialog is started here, and a failure only switches the
 * view to its empty state, discarding the error text.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.mvvmmodel.UserComplaintModel;
import com.dalriza.user.mvvmview.IComplaintView;

import java.util.Map;

public class UserComplaintViewModel extends MvmBaseViewModel<IComplaintView, UserComplaintModel>
        implements IModelListener<BaseCustomViewModel> {
    @Override
    public void initModel() {
        model = new UserComplaintModel<UserComplaintViewModel>();
        model.register(this);
    }


    //处理投诉反馈
    public void postComplaint(Map<String, Object> params) {
        model.postComplaint(params);

    }

    @Override
    public void onLoadFinish(Object requestParams, BaseModel baseModel, BaseCustomViewModel data) {
        // Results arriving after the view has detached are dropped.
        if (getPageView() == null) {
            return;
        }
        getPageView().showContent();
        getPageView().onLoadingFinish(data);
    }

    @Override
    public void onLoadFail(Object requestParams, BaseModel baseModel, String data) {
        if (getPageView() != null) {
            getPageView().showEmpty();
        }
    }
}
