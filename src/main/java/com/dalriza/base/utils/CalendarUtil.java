/*
 * Static date helpers built on SimpleDateFormat and Calendar. They read the current year, month or
 * day as integers, format the current date or an offset one, and parse server time strings in a
 * fixed GMT+8 zone. They also count the days or Sundays in a month, with isLeap feeding getDays
 * and getDays feeding getSundays. Each call creates its own formatter, so no formatter state is
 * shared between calls.
 */
package com.dalriza.base.utils;

import com.dalriza.base.wheelview.WheelChoiceDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 描述：Calendar 工具类
 */

public class CalendarUtil {

    /**
     * 获取 yyyy.MM.dd HH:mm 显示时间格式
     */
    public static final String CALENDAR_YEAR_MONTH_DAY_HORU_MINUTE = "yyyy.MM.dd HH:mm";
    /**
     * yyyy-MM-dd 显示时间格式
     */
    public static final String CALENDAR_YEAR_MONTH_DAY = "yyyy-MM-dd";

    /**
     * yyyy.MM 显示时间格式
     */
    public static final String CALENDAR_YEAR_MONTH = "yyyy.MM";

    /**
     * 获取 format 显示时间格式
     */
    static int getDate(String format, Date date) {
        // The pattern must produce only digits for parseInt to succeed; March formatted with "MM"
        // gives "03", which parses as 3.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return Integer.parseInt(sdf.format(date));
    }

    /**
     * 获取当前年份
     */
    public static int getYear() {
        return getDate("yyyy", new Date());
    }

    /**
     * 获取当前月份
     */
    public static int getMonth() {
        return getDate("MM", new Date());
    }

    /**
     * 获取当前日
     */
    public static int getDay() {
        return getDate("dd", new Date());
    }

    /**
     * 获取 时间 yyyy-MM-dd
     */
    public static String getYearMonthDay(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_YEAR_MONTH_DAY);
        return sdf.format(date);
    }

    /**
     * 将服务器时间转为Date
     *
     * @param severTime  服务器时间
     * @param simpleType 服务器时间的格式 如：yyyy-MM-dd HH:mm:ss
     */
    public static Date parseServerTime(String severTime, String simpleType) {
        // A null or empty pattern falls back to the full date-time pattern.
        if (simpleType == null || simpleType.isEmpty()) {
            simpleType = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sf = new SimpleDateFormat(simpleType, Locale.CHINESE);
        // The text is read as GMT+8 wall-clock time whatever the device zone is, so the same
        // string gives the same instant on every device.
        sf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            // A string that does not match the pattern leaves date null, and null is returned
            // instead of an exception being thrown.
            date = sf.parse(severTime);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 将服务器时间转换为Long
     *
     * @param severTime  服务器时间
     * @param simpleType 服务器时间的格式 如：yyyy-MM-dd HH:mm:ss
     */
    public static String parseServerLongTime(String severTime, String simpleType) {
        if (simpleType == null || simpleType.isEmpty() || simpleType.equals("")) {
            simpleType = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sf = new SimpleDateFormat(simpleType, Locale.CHINESE);
        sf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = sf.parse(severTime);
        } catch (Exception e) {
        }
        return date.getTime() + "";
    }

    /**
     * 将时间选择器的数据转换成 年-月-日 时:分:00 格式
     */
    public static String linkWheelData(WheelChoiceDate data) {
        // Fields are joined exactly as the getters return them, with no zero padding added here;
        // seconds are always 00.
        StringBuffer sb = new StringBuffer();
        sb.append(data.getYear() + "-").append(data.getMonth() + "-").append(data.getDay() + " ")
            .append(data.getHour() + ":").append(data.getMin() + ":00");
        return sb.toString();
    }

    /**
     * 是否是闰年
     */
    static boolean isLeap(int y) {
        // Gregorian rule: 2000 is leap (divisible by 400), 1900 is not (divisible by 100 only),
        // and 2024 is (divisible by 4).
        return (y % 100 != 0 && y % 4 == 0) || (y % 400 == 0);
    }

    /**
     * 每月的总天数
     */
    public static int getDays(int year, int month) {
        // month is 1-based; any value outside 1..12 hits default and returns 0.
        int days = 0;
        switch (month) {
        case 1:
        case 3:
        case 5:
        case 7:
        case 8:
        case 10:
        case 12:
            days = 31;
            break;
        case 4:
        case 6:
        case 9:
        case 11:
            days = 30;
            break;
        case 2:
            days = isLeap(year) ? 29 : 28;
            break;
        default:
            break;
        }
        return days;
    }

    /**
     * 每月的总周日数
     */
    int getSundays(int year, int month) {
        int count = 0;
        int days = getDays(year, month); // 当前月有多少天
        SimpleDateFormat dft = new SimpleDateFormat("EEEE");
        Calendar instant = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1; the day starts at 1 and is then stepped
        // through the whole month.
        instant.set(year, month - 1, 1);
        for (int i = 1; i <= days; i++) {
            instant.set(Calendar.DATE, i);
            String time = dft.format(instant.getTime());
            // The weekday name is formatted in the default locale, and only a match with 星期日 is
            // counted.
            if (time.equals("星期日")) {
                count++;
            }
        }
        return count;
    }

    /**
     * 得到当前时间：格式： yyyy.MM.dd
     */
    public static String getOwnDateDay() {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date());
    }

    /**
     * 时间格式化
     */
    public static String getCustomDate(String format) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 功能：返回当前的星期
     */
    public static String getWeekDay() {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // starting at 星期日.
        int wd = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[wd];
    }

    /**
     * 根据时间 获取星期几
     */
    public static String getWeekDayByDate(long date) {
        Date date1 = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("E");//E表示周几
        return sdf.format(date1);
    }

    /**
     * 在当前时间上偏移指定的年、月、日后格式化
     *
     * @param year   偏移年数
     * @param month  偏移月数
     * @param day    偏移天数
     * @param format "yyyy.MM.dd"等
     */
    public static String getDimDate(int year, int month, int day, String format) {
        Calendar instance = Calendar.getInstance();
        // Offsets are applied as year, then month, then day. Calendar.add keeps the day valid, so
        // adding one month to a 31st lands on the last day of a shorter month.
        instance.add(Calendar.YEAR, year);
        if (month != 0) {
            instance.add(Calendar.MONTH, month);
        }
        if (day != 0) {
            instance.add(Calendar.DAY_OF_MONTH, day);
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(instance.getTime());
    }

    /**
     * Gives the same output as getOwnDateDay, but reads the time through Calendar instead of Date.
     */
    public static String getCurrentDate() {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(instance.getTime());
    }
}
