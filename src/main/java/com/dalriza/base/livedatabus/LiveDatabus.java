package com.dalriza.base.livedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Event bus between screens over LiveData: with(key, type) gives the channel for a key, a screen
 * posts a value to it and the screens observing it get the value while they are active. An
 * observer only gets values posted after it started observing, never an old one left from an
 * earlier event.
 */
public class LiveDatabus {

    private static final LiveDatabus INSTANCE = new LiveDatabus();

    private final Map<String, BusLiveData<Object>> mBus = new HashMap<>();

    public static LiveDatabus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> liveData = mBus.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<>();
            mBus.put(key, liveData);
        }
        return (MutableLiveData<T>) liveData;
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int mVersion = 0;
        private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            final int startVersion = mVersion;
            Observer<T> wrapper = new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    if (mVersion > startVersion) {
                        observer.onChanged(value);
                    }
                }
            };
            mWrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = mWrappers.remove(observer);
            if (wrapper != null) {
                super.removeObserver(wrapper);
            } else {
                mWrappers.values().remove(observer);
                super.removeObserver(observer);
            }
        }
    }
}
