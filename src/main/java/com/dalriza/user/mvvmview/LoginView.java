/*
 * Callbacks the login flow drives; LoginViewModel picks among them by the type of each server
 * response, and uses loginLimit for a specific rejection code.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseDoctorInfoBean;

public interface LoginView extends IBaseView {
    void loginSuccess();

    void loginLimit();

    void sendSmsSuccess();

    void selectHospitalSite();

    void getDoctorInfoSuccess(BaseDoctorInfoBean baseDoctorInfoBean);
}
