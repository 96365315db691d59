/*
 * Connects a RecordMonitorModel to its view: the view model registers as the model's listener in
 * initModel and unregisters in detachUi. The refresh, paging and result callbacks do nothing, so
 * model results are received and dropped.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.mvvmmodel.RecordMonitorModel;
import com.dalriza.record.mvvmview.IRecordMonitorView;

public class RecordMonitorViewModel extends MvmBaseViewModel<IRecordMonitorView, RecordMonitorModel> implements IPagingModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new RecordMonitorModel();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        // Returns early when initModel has not run; with a model in place it still does nothing.
        if (model == null) return;
    }

    @Override
    public void onLoadFinish(Object data) {
    }


    @Override
    public void onLoadFail(Object data) {
    }

    @Override
    public void onLoadMore() {
    }
}
