/*
 * Site-related requests: a paged hospital list, a physical exam state, and the current doctor's
 * information. The list passes the base model's isRefresh flag to loadSuccess and loadFail for
 * paging, while the other two use the two-argument forms. Each call replaces the single stored
 * handle that cancel() disposes. Listeners must tell the three result types apart, since all of
 * them arrive as T.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @ClassName RecordSearchSiteModel
 **/
public class RecordSearchSiteModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    public void requestHospitalSiteList(Map<String, String> params){
        // No cacheMode is set, so the list request relies on the library default, under the cache
        // key formed from the class name.
        disposable=EasyHttp.get("/doctor/hospital")
                .params(params)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<HospitalSiteBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // isRefresh is read from the base model when the response arrives, not
                        // when the request was made, so a change in between affects how this
                        // failure is reported.
                        loadFail(tag,e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HospitalSiteBean hospitalSiteBean) {
                        loadSuccess(tag,(T)hospitalSiteBean,isRefresh);
                    }
                });
    }

    /**
     * 体检状态
     * @param medicalId
     */
    public void fetchPhysicalExamState(String medicalId){
        // The medicalId is appended to the path as is, so "7" yields /doctor/hospital/medical/7.
        disposable=EasyHttp.get("/doctor/hospital/medical/"+medicalId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MedicalBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag,e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, MedicalBean medicalBean) {
                        // Delivered without the refresh flag, unlike the hospital list, through
                        // the two-argument loadSuccess.
                        loadSuccess(tag,(T)medicalBean);
                    }
                });
    }

    /**
     * 获取医生信息
     */
    public void getDoctorInfo(){
        disposable=EasyHttp.get("/doctor/info")
                .cacheMode(CacheMode.NO_CACHE)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<BaseDoctorInfoBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // The full exception is logged as JSON, and then only its message is
                        // passed on.
                        Logger.i(JsonUtils.serialize(e));
                        loadFail(tag,e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, BaseDoctorInfoBean baseDoctorInfoBean) {
                        loadSuccess(tag,(T)baseDoctorInfoBean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
