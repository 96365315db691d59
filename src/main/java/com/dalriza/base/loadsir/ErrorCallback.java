package com.dalriza.base.loadsir;

import com.dalriza.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Load failure page; tapping ll_error retries.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }
}
