/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package b;

import android.util.Log;

public class LogUtils {
    public static void d(String msg) {
        Log.d("SaveHisManager", msg);
    }
}
