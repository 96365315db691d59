/*
 * Paging model that keeps one request subscription and disposes it, after the base class's own
 * cancel logic, when cancel() is called.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述:检查检验
 */
public class DeviceInspectionModel<T> extends BasePagingModel<T> {

    private Disposable disposable;
    private Disposable modifyDisposable;

    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

    public void fetchPatientFollow(Map<String, String> paramsMap) {

    }
}
