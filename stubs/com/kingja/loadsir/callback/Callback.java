// Stand-in for LoadSir (com.kingja.loadsir): the base of a status page (loading, empty, error ...) that a
// LoadService lays over the view it wraps. Subclasses name the page's layout in onCreateView().
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** The layout id of this status page. */
    protected abstract int onCreateView();

    /** Called when the page is tapped; return true to consume the tap, false to let the reload listener run. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates this page into parent (not attached); a tap on it goes to onReloadEvent, then to listener. */
    public View obtainView(ViewGroup parent, final OnReloadListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
