// Stand-in for LoadSir (com.kingja.loadsir): one wrapped view and its status pages. showCallback lays a page
// over the content and hides it; showSuccess shows the content again.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Each status page is inflated on first use from the Callback registered in LoadSir for its class,
 * added to the wrapping frame as GONE and cached; asking for a class that LoadSir has no Callback
 * for throws IllegalArgumentException.
 */
public class LoadService {

    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.target = target;
        this.onReloadListener = onReloadListener;
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View page(Class<? extends Callback> type) {
        View view = pages.get(type);
        if (view == null) {
            Callback callback = loadSir.callbacks.get(type);
            if (callback == null) {
                throw new IllegalArgumentException(type.getSimpleName() + " is not added to LoadSir");
            }
            view = callback.obtainView(loadLayout, onReloadListener);
            view.setVisibility(View.GONE);
            loadLayout.addView(view);
            pages.put(type, view);
        }
        return view;
    }

    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), page(callback));
        return this;
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = page(callback);
        for (View view : pages.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        for (View view : pages.values()) {
            view.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }
}
