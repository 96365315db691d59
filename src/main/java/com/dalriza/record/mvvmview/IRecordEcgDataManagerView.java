/*
 * Paged screen contract whose only extra callback delivers a loaded ECG list page as a view model.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordEcgDataManagerView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
