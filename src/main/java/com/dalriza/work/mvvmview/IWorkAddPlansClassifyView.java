/*
 * Screen contract for one status tab: paging callbacks plus a hook that receives each loaded page.
 */
package com.dalriza.work.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 全部工作计划，按状态分类
 */
public interface IWorkAddPlansClassifyView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel customViewModel);
}
