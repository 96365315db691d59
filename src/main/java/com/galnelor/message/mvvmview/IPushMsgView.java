/*
 * Paging view contract that also receives each loaded push-message result as a base view model.
 */
package com.galnelor.message.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IPushMsgView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel object);
}
