/*
 * Wraps a centered Dialog that shows a CalendarView and shows a toast for each picked date. The
 * constructor creates the dialog with the given cancel settings and calls build right away. build
 * inflates the calendar layout through data binding, sets it as content, sizes the window and
 * wires the date listener, and show and dismiss then just drive the wrapped dialog.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseDialogSelectorCalendarBinding;
import com.dalriza.base.utils.ToastUtil;

/**
 * 此类介绍:日历选择对话框.精确到年月日
 */
public class CalendarSelectorDialogUtil {
    private final Context mContext;

    private final Dialog mDialog;

    private BaseDialogSelectorCalendarBinding calendarBinding;

    //动画
    private ScaleAnimation mScaleAnima;

    /**
     * 对话框部分点击事件
     */
    public class ClickEventListener {

    }

    public CalendarSelectorDialogUtil(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(context, R.style.ScaleDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // build runs here, so the dialog is ready before the first show. Calling build again
        // inflates a fresh binding and replaces the content.
        build();
    }

    /**
     * 对话框建造
     */
    public void build() {
        calendarBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.base_dialog_selector_calendar, null, false);
        mDialog.setContentView(calendarBinding.getRoot());
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width is three quarters of the display width, so 1080 gives 1080 * 3 / 4 = 810. The
        // multiplication happens before the integer division.
        lp.width = (display.getWidth() * 3) / 4;
        dialogWindow.setAttributes(lp);
        // 定义动画
        initAnim();
        initViewChild(calendarBinding.getRoot());
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        // Scales from 1 to 1.2 on both axes over 300 ms, runs once, and does not keep the enlarged
        // size after it ends.
        mScaleAnima = new ScaleAnimation(1, (float) 1.2, 1, (float) 1.2, (float) 0.5, (float) 0.5);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }

    private void initViewChild(View view) {
        // Each date selection only shows a toast. The picked date is neither stored nor passed to
        // a caller.
        calendarBinding.baseCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based
                ToastUtil.showToast(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
            }
        });
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // Skips show while the dialog is already visible, so repeated calls do nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

}
