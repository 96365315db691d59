/*
 * Paging view contract that adds a single callback delivering a loaded result object to the view.
 */
package com.galnelor.follow.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 随访分类
 */
public interface IFollowClassifyView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel data);
}
