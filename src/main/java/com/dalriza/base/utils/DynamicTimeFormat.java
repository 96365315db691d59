/*
 * A SimpleDateFormat that rewrites its output as a relative time with Chinese labels. The pattern
 * has three space-separated parts: year, month-day and hour. format splits the base output on
 * spaces and puts a period-of-day word before the hour. It then keeps only as much date as needed:
 * just the time for today, 昨天 or 前天, a weekday within the same week, the month-day within the same
 * year, and otherwise year plus month-day. The result is then wrapped through mFormat.
 */
package com.dalriza.base.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DynamicTimeFormat extends SimpleDateFormat {
  public static final String PATTER_YEAR_MONTH_DAY = "MM/dd HH:mm";
  public static final String PATTER_YEAR_MONTH_DAY_SECOND = "MM/dd HH:mm:ss";
  public static final String PATTER_CN_MONTH_DAY_HOUR = "MM月dd日 HH:mm";
  public static final String PATTER_CN_MONTH_DAY_HOUR_MIN = "MM/dd HH:mm";
  public static final String PATTER_CN_YEAR_MONTH_DOY = "yyyy年MM月dd日";
  public static final String PATTER_CN_YEAR_MONTH_DAY = "yyyy-MM-dd HH:mm";
  public static final String PATTER_YEAR = "yyyy";
  public static final String PATTER_YEAR_CN = "yyyy年";
  public static final String PATTER_MONTH_DAY = "MM月dd日";
  public static final String PATTER_HOUR = "HH:mm";

  public static final String PATTER_SERVER = "yyyy-MM-dd";
  private static final Locale locale = Locale.CHINA;
  private static final String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
  /**
   * Index 0 is used only for hour 12. Other hours use hour / 6 + 1, so 0-5 gives 凌晨, 6-11 早上,
   * 13-17 下午 and 18-23 晚上.
   */
  private static final String[] moments = new String[]{"中午", "凌晨", "早上", "下午", "晚上"};
  /**
   * Wrapper pattern with one %s slot, applied to the finished text at the end of format.
   */
  private String mFormat;

  public DynamicTimeFormat(String yearFormat, String monthFormat, String hourFormat) {
    // The parts are joined with single spaces and format splits on those spaces, so no part may
    // contain a space itself.
    super(String.format(locale, "%s %s %s", yearFormat, monthFormat, hourFormat), locale);
    mFormat = "%s";
  }

  public DynamicTimeFormat() {
    // The leading "%s" is the wrapper and leaves the text unchanged; the pattern becomes yyyy年
    // M月d日 HH:mm.
    this("%s", PATTER_YEAR_CN, "M月d日", PATTER_HOUR);
  }

  public DynamicTimeFormat(String format) {
    this();
    mFormat = format;
  }

  public DynamicTimeFormat(String format, String yearFormat, String monthFormat, String hourFormat) {
    this(yearFormat, monthFormat, hourFormat);
    mFormat = format;
  }

  /**
   * 根据时间戳按指定格式获取时间
   *
   * @param time   时间戳
   * @param format 时间格式
   */
  public static String MonthAndDayFormat(String time, String format) {
    Date date = new Date(Long.valueOf(time));
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(date);
  }

  public static String ConverToDate(long time, String format) {
    Date date = new Date(time);
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(date);
  }

  /**
   * 得到当天0时(东八区)的unix时间戳
   */
  public static long getTodayZero() {
    Date date = new Date();
    long time = date.getTime();
    // The day is cut in GMT+8: 2×86400000 + 3600000 (09:00 there) and 2×86400000 − 3600000
    // (07:00 there) both give 2×86400000 − 28800000.
    return time - (time + 8 * 3600 * 1000) % (24 * 60 * 60 * 1000);
  }

  @Override
  public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
    StringBuffer format = super.format(date, toAppendTo, pos);
    // super.format leaves the inherited calendar field set to the date just formatted, so target
    // describes that date.
    Calendar target = calendar;
    Calendar now = Calendar.getInstance();
    int hour = target.get(Calendar.HOUR_OF_DAY);
    String midStr;
    String hourStr;
    String dataStr;
    if (hour == 12) {
      midStr = moments[0];
    } else {
      midStr = moments[hour / 6 + 1];
    }
    String[] split = format.toString().split(" ");
    // For 14:30, hour 14 gives 14 / 6 + 1 = 3, so hourStr is 下午 14:30. dataStr puts the month-day
    // part before it, and str puts the year part directly before that with no space.
    hourStr = midStr + " " + split[2];
    dataStr = split[1] + " " + hourStr;
    String str = split[0] + dataStr;

    format.delete(0, format.length());

    boolean isThisYear = now.get(Calendar.YEAR) == target.get(Calendar.YEAR);
    if (isThisYear) {
      if (now.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
        // Only the day-of-month is compared, within the same month. Future days give a negative
        // value, which falls to default.
        int dayOfMonthBetween = now.get(Calendar.DAY_OF_MONTH) - target.get(Calendar.DAY_OF_MONTH);
        switch (dayOfMonthBetween) {
          case 0:         // today
            format.append(hourStr);
            break;
          case 1:         // yesterday
            format.append("昨天 ").append(hourStr);
            break;
          case 2:         // the day before yesterday
            format.append("前天 ").append(hourStr);
            break;
          case 3:
          case 4:
          case 5:
          case 6:
            // For three to six days back, the weekday is shown only if WEEK_OF_MONTH matches and
            // the target is not a Sunday.
            boolean isSameWeek = target.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH);
            if (isSameWeek) {
              if (target.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                format.append(weeks[target.get(Calendar.DAY_OF_WEEK) - 1]).append(' ').append(hourStr);
              } else {
                format.append(dataStr);
              }

            } else {
              format.append(dataStr);
            }
            break;
          default:      // Other
            format.append(dataStr);
            break;
        }
      } else { // Other Month
        format.append(dataStr);
      }
    } else {
      format.append(str);
    }

    // The wrapped text is appended and then the original span is deleted, so only the wrapped
    // result remains.
    int builtLength = format.length();
    format.append(String.format(locale, mFormat, format));
    format.delete(0, builtLength);
    return format;
  }
}
