/*
 * Paged screen contract with separate callbacks for loading started, data loaded, no data, and an
 * exception.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordMainView extends IBasePagingView {

    void onLoading();

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);

    void onLoadingNotData();

    void onLoadingException();
}
