/*
 * Shows a full-width popup holding a calendar and reports each day the user picks as epoch
 * milliseconds through one replaceable callback. The date listener is wired in the constructor and
 * reads mListener at the moment of each change, so the callback can be set before or after the
 * popup is shown.
 */
package com.dalriza.base.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.dalriza.base.R;

import java.util.Calendar;

/**
 * 展示日历
 * 的选择弹窗
 */
public class PopupCalendarWindow extends PopupWindow {


    /**
     * This field is read on every date change, and while it is null the picks are dropped.
     */
    public IPopupDateCallback mListener; //设置日期的回调

    public PopupCalendarWindow(Context context) {

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.base_layout_calendar_selector,
                null, false);
        setContentView(root);

        calendarView = root.findViewById(R.id.cv_chooice);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                if (mListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // The calendar's month is zero-based, which is what Calendar.set expects, so
                    // it passes through unchanged. Hour, minute and second keep the current clock
                    // time from getInstance, so the timestamp is not midnight.
                    calendar.set(year, month, dayOfMonth);
                    mListener.onDateChange(calendar.getTime().getTime());
                }
            }
        });
    }

    CalendarView calendarView;

    public IPopupDateCallback getmListener() {
        return mListener;
    }

    public void setmListener(IPopupDateCallback mListener) {
        this.mListener = mListener;
    }

    public interface IPopupDateCallback {
        void onDateChange(long timestamp);
    }
}
