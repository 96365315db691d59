/*
 * Handles an uncaught exception by logging the stack traces of the whole cause chain through
 * Logger, then ending the process.
 */
package com.dalriza.base.utils;

import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Throwable cause = throwable;
        // Follows getCause() to the end of the chain, writing each cause's trace into the same
        // buffer.
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        String result = sw.toString();
        Logger.i("-------------------------异常捕捉:" + result);
        pw.close();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        // Kills the process and then exits with status 1, so the failed thread does not return to
        // normal execution.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
