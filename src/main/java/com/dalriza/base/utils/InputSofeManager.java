/*
 * Shows or hides the soft keyboard for an activity through InputMethodManager: one method toggles
 * its state, the other hides it.
 */
package com.dalriza.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class InputSofeManager {

    /**
     * 输入法的打开与隐藏
     */
    public static void showOrHide(Activity activity) {
        //自动打开（或隐藏）输入法
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passes no show flags; the hide flags restrict hiding to the implicitly shown case.
        inputMethodManager.toggleSoftInput(
                0,
                InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //隐藏虚拟键盘
    public static void inputHidden(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so hiding does not depend on which view has
            // focus.
            imm.hideSoftInputFromWindow(activity.getWindow()
                            .getDecorView().getWindowToken(),
                    0);
        }
    }
}
