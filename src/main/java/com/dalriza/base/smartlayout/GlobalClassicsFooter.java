package com.dalriza.base.smartlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The app's load-more footer: the classic arrow and text.
 */
public class GlobalClassicsFooter extends ClassicsFooter {

    public GlobalClassicsFooter(Context context) {
        this(context, null);
    }

    public GlobalClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
