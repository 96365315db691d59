/*
 * Wraps the patient address-book endpoints: listing addresses, creating, editing and deleting an
 * entry, and marking one as default. Each method builds one asynchronous request and stores its
 * subscription in the shared disposable field. It forwards the result or error message to the
 * paging base's loadSuccess or loadFail along with the base's isRefresh flag, unchanged. The list
 * call sends its map as query parameters and create and edit send JSON bodies. Delete and
 * set-default send the map as parameters, with the entry id in the path.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.UserAddressBean;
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

public class UserAddressModel<T> extends BasePagingModel<T> {

    /**
     * Only the latest request's subscription is kept, so cancel unsubscribes just that one.
     */
    private Disposable disposable;

    public void fetchAddressBook(Map<String, String> body) {
        disposable = EasyHttp.get("/patient/address")
                .params(body)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<UserAddressBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Only the list call logs the exception before reporting it.
                        Logger.i("ApiException:" + e);
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, UserAddressBean patientBook) {
                        loadSuccess(tag, (T) patientBook, isRefresh);
                    }
                });
    }

    public void createAddressItem(Map<String, String> body) {
        // On success the raw ApiResult is passed through as T; no data is extracted from it here.
        disposable = EasyHttp.post("/patient/address")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult result) {
                        loadSuccess(tag, (T) result, isRefresh);
                    }
                });
    }

    public void editAddressItem(Map<String, String> body) {
        // The id is read from the body itself and is also sent inside the JSON. For id "42" the
        // request is PUT /patient/address/42. If the map has no "id", get returns null and the
        // path ends in "null".
        String addressItemId = body.get("id");
        disposable = EasyHttp.put("/patient/address/" + addressItemId)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult result) {
                        loadSuccess(tag, (T) result, isRefresh);
                    }
                });
    }

    public void delectAddressItem(Map<String, String> body, String addressItemId) {
        // Unlike edit, the id is a separate argument here, and the map goes out as request
        // parameters rather than a JSON body.
        disposable = EasyHttp.delete("/patient/address/" + addressItemId)
                .params(body)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult result) {
                        loadSuccess(tag, (T) result, isRefresh);
                    }
                });
    }

    public void editDefaultAddress(Map<String, String> body, String addressItemId) {
        // For id "42" this is PUT /patient/address/42/default, with the map sent as parameters.
        disposable = EasyHttp.put("/patient/address/" + addressItemId + "/default")
                .params(body)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult result) {
                        loadSuccess(tag, (T) result, isRefresh);
                    }
                });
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
