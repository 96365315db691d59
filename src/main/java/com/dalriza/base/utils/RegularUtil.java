package com.dalriza.base.utils;

/**
 * Input checks.
 */
public class RegularUtil {

    /**
     * True when the text is one or more decimal digits.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
