/*
 * Holds the phone number, SMS code and protocol-agreement flag of the login form as an observable
 * bean whose getters are exposed to data binding.
 */
package com.dalriza.user.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * 用户登录信息
 */

public class UserLoginBean extends BaseObservable {
    private String userPhone;
    private String userLoginSmsCode;
    /**
     * Starts unchecked until the form sets it.
     */
    private boolean userIsCheckProtocol=false;
    @Bindable
    public String getUserPhone() {
        return userPhone;
    }

    /**
     * The setters only assign the field; none of them calls notifyPropertyChanged.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
    @Bindable
    public String getUserLoginSmsCode() {
        return userLoginSmsCode;
    }

    public void setUserLoginSmsCode(String userLoginSmsCode) {
        this.userLoginSmsCode = userLoginSmsCode;
    }
    @Bindable
    public boolean isUserIsCheckProtocol() {
        return userIsCheckProtocol;
    }

    public void setUserIsCheckProtocol(boolean userIsCheckProtocol) {
        this.userIsCheckProtocol = userIsCheckProtocol;
    }
}
