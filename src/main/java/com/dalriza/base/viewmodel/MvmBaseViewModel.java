package com.dalriza.base.viewmodel;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * Base view model: holds its page view only weakly, so a finished screen is never kept alive by a
 * request still running, and owns the model that subclasses create in initModel.
 *
 * @param <V> the page view
 * @param <M> the model
 */
public abstract class MvmBaseViewModel<V, M> extends ViewModel implements IMvvmBaseViewModel<V> {

    private WeakReference<V> mUiRef;

    protected M model;

    @Override
    public void attachUi(V view) {
        mUiRef = new WeakReference<>(view);
    }

    @Override
    public V getPageView() {
        return mUiRef == null ? null : mUiRef.get();
    }

    @Override
    public boolean isUiAttach() {
        return mUiRef != null && mUiRef.get() != null;
    }

    @Override
    public void detachUi() {
        if (mUiRef != null) {
            mUiRef.clear();
            mUiRef = null;
        }
    }

    /**
     * Creates the model and registers this view model as its listener. The screen calls it before
     * its first request.
     */
    protected abstract void initModel();

    /**
     * Reloads the first page; paged view models override it.
     */
    public void tryToRefresh() {
    }

    /**
     * Loads the next page; paged view models override it.
     */
    public void onLoadMore() {
    }
}
