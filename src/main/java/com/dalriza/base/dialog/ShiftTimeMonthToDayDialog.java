/*
 * Presents a bottom-anchored picker built from the base_dialog_select_date_area_simple layout. It
 * still looks up and fills year, month, day, hour and minute wheels, presets them to the time of
 * construction, and reads all five on confirm. The constructor prepares the window and views
 * before initView fills the string lists and binds one ArrayWheelAdapter to each. A change on the
 * year or month wheel rebuilds the day list, and the two buttons end the dialog through the
 * listener.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalriza.base.R;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.wheelview.OnWheelChangedListener;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.base.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Description: 选择年、月、日
 */
public class ShiftTimeMonthToDayDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {

    private final Context mContext;
    /**
     * Called on confirm with the picked values and on cancel; it is used without a null check, so
     * the caller must supply one.
     */
    private final OnWheelClickListener mWheelClickLitener;
    private final View view;


    private final WheelView base_wheel_year;
    private final WheelView base_wheel_month;
    private final WheelView base_wheel_day;
    private final WheelView base_wheel_hour;
    private final WheelView base_wheel_minute;
    private final TextView tv_cancel;
    private final TextView tv_sure;

    /**
     * Reassigned in initView and used only there, to take the current time.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * 当前年月日时分
     */
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDay;
    private int mCurrentHour;
    private int mCurrentMinute;

    public static final String TAG = "test";

    //设置月份数据

    private final String[] DataWheelMonth = new String[]{"01", "02", "03",
            "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    //设置小时数据
    private final String[] DataWheelHour = new String[]{"00", "01", "02",
            "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
            "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    /**
     * Filled in initView with 103 year strings, oldest first.
     */
    private final List<String> DataWheelYears = new ArrayList<>();
    /**
     * Cleared and refilled whenever the month shown changes, and wrapped by each new day adapter.
     */
    private final List<String> DataWheelDays = new ArrayList<>();

    /**
     * Sixty entries "00" to "59", filled once, so an index is its own minute.
     */
    private final List<String> DataWheelMinute = new ArrayList<>();


    /**
     * 当前月的最大天数
     */
    private int mMaxDay;


    /**
     * The views are found before initView runs, because it reads these final fields.
     */
    public ShiftTimeMonthToDayDialog(Context context, OnWheelClickListener mListener) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.mWheelClickLitener = mListener;
        view = View.inflate(context,
                R.layout.base_dialog_select_date_area_simple, null);
        // The content height is half the screen less 100 pixels, e.g. 1180 on a screen 2560 pixels
        // tall.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayHelperUtil.getScreenHeight(context) / 2 - 100));


        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
        wl.x = 0;
        // The window is set to full width with y at the display height, and the change is applied
        // through onWindowAttributesChanged.
        wl.y = wm.getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(wl);
        this.setCanceledOnTouchOutside(true);


        base_wheel_year = view.findViewById(R.id.base_wheel_year);
        base_wheel_month = view.findViewById(R.id.base_wheel_month);
        base_wheel_day = view.findViewById(R.id.base_wheel_day);
        base_wheel_hour = view.findViewById(R.id.base_wheel_hour);
        base_wheel_minute = view.findViewById(R.id.base_wheel_minute);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);

        initView();
    }


    /**
     * 初始化数据
     */
    private void initView() {
        base_wheel_year.addChangingListener(this);
        base_wheel_month.addChangingListener(this);
        base_wheel_day.addChangingListener(this);
        base_wheel_hour.addChangingListener(this);
        base_wheel_minute.addChangingListener(this);

        // 获取当前时间
        mCalendar = Calendar.getInstance();
        // All fields are read from one Calendar, so they agree with each other.
        mCurrentYear = mCalendar.get(Calendar.YEAR);
        //月份是从零开始的
        mCurrentMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mCurrentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCurrentMinute = mCalendar.get(Calendar.MINUTE);

        // 最多天数
        mMaxDay = CalendarUtil.getDays(mCurrentYear, mCurrentMonth);

        // castDateDay depends on mMaxDay being set just above. onChanged rebuilds the day list for
        // a newly chosen year or month.
        castDateDay();
        // Minute strings must exist before their adapter is built below.
        castMinuteData();

        // With current year Y, this adds Y-100 at index 0 through Y at index 100, and the year
        // wheel is later set to index 100.
        for (int i = 100; i >= 0; i--) {
            DataWheelYears.add(String.valueOf(mCurrentYear - i));
        }

        // Y+1 and Y+2 take indexes 101 and 102.
        DataWheelYears.add(String.valueOf(mCurrentYear + 1));
        DataWheelYears.add(String.valueOf(mCurrentYear + 2));

        base_wheel_year.setViewAdapter(new ArrayWheelAdapter<>(mContext, DataWheelYears));
        base_wheel_month.setViewAdapter(new ArrayWheelAdapter<>(mContext, Arrays.asList(DataWheelMonth)));
        base_wheel_day.setViewAdapter(new ArrayWheelAdapter<>(mContext, DataWheelDays));
        base_wheel_hour.setViewAdapter(new ArrayWheelAdapter<>(mContext, Arrays.asList(DataWheelHour)));
        base_wheel_minute.setViewAdapter(new ArrayWheelAdapter<>(mContext, DataWheelMinute));


        // 默认选中当前时间
        base_wheel_year.setCurrentItem(100);
        base_wheel_year.setVisibleItems(5);

        // Months and days start from one, so each value minus one is its index; e.g. day 15 is
        // index 14.
        base_wheel_month.setCurrentItem((mCurrentMonth - 1));
        base_wheel_month.setVisibleItems(5);

        // Safe from range errors here only because the day list matches the current month.
        base_wheel_day.setCurrentItem(mCurrentDay - 1);
        base_wheel_day.setVisibleItems(5);

        // Hours and minutes start from zero, so each value is used directly as an index.
        base_wheel_hour.setCurrentItem(mCurrentHour);
        base_wheel_hour.setVisibleItems(5);

        base_wheel_minute.setCurrentItem(mCurrentMinute);
        base_wheel_minute.setVisibleItems(5);

        // Both buttons send clicks to onClick, which checks the view id.
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }


