/*
 * Paging model with no requests of its own; cancel runs the base cancel and then disposes the
 * stored subscription.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;

import io.reactivex.disposables.Disposable;

public class RecordEcgDataManagerEntranceModel<T> extends BasePagingModel<T> {
    private Disposable disposable;

    @Override
    protected void initLoad() {
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
