/*
 * Runs a looping vibration through one shared instance, gated by a flag in the MMKV store; start
 * keeps the Vibrator so that stop can cancel it.
 */
package com.dalriza.base.utils;

import android.content.Context;
import android.os.Vibrator;

import com.dalriza.base.storage.MmkvHelper;

public class VibratorUtils {
    private static VibratorUtils mVibratorUtils;
    private Vibrator mVibrator;

    public static VibratorUtils getInstance() {
        if (mVibratorUtils == null) {
            mVibratorUtils = new VibratorUtils();
        }
        return mVibratorUtils;
    }


    public void start(Context context) {

        // When the escaped key is absent it defaults to true.
        boolean isStart = MmkvHelper.getInstance().getMmkv().decodeBool("\u542f\u7528\u9707\u52a8", true);
        if (!isStart) {
            return;
        }

        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 800 ms, then buzzes 200 ms, twice per cycle; repeat index 0 restarts the pattern
        // until stop calls cancel.
        mVibrator.vibrate(new long[]{800, 200, 800, 200}, 0);
    }

    public void stop() {
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }
}
