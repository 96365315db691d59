/*
 * Fetches the physical-exam record for one diagnosis and hands the parsed MedicalBean to
 * loadSuccess, or the error message text to loadFail. The single subscription is disposed by
 * cancel() after the base cleanup.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.model.BaseModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * 描述: 心电 首页请求
 */
public class DeviceMainEcgModel<T> extends BaseModel<T> {

    private Disposable disposable;

    @Override
    protected void initLoad() {

    }


    /**
     * 查询体检状态
     */
    public void fetchPhysicalExamState(String diagnosisId) {
        // The diagnosis id is concatenated into the path, so a null id becomes the segment null;
        // the library parses the reply into MedicalBean.
        disposable = EasyHttp.get("/doctor/hospital/medical/" + diagnosisId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MedicalBean>() {
                    @Override
                    public void onError(Object baseBean, ApiException e) {
                        loadFail(baseBean, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object baseBean, MedicalBean medicalBean) {
                        loadSuccess(baseBean, (T) medicalBean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

}
