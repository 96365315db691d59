/*
 * Paging view contract that also receives each loaded special-message result as a base view model.
 */
package com.galnelor.message.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface ISpecialMsgView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel object);
}
