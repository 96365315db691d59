/*
 * Creates and registers its model, and unregisters it in detachUi, but issues no requests itself;
 * its load, failure, refresh and load-more callbacks do nothing.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.mvvmmodel.RecordEcgDataManagerEntranceModel;
import com.dalriza.record.mvvmview.IRecordEcgDataManagerEntranceView;

public class RecordEcgDataManagerEntranceViewModel extends MvmBaseViewModel<IRecordEcgDataManagerEntranceView, RecordEcgDataManagerEntranceModel> implements IPagingModelListener {

    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * Unregistering here pairs with the register call in initModel, so the model stops calling
     * back into this object.
     */
    @Override
    public void detachUi() {
        super.detachUi();
//解注册
        if(this.model != null){
            this.model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        this.model = new RecordEcgDataManagerEntranceModel();
        this.model.register(this);
    }

    @Override
    public void onLoadFinish(Object t) {

    }

    @Override
    public void onLoadFail(Object t) {

    }

    @Override
    public void tryToRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
