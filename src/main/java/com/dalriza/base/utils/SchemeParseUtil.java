/*
 * Gives out one lazily created shared instance that is not synchronized; the class declares no
 * other members.
 */
package com.dalriza.base.utils;

public class SchemeParseUtil {

    private static SchemeParseUtil mInstance;

    public static SchemeParseUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SchemeParseUtil();
        }
        return mInstance;
    }


}