    private void castMinuteData() {

        // Each value under 10 is prefixed with "0", so 3 becomes "03".
        for (int i = 0; i < 60; i++) {
            String minute;
            if (i < 10) {
                minute = "0" + i;

            } else {
                minute = "" + i;
            }
            DataWheelMinute.add(minute);
        }
    }

    /**
     * Appends two-digit days from "01" to mMaxDay, so a 31-day month gives 31 entries. Calling it
     * again appends a second run, so the list is cleared before a rebuild.
     */
    public void castDateDay() {
        // A non-positive mMaxDay adds no entries and leaves the day wheel empty.
        for (int i = 1; i <= mMaxDay; i++) {
            String day;
            if (i < 10) {
                day = "0" + i;
            } else {
                day = "" + i;
            }
            DataWheelDays.add(day);
        }
    }

    /**
     * Selections are read when confirm is pressed; only the day list follows the wheels.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A new year or month rebuilds the day list for that month, keeping the chosen day where
        // the month has it (31 becomes 30 in a 30-day month).
        if (wheel == base_wheel_year || wheel == base_wheel_month) {
            // newValue is used for the wheel that moved, and getCurrentItem for the other. The
            // year string is turned back into an int for the day count.
            int year = Integer.parseInt(DataWheelYears.get(wheel == base_wheel_year ? newValue : base_wheel_year.getCurrentItem()));
            // Adding one turns the zero-based index into a month number; e.g. index 10 gives
            // November.
            int month = (wheel == base_wheel_month ? newValue : base_wheel_month.getCurrentItem()) + 1;
            mMaxDay = CalendarUtil.getDays(year, month);
            // The old day index is kept if the new month has it; e.g. index 29 in a 28-day month
            // becomes 27.
            int day = Math.min(base_wheel_day.getCurrentItem(), mMaxDay - 1);
            DataWheelDays.clear();
            castDateDay();
            // Setting a fresh adapter over the refilled list shows the new day count.
            base_wheel_day.setViewAdapter(new ArrayWheelAdapter<>(mContext, DataWheelDays));
            base_wheel_day.setCurrentItem(day);
        }
    }

    @Override
    public void onClick(View v) {
        // Every wheel's index is mapped through the same list its adapter displays.
        if (v.getId() == R.id.tv_sure) {


            String sYear = DataWheelYears.get(base_wheel_year.getCurrentItem());
            String sMonth = Arrays.asList(DataWheelMonth).get(base_wheel_month.getCurrentItem());
            String sDay = DataWheelDays.get(base_wheel_day.getCurrentItem());
            String sHour = Arrays.asList(DataWheelHour).get(base_wheel_hour.getCurrentItem());
            String sMin = DataWheelMinute.get(base_wheel_minute.getCurrentItem());

            // Hour and minute are included, as two-digit strings, even though this picker's layout
            // is the simple one.
            WheelChoiceDate wheelChoiceDate = new WheelChoiceDate(sYear, sMonth, sDay, sHour, sMin);
            // The listener runs before the dialog closes, and receives the fixed second argument
            // 1.
            mWheelClickLitener.onOkClick(wheelChoiceDate, 1);
            dismiss();


        } else if (v.getId() == R.id.tv_cancel) {
            // cancel() also runs any cancel listener registered on this dialog, which dismiss()
            // would not.
            mWheelClickLitener.onCancelClick();
            cancel();
        }
    }

}
