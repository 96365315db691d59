/*
 * Sends a new work plan through WorkAddPlansModel and reports back to the create screen. The
 * loading dialog opens before the request and closes on either result. Success hands the returned
 * bean to the view, and failure shows a toast with the error text.
 */
package com.dalriza.work.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.work.mvvmmodel.WorkAddPlansModel;
import com.dalriza.work.mvvmview.IWorkAddPlansView;

import java.util.Map;

/**
 * 创建工作计划
 */
public class WorkAddPlansViewModel extends MvmBaseViewModel<IWorkAddPlansView, WorkAddPlansModel> implements IPagingModelListener {

    @Override
    public void detachUi() {
        // Unregistering stops a late result from reaching this view model once the page has gone.
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new WorkAddPlansModel<>();
        model.register(this);
    }

    /**
     * @param params content, startTime, endTime, patientUserId and type, sent as JSON
     */
    public void createWorkPlans(Map<String, String> params) {
        // Unlike the callbacks, this does not check for a detached view, so call it only while a
        // page is attached.
        getPageView().startDialogLoading();
        model.createWorkPlans(params);
    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() != null && data instanceof BaseCustomViewModel) {
            getPageView().stopDialogLoading();
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object error) {
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            ToastUtil.showToast(String.valueOf(error));
        }
    }
}
