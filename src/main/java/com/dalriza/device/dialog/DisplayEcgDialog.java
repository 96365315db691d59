/*
 * Builds a bottom-anchored dialog from the device_dialog_sn_canvas layout, 95% of the screen wide
 * and half as tall, with a slide animation. The constructor builds it immediately, and show and
 * dismiss then toggle its visibility. Showing requires an Activity context and is skipped when the
 * dialog is already visible or the Activity is finishing.
 */
package com.dalriza.device.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalriza.device.R;

public class DisplayEcgDialog {

    private final Context mContext;
    private final Dialog mDialog;

    /**
     * The cancelable flags are applied before build, so they hold from the first show.
     */
    public DisplayEcgDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_dialog_sn_canvas, null);
        mDialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = mDialog.getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 窗口置于底部居中
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 宽度为屏幕的95%，高度为屏幕的一半
        lp.width = (int) (display.getWidth() * 0.95);
        // The sizes are truncated fractions of the default display. A 1080x1920 screen yields a
        // window of 1026x960 px.
        lp.height = (int) (display.getHeight() * 0.5);
        // 将属性设置给窗口
        window.setAttributes(lp);
        // The slide animation comes from this style and plays on both show and dismiss.
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(view);
    }

    private void initView(View view) {

    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The Activity cast means a non-Activity context fails here, and a finishing Activity
        // skips the show.
        if (mDialog != null && !mDialog.isShowing() && !((Activity) mContext).isFinishing()) {
            mDialog.show();
        }
    }

}
