/*
 * Mutable display state for one LinkAdapter row: type picks the connector lines, status picks the
 * OK or ERROR marker, text and isSmall style the label, and isAbled shows or blanks the row.
 */
package com.dalriza.device.ecg;

public class LinkStatus {

    public static final int NONE = 0;
    public static final int BOTH = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;
    public static final int OK = 5;
    public static final int ERROR = 6;

    public int type = NONE;
    public int status = NONE;
    public String text;
    public boolean isSmall = false;
    public boolean isAbled = false;

    @Override
    public String toString() {
        return "LinkStatus{" +
                "type=" + type +
                ", status=" + status +
                ", text='" + text + '\'' +
                ", isAbled=" + isAbled +
                '}';
    }
}
