package com.dalriza.base.model;

/**
 * Receives the results of a BaseModel. tag is what the request was started with (null for a
 * request without one); older listeners take the two-argument forms, which the tagged forms
 * forward to unless overridden.
 */
public interface IModelListener<T> {

    default void onLoadFinish(Object tag, BaseModel model, T data) {
        onLoadFinish(model, data);
    }

    default void onLoadFail(Object tag, BaseModel model, String prompt) {
        onLoadFail(model, prompt);
    }

    default void onLoadFinish(BaseModel model, T data) {
    }

    default void onLoadFail(BaseModel model, String prompt) {
    }
}
