/*
 * Immutable holder for the texts chosen on the date wheels, handed to
 * OnWheelClickListener.onOkClick; the constructor takes year, month, day, hour and minute in that
 * order, and each getter returns its field as given, with no parsing or checks.
 */
package com.dalriza.base.wheelview;

/**
 * The texts chosen on the date wheels, two-digit except the year, e.g. 2021, 03, 09, 08, 05.
 */
public class WheelChoiceDate {
    private final String year;
    private final String month;
    private final String day;
    private final String hour;
    private final String min;

    public WheelChoiceDate(String year, String month, String day, String hour, String min) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getMin() {
        return min;
    }
}
