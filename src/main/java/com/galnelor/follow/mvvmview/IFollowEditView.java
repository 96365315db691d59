/*
 * Paging view contract with one extra callback through which a loaded result reaches the view.
 */
package com.galnelor.follow.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IFollowEditView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel data);
}
