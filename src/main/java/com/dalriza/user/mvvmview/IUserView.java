/*
 * Paging view contract for the user screen, with callbacks for a completed logout and for loaded
 * doctor info.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.bean.UserLoginOutBean;

public interface IUserView extends IBasePagingView {

    //退出登录
    void loginOutSuccess(UserLoginOutBean loginOutBean);

    void fetchDoctorInfoSuccess(BaseCustomViewModel baseCustomViewModel);

}
