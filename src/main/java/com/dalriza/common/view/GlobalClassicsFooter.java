package com.dalriza.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's load-more footer, as the feature screens name it.
 */
public class GlobalClassicsFooter extends com.dalriza.base.smartlayout.GlobalClassicsFooter {

    public GlobalClassicsFooter(Context context) {
        this(context, null);
    }

    public GlobalClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
