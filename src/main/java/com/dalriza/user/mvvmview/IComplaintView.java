/*
 * View contract whose single callback receives the result of posting a complaint, passed through
 * untyped.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IComplaintView extends IBaseView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
