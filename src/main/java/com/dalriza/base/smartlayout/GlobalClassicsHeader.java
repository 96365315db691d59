package com.dalriza.base.smartlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.dalriza.base.utils.DynamicTimeFormat;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic arrow and text, with the last refresh time shown
 * as "更新于 ..." in the app's own time wording.
 */
public class GlobalClassicsHeader extends ClassicsHeader {

    public GlobalClassicsHeader(Context context) {
        this(context, null);
    }

    public GlobalClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTimeFormat(new DynamicTimeFormat("更新于 %s"));
    }
}
