/*
 * Paging-view callbacks for the hand-entry page, plus onLoadingFinish to receive a loaded result.
 */
package com.dalriza.home.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 手动输入体检单号页
 */
public interface IHomeHanderInputView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel baseBean);
}
