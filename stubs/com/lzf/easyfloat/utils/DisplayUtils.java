// Stand-in for EasyFloat (com.lzf.easyfloat): screen size in pixels (a Kotlin object, hence INSTANCE).
package com.lzf.easyfloat.utils;

import android.content.Context;

public final class DisplayUtils {

    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
