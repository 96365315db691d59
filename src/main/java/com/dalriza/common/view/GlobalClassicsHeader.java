package com.dalriza.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh header, as the feature screens name it.
 */
public class GlobalClassicsHeader extends com.dalriza.base.smartlayout.GlobalClassicsHeader {

    public GlobalClassicsHeader(Context context) {
        this(context, null);
    }

    public GlobalClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
