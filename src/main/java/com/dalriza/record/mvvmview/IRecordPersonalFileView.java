/*
 * Non-paged screen contract that receives loaded data as a view model, plus a call asking it to
 * hide chat.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordPersonalFileView extends IBaseView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);

    void hideChat();
}
