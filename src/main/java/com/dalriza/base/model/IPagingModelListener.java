package com.dalriza.base.model;

/**
 * Receives the results of a model, paged or not, as the bare result and the error text.
 */
public interface IPagingModelListener {

    void onLoadFinish(Object data);

    void onLoadFail(Object error);
}
