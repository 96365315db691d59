/*
 * Non-paging view contract with one callback that delivers a loaded result model to the screen.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IUserPhysicalExamView extends IBaseView {
    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
