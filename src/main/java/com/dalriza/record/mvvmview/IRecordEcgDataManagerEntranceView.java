/*
 * Paged screen contract with a single callback that hands loaded data to the screen as a view
 * model.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordEcgDataManagerEntranceView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
