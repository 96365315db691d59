/*
 * Turns a count of seconds into display text: Chinese unit labels, colon-separated clock text, or
 * a coarse minutes, hours or days figure. Each method splits the value by 60 and then by 60 again,
 * and uses unitFormat to pad or not pad each part.
 */
package com.dalriza.base.utils;

public class TransformSecondTimeUtil {

    /**
     * 用来将时间转换为多少时间几分
     *
     * @param second 秒
     * @return String
     */
    public static String secToTime(int second) {
        String timeStr = "";
        // Zero or negative input returns "00", with no unit label.
        if (second <= 0) {
            return "00";
        } else {
            //小于60秒
            if (second < 60) {
                timeStr = unitFormat(second, false) + "秒";
            } else {//不小于60s
                //求出分钟
                int minute = second / 60;
                //求出秒
                second = second % 60;
                //分钟小于60
                if (minute < 60) {
                    // For example, 125 gives minute 2 and second 5, which becomes "2分5秒".
                    timeStr = unitFormat(minute, false) + "分" + unitFormat(second, false) + "秒";
                } else {//分钟不小于60
                    int hour = minute / 60;
                    //超出99小时,则不展示
                    if (hour > 99) {
                        return "99:59:59";
                    }
                    //求取分钟数
                    minute = minute % 60;
                    // For example, 3725 gives 1 hour, 2 minutes and 5 seconds, which becomes
                    // "1时2分5秒".
                    timeStr = unitFormat(hour, false) + "时" + unitFormat(minute, false) + "分" + unitFormat(second, false) + "秒";
                }
            }
        }
        return timeStr;
    }


    /**
     * 用来将时间转换为多少时间几分
     *
     * @param second 秒
     * @return String
     */
    public static String secAndMinToTime(int second) {
        String timeStr = "";
        if (second <= 0) {
            return "00:00";
        } else {
            //小于60秒
            if (second < 60) {
                // For example, 45 becomes "00:45".
                timeStr = "00:" + unitFormat(second, true);
            } else {//不小于60s
                //求出分钟
                int minute = second / 60;
                //求出秒
                second = second % 60;
                //分钟小于60
                if (minute < 60) {
                    timeStr = unitFormat(minute, true) + ":" + unitFormat(second, true);
                } else {//分钟不小于60
                    int hour = minute / 60;
                    //超出99小时,则不展示
                    if (hour > 99) {
                        return "99:59:59";
                    }
                    //求取分钟数
                    minute = minute % 60;
                    // For example, 3725 becomes "01:02:05", with every part zero-padded.
                    timeStr = unitFormat(hour, true) + ":" + unitFormat(minute, true) + ":" + unitFormat(second, true);
                }
            }
        }
        return timeStr;
    }

    /**
     * 用来将时间转换为多少时间几分
     *
     * @param second 秒
     * @return String
     */
    public static String dayToTime(int second) {
        String timeStr = "";
        if (second <= 0) {
            return "0分钟";
        } else {
            //求出分钟
            int minute = second / 60;
            //分钟小于60
            if (minute < 60) {
                timeStr = unitFormat(minute, false) + "分钟";
            } else {//分钟不小于60
                int hour = minute / 60;
                if (hour < 24) {
                    timeStr = unitFormat(hour, false) + "小时";
                } else {
                    // Integer division rounds down, for example 90000 seconds is 1500 minutes,
                    // which is 25 hours and gives ">1天".
                    timeStr = ">" + hour / 24 + "天";
                }
            }
        }
        return timeStr;
    }

    /**
     * 用来格式化单位的格式
     *
     * @param i         时间
     * @param isFillZre 是否需要补零
     * @return String
     */
    public static String unitFormat(int i, boolean isFillZre) {
        String retStr = "";
        // Only 0 to 9 gain a leading zero, so 7 becomes "07" while 12 and negative values are left
        // unchanged.
        if (i >= 0 && i < 10) {
            if (isFillZre) {
                retStr = "0" + i;
            } else {
                retStr = "" + i;
            }
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

}
