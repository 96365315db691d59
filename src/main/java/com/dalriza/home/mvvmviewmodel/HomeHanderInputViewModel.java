package com.dalriza.home.mvvmviewmodel;

import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.home.mvvmview.IHomeHanderInputView;

/**
 * 手动输入体检单号: the page only hands the number on, so there is no model.
 */
public class HomeHanderInputViewModel extends MvmBaseViewModel<IHomeHanderInputView, Object> {

    @Override
    protected void initModel() {
    }
}
