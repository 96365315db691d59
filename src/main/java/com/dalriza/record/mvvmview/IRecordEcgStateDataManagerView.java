/*
 * Paged screen contract with one callback that passes loaded state data to the screen as a view
 * model.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordEcgStateDataManagerView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
