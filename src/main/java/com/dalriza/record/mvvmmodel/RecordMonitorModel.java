/*
 * Paged model for monitoring records whose requestRecordDatas has an empty body. cancel() runs the
 * base cancel and then passes the disposable field to EasyHttp.cancelSubscription.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @ClassName RecordMonitorModel
 * @Description 监测
 **/
public class RecordMonitorModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    public void requestRecordDatas(Map<String, String> map) {
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
