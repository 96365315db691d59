/*
 * Paging view contract that adds one callback handing the loaded list result to the view.
 */
package com.galnelor.follow.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IFollowTargetView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel data);
}
