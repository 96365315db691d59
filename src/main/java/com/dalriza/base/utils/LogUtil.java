/*
 * Forwards log calls to the Logger library, and each call is guarded by the static isDebug switch.
 * The tagged variants attach a tag; the others use Logger's default.
 */
package com.dalriza.base.utils;

import com.orhanobut.logger.Logger;

public class LogUtil {

    /**
     * Public and mutable; setting it to false silences every method in this class.
     */
    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            // Prefixing "" turns a null message into the text "null" before it reaches Logger.
            Logger.t(tag).e("" + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Logger.t(tag).d("" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Logger.t(tag).i("" + msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Logger.t(tag).v("" + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Logger.t(tag).w("" + msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Logger.e("" + msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Logger.d("" + msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Logger.i("" + msg);
        }
    }

    public static void v(String msg) {
        if (isDebug) {
            Logger.v("" + msg);
        }
    }

    public static void w(String msg) {
        if (isDebug) {
            Logger.w("" + msg);
        }
    }

    /**
     * json, xml and wtf pass msg unchanged, without the "" prefix.
     */
    public static void json(String msg) {
        if (isDebug) {
            Logger.json(msg);
        }
    }

    public static void xml(String msg) {
        if (isDebug) {
            Logger.xml(msg);
        }
    }

    public static void wtf(String msg) {
        if (isDebug) {
            Logger.wtf(msg);
        }
    }
}
