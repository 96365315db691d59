/*
 * Non-paged screen contract that receives archive create, modify or upload-info results as one
 * view model.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordBuildSimpleArchiveView extends IBaseView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
