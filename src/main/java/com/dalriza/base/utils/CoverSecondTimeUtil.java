/*
 * Formats a count of seconds as zero-padded 分/秒 text, adding a 时 field from one hour up;
 * unitFormat pads each field to two digits.
 */
package com.dalriza.base.utils;

/**
 * 描述：将秒数转换成时间
 */

public class CoverSecondTimeUtil {

    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            // 125 s stays in this branch and gives 02分05秒. 3725 s gives minute 62, so the hour
            // branch runs: hour 1, minute 2, second 5, giving 01时02分05秒.
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + "分" + unitFormat(second) + "秒";
            } else {
                hour = minute / 60;
                // From 100 hours (360000 s) up, a fixed text is returned instead.
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + "时" + unitFormat(minute) + "分" + unitFormat(second) + "秒";
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
