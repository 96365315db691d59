package com.dalriza.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Refresh header of the chat list. The chat screen turns its whole refresh layout upside down
 * (scaleY -1) so new messages sit at the bottom; this header turns itself back so its text reads
 * upright, and shows no last-update time.
 */
public class GlobalClassicsChatHeader extends GlobalClassicsHeader {

    public GlobalClassicsChatHeader(Context context) {
        this(context, null);
    }

    public GlobalClassicsChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLastTime(false);
        setScaleY(-1);
    }
}
