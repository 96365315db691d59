package com.dalriza.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Refresh header for lists over a dark coloured top: white text and arrow.
 */
public class GlobalClassicsWhiteHeader extends GlobalClassicsHeader {

    public GlobalClassicsWhiteHeader(Context context) {
        this(context, null);
    }

    public GlobalClassicsWhiteHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAccentColor(Color.WHITE);
    }
}
