package com.dalriza.base.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Starting installed apps.
 */
public class AppManager {

    /**
     * Opens the launcher screen of the given package (brings this app back to the front when given
     * its own package). Returns false when the package has no launcher screen.
     */
    public static boolean openPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
        return true;
    }
}
