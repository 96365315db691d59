package com.dalriza.home.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 首页: banner, news pages and the unread count all arrive through onLoadingFinish.
 */
public interface IHomeView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel t);
}
