/*
 * Loads three paged lists of sites (communities, centers and service stations), each with a GET
 * whose results arrive as HospitalSiteBean. The center and service requests put the caller's orgId
 * into the path, while query parameters come from the map. All three report through the
 * three-argument loadSuccess and loadFail with the base model's isRefresh flag. They also share
 * one request handle, which cancel() disposes.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @ClassName RecordSelectSiteListModel
 **/
public class RecordSelectSiteListModel<T> extends BasePagingModel<T> {

    /**
     * Each list request overwrites this handle. If a center request starts while a community
     * request is pending, the handle kept for cancel() is the center one.
     */
    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    /**
     * 社区列表
     *
     * @param map
     */
    public void requestHospitalCommunity(Map<String, String> map) {
        // No cacheMode is set, so the library default applies, and all three lists share the cache
        // key formed from the class name.
        disposable = EasyHttp.get("/doctor/hospital/community")
                .params(map)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<HospitalSiteBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // isRefresh is read when this callback runs, so it reflects the flag at
                        // response time, not at request time.
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HospitalSiteBean hospitalSiteBean) {
                        loadSuccess(tag, (T) hospitalSiteBean, isRefresh);
                    }
                });
    }

    /**
     * 中心列表
     *
     * @param map
     * @param orgId
     */
    public void requestHospitalCenter(Map<String, String> map, String orgId) {
        // orgId is appended as is, so "12" gives /doctor/hospital/center/12.
        disposable = EasyHttp.get("/doctor/hospital/center/" + orgId)
                .params(map)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<HospitalSiteBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HospitalSiteBean hospitalSiteBean) {
                        loadSuccess(tag, (T) hospitalSiteBean, isRefresh);
                    }
                });
    }

    /**
     * 服务站列表
     *
     * @param map
     * @param orgId
     */
    public void requestHospitalService(Map<String, String> map, String orgId) {
        // Built the same way as the center request, with service in the path instead of center.
        // The orgId is appended unchanged.
        disposable = EasyHttp.get("/doctor/hospital/service/" + orgId)
                .params(map)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<HospitalSiteBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HospitalSiteBean hospitalSiteBean) {
                        loadSuccess(tag, (T) hospitalSiteBean, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
