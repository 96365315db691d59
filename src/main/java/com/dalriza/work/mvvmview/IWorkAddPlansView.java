/*
 * Screen contract for plan creation: paging callbacks plus a hook that receives the create result.
 */
package com.dalriza.work.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 创建工作计划
 */
public interface IWorkAddPlansView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel customViewModel);
}
