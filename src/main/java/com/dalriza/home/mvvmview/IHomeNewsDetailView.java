/*
 * View callbacks for the news detail page; the loaded detail arrives through onLoadingFinish.
 */
package com.dalriza.home.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 资讯详情页
 */
public interface IHomeNewsDetailView extends IBaseView {

    void onLoadingFinish(BaseCustomViewModel baseBean);
}
