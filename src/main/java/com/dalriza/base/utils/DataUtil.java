package com.dalriza.base.utils;

import java.util.Collection;

/**
 * Null and emptiness checks for response data.
 */
public class DataUtil {

    /**
     * True when the object is present.
     */
    public static boolean idNotNull(Object object) {
        return object != null;
    }

    /**
     * True when the collection is present and has at least one element.
     */
    public static boolean idNotNull(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
