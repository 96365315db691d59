/*
 * Connects the Me tab's view to a UserModel. initModel creates the model, registers this view
 * model as its listener and asks it to load. loginOut forwards to the model, and both results come
 * back through onLoadFinish, which picks the view callback by the bean's runtime type. Failures of
 * either call go to showFailure.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserLoginOutBean;
import com.dalriza.user.mvvmmodel.UserModel;
import com.dalriza.user.mvvmview.IUserView;

/**
 * Me tab: loads the doctor's profile when the model starts and logs out; results are told apart
 * by bean type.
 */
public class UserViewModel extends MvmBaseViewModel<IUserView, UserModel>
        implements IModelListener<BaseCustomViewModel> {

    @Override
    public void initModel() {
        model = new UserModel<UserViewModel>();
        model.register(this);
        // Registration comes first so that results of this load reach the listener.
        model.getCacheDataAndLoad();
    }

    //退出登录
    public void loginOut() {
        model.loginOut();
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel baseModel, BaseCustomViewModel data) {
        // The view may already be detached when a result arrives, and the result is then dropped.
        if (getPageView() != null) {
            if (data instanceof BaseDoctorInfoBean) {
                getPageView().fetchDoctorInfoSuccess(data);
            } else if (data instanceof UserLoginOutBean) {
                getPageView().loginOutSuccess((UserLoginOutBean) data);
            }
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel baseModel, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
