package com.galnelor.follow.mvvmmodel;

import com.galnelor.follow.bean.FollowClassifyBean;
import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Paged follow-up records of one patient.
 */
public class FollowTargetModel<T> extends BasePagingModel<T> {

    private Disposable disposable;
    private Disposable modifyDisposable;

    @Override
    protected void initLoad() {

    }

    /*获取某类型下得患者随访信息*/
    public void fetchPatientFollow(Map<String, String> params, String patientUserId) {
        // patientUserId selects the patient in the path; the page goes out as query parameters.
        // The response parses into the same FollowClassifyBean as the classify list.
        disposable = EasyHttp.get("/doctor/follow/" + patientUserId + "/patientFollow")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<FollowClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // isRefresh is passed through so the receiver knows whether the failed
                        // load was a refresh or a next page.
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, FollowClassifyBean o) {
                        loadSuccess(tag, (T) o, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();

        EasyHttp.cancelSubscription(disposable);
    }
}
