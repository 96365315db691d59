package com.dalriza.base.model;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the models: runs requests and hands each result to the registered listeners, which it
 * holds only weakly so a listener that is gone is simply skipped. A listener is an IModelListener
 * (gets tag, model and data) or an IPagingModelListener (gets the data alone).
 */
public abstract class BaseModel<T> {

    private final CopyOnWriteArrayList<WeakReference<Object>> mListeners = new CopyOnWriteArrayList<>();

    public void register(IModelListener listener) {
        add(listener);
    }

    public void register(IPagingModelListener listener) {
        add(listener);
    }

    public void unRegister(IModelListener listener) {
        remove(listener);
    }

    public void unRegister(IPagingModelListener listener) {
        remove(listener);
    }

    private void add(Object listener) {
        if (listener == null) {
            return;
        }
        for (WeakReference<Object> ref : mListeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        mListeners.add(new WeakReference<>(listener));
    }

    private void remove(Object listener) {
        for (WeakReference<Object> ref : mListeners) {
            Object item = ref.get();
            if (item == null || item == listener) {
                mListeners.remove(ref);
            }
        }
    }

    /**
     * Starts the model's first load.
     */
    protected abstract void initLoad();

    /**
     * There is no local cache, so this is the first load itself.
     */
    public void getCacheDataAndLoad() {
        initLoad();
    }

    /**
     * Stops running requests; subclasses cancel theirs and call through.
     */
    public void cancel() {
    }

    protected void loadSuccess(T data) {
        loadSuccess(null, data);
    }

    protected void loadFail(String prompt) {
        loadFail(null, prompt);
    }

    @SuppressWarnings("unchecked")
    protected void loadSuccess(Object tag, T data) {
        for (WeakReference<Object> ref : mListeners) {
            Object listener = ref.get();
            if (listener instanceof IModelListener) {
                ((IModelListener<T>) listener).onLoadFinish(tag, this, data);
            } else if (listener instanceof IPagingModelListener) {
                ((IPagingModelListener) listener).onLoadFinish(data);
            }
        }
    }

    protected void loadFail(Object tag, String prompt) {
        deliverFail(tag, prompt);
    }

    /**
     * Paged listeners get the error as given (a message or an ApiException); the others get its
     * text.
     */
    void deliverFail(Object tag, Object error) {
        String prompt = error instanceof Throwable ? ((Throwable) error).getMessage()
                : error == null ? null : String.valueOf(error);
        for (WeakReference<Object> ref : mListeners) {
            Object listener = ref.get();
            if (listener instanceof IModelListener) {
                ((IModelListener<?>) listener).onLoadFail(tag, this, prompt);
            } else if (listener instanceof IPagingModelListener) {
                ((IPagingModelListener) listener).onLoadFail(error);
            }
        }
    }
}
