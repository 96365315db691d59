package com.dalriza.base.model;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Model whose results carry a request type instead of a tag, so one listener can serve several
 * requests. Listeners are held weakly, as in BaseModel.
 */
public abstract class BaseExtensionModel<T> {

    private final CopyOnWriteArrayList<WeakReference<IExtensionModelListener<T>>> mListeners = new CopyOnWriteArrayList<>();

    public void register(IExtensionModelListener<T> listener) {
        for (WeakReference<IExtensionModelListener<T>> ref : mListeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        mListeners.add(new WeakReference<>(listener));
    }

    public void unRegister(IExtensionModelListener<T> listener) {
        for (WeakReference<IExtensionModelListener<T>> ref : mListeners) {
            IExtensionModelListener<T> item = ref.get();
            if (item == null || item == listener) {
                mListeners.remove(ref);
            }
        }
    }

    protected abstract void initLoad();

    /**
     * There is no local cache, so this is the first load itself.
     */
    public void getCacheDataAndLoad() {
        initLoad();
    }

    public void cancel() {
    }

    protected void loadSuccess(int type, T data) {
        for (WeakReference<IExtensionModelListener<T>> ref : mListeners) {
            IExtensionModelListener<T> listener = ref.get();
            if (listener != null) {
                listener.onLoadFinish(this, type, data);
            }
        }
    }

    protected void loadFail(int type, String prompt) {
        for (WeakReference<IExtensionModelListener<T>> ref : mListeners) {
            IExtensionModelListener<T> listener = ref.get();
            if (listener != null) {
                listener.onLoadFail(this, type, prompt);
            }
        }
    }
}
