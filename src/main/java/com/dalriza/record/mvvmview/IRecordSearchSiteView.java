/*
 * Paged screen contract with one callback that passes site search results to the screen as a view
 * model.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordSearchSiteView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
