/*
 * View for a medical on/off toggle; the fetched state and the update result both arrive through
 * one callback.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 通用开关View层
 */
public interface IUserCommonToggleView extends IBaseView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);

}
