/*
 * Callbacks the main screen implements, on top of the base paging view, so MainViewModel can hand
 * it doctor info and update-check results.
 */
package com.dalriza.main.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseAppVersionBean;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IMainView extends IBasePagingView {

    void fetchDoctorInfoSuccess(BaseCustomViewModel baseCustomViewModel);
    void onCheckVersionResult(BaseAppVersionBean baseAppVersionBean);
}
