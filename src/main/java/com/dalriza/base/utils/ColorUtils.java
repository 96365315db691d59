/*
 * Resolves a color resource id to a color int for the given Context through ContextCompat.
 */
package com.dalriza.base.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 描述：颜色转换工具类
 */

public class ColorUtils {

    public static int getColor(Context mContext, int color) {
        return ContextCompat.getColor(mContext, color);
    }

}
