/*
 * Callbacks a paged screen implements to receive loaded warning data as a view model, or a request
 * failure as an ApiException.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.zhouyou.http.exception.ApiException;

public interface IRecordAbnormalWarningView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);

    void onLoadingFail(ApiException apiException);
}
