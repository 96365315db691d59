/*
 * Paged screen contract that receives a loaded site list page through one view-model callback.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordSelectSiteListView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
