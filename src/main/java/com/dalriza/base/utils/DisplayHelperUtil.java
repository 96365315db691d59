/*
 * Reads the screen's pixel size and converts dp to pixels, using the display metrics of the given
 * context's resources.
 */
package com.dalriza.base.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class DisplayHelperUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
