/*
 * Paging view contract with one added callback that hands a loaded result to the view.
 */
package com.galnelor.follow.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IFollowAddView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel data);
}
