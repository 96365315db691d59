package com.dalriza.base.loadsir;

import android.content.Context;
import android.view.View;

import com.dalriza.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shown while a page loads; a tap on it does not start another load.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
