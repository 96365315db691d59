package com.dalriza.base.loadsir;

import com.dalriza.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * No data page; its tv_empty text and iv_emptyIcon image are set by setLoadSir.
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }
}
