/*
 * Paging view contract with a single callback that hands a loaded result model to the screen.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IUserEducationPrescriptionView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
