/*
 * Callbacks that the login view model uses to report success to the screen.
 */
package com.dalriza.user.activity.login;

import com.dalriza.base.activity.IBaseView;

/**
 *@Describe : UI操作
 */
public interface LoginView extends IBaseView {
    void loginSuccess();

    void sendSmsSuccess();
}
