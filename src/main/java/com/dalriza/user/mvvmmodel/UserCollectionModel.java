/*
 * Loads the doctor's patient collection list and adds a patient archive to the collection. Each
 * result or error message goes, with the base's isRefresh flag, to the paging base's loadSuccess
 * or loadFail. Both calls store their subscription in the same disposable field, so cancel reaches
 * only the one started last.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.UserPatientCollectionBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserCollectionModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    public void fetchCollection(Map<String, String> body) {
        // The map is sent as query parameters of the GET.
        disposable = EasyHttp.get("/doctor/patient/collection")
                .params(body)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<UserPatientCollectionBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        Logger.i("ApiException:" + e);
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, UserPatientCollectionBean patientBook) {
                        loadSuccess(tag, (T) patientBook, isRefresh);
                    }
                });
    }

    public void collectionPatientArchive(Map<String, String> body) {
        disposable = EasyHttp.post("/doctor/collection")
                .cacheMode(CacheMode.NO_CACHE)
                .retryCount(0)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .execute(new SimpleCallBack<ApiResult>() {
                             @Override
                             public void onError(Object tag, ApiException e) {
                                 // Both failure and success are logged with a fixed prefix before
                                 // being reported, so each attempt leaves a log line.
                                 Logger.i("收藏失败:" + e.toString());
                                 loadFail(tag, e.getMessage
                                         (), isRefresh);
                             }

                             @Override
                             public void onSuccess(Object tag, ApiResult result) {
                                 Logger.i("收藏成功：" + result.toString());
                                 // The raw ApiResult is passed through as T by an unchecked cast,
                                 // so a mismatched T surfaces only where the observer uses it.
                                 loadSuccess(tag, (T) result, isRefresh);

                             }
                         }
                );
    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
