package com.dalriza.common.adapter;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by density: makes the screen width equal to the design width in dp, so
 * layouts drawn for a design of that width (375 dp) fill every phone the same way. Text keeps the
 * user's font scale.
 */
public class ScreenAutoAdapter {

    public static void match(Activity activity, int designWidthDp) {
        Application application = activity.getApplication();
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        float fontScale = appMetrics.scaledDensity / appMetrics.density;
        float targetDensity = (float) appMetrics.widthPixels / designWidthDp;
        apply(appMetrics, targetDensity, fontScale);
        apply(activity.getResources().getDisplayMetrics(), targetDensity, fontScale);
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
