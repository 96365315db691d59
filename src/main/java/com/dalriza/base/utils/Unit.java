/*
 * Converts dp to pixels by delegating to DisplayHelperUtil.dp2px.
 */
package com.dalriza.base.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class Unit {

    public static int dp2px(Context context, float dp) {
        return DisplayHelperUtil.dp2px(context, dp);
    }
}
