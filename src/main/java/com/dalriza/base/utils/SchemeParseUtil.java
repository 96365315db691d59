package com.dalriza.base.utils;

public class SchemeParseUtil {

    private SchemeParseUtil mInstance;

    /**
     * Creates the cached object on the first call; no locking is done.
     */
    public SchemeParseUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SchemeParseUtil();
        }
        return mInstance;
    }


}
