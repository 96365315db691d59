package com.dalriza.base.model;

/**
 * Receives the results of a BaseExtensionModel, told apart by the request type the model passes.
 */
public interface IExtensionModelListener<T> {

    void onLoadFinish(BaseExtensionModel<?> model, int type, T data);

    void onLoadFail(BaseExtensionModel<?> model, int type, String prompt);
}
