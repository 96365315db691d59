// Stand-in for the modified RxEasyHttp (com.zhouyou.http): base of the request callbacks.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * Results come in two shapes: tagged (tag = first argument of EasyHttp.get/post(tag, url), null otherwise) and untagged.
 * The request calls the tagged methods; by default they call the untagged ones, which do nothing.
 * Override either shape. T is read from the subclass's generic superclass: the envelope's data is parsed into T,
 * ApiResult gets the whole envelope and String the whole response text.
 */
public abstract class CallBack<T> {
    /** Called on the calling thread before the request is sent; the disposable cancels it. */
    public void onStart(Disposable disposable) {
    }

    /** Called after onSuccess or onError. */
    public void onCompleted() {
    }

    public void onError(Object tag, ApiException e) {
        onError(e);
    }

    public void onSuccess(Object tag, T t) {
        onSuccess(t);
    }

    public void onError(ApiException e) {
    }

    public void onSuccess(T t) {
    }
}
