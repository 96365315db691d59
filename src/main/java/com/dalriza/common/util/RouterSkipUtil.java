package com.dalriza.common.util;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation to shared pages.
 */
public class RouterSkipUtil {

    /**
     * Opens the "please wait" page shown for functions not open yet.
     */
    public static void skipToWait() {
        ARouter.getInstance().build("/wait/wait").navigation();
    }
}
