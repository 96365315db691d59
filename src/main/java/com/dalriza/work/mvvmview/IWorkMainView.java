/*
 * Screen contract for the plans home page: paging callbacks plus a hook for each result.
 */
package com.dalriza.work.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 工作计划首页
 */
public interface IWorkMainView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel customViewModel);
}
