package com.dalriza.base.utils;

/**
 * Phone number checks.
 */
public class RxRegTool {

    /**
     * True for a mainland China mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isChainMobile(String phone) {
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }
}
