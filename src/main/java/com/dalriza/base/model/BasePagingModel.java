package com.dalriza.base.model;

/**
 * Base of the paged list models. isRefresh tells whether the request in flight loads the first
 * page (true) or a further one; subclasses pass it back with each result.
 */
public abstract class BasePagingModel<T> extends BaseModel<T> {

    protected boolean isRefresh = true;

    protected void loadSuccess(Object tag, T data, boolean isRefresh) {
        this.isRefresh = isRefresh;
        loadSuccess(tag, data);
    }

    /**
     * error is the message, or the request's exception itself for listeners that look into it.
     */
    protected void loadFail(Object tag, Object error, boolean isRefresh) {
        this.isRefresh = isRefresh;
        deliverFail(tag, error);
    }
}
