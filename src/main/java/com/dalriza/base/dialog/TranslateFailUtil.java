/*
 * Wraps a plain Dialog that shows the layout bound through BaseDialogTranslateClinicFailBinding,
 * centered and as wide as the display. The constructor applies the two cancel flags and builds the
 * content at once, so show can be called right after construction. Both buttons, reached through
 * ClickEventListener, simply dismiss it.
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

import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseDialogTranslateClinicFailBinding;

/**
 * Description:翻译失败后的弹框
 */
public class TranslateFailUtil {

    private BaseDialogTranslateClinicFailBinding updateDataBinding;
    private final Context mContext;
    private final Dialog mDialog;
    private ScaleAnimation mScaleAnima;


    public TranslateFailUtil(Context mContext, boolean cancel, boolean cancelOutSide) {
        this.mContext = mContext;
        this.mDialog = new Dialog(mContext, R.style.ScaleDialog);
        // cancel governs the back key, and cancelOutSide governs touches outside the window.
        this.mDialog.setCancelable(cancel);
        this.mDialog.setCanceledOnTouchOutside(cancelOutSide);
        this.build();
    }

    /**
     * 构建对话框
     */
    public void build() {
        // Inflated without a parent; the layout reaches its button handlers through setClickEvent.
        updateDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.base_dialog_translate_clinic_fail, null, false);
        updateDataBinding.setClickEvent(new ClickEventListener());
        mDialog.setContentView(updateDataBinding.getRoot());
        // 初始化属性
        Display displays = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is the default display's width in pixels; the height is left to the style and
        // layout.
        lp.width = displays.getWidth();
        window.setAttributes(lp);
        initAnim();

    }

    /**
     * Both handlers only dismiss, so confirm and cancel end the dialog the same way.
     */
    public class ClickEventListener {

        public void onClickSure(View view) {//确认
            dismiss();
        }

        public void onClickCancel(View view) {//取消
            dismiss();
        }
    }


    private void initAnim() {
        // Scales from 1 to 1.2 on both axes over 300 ms and plays once; with fill-after off, the
        // view returns to normal size when it ends.
        mScaleAnima = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);

    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The isShowing check keeps a second show call from reopening a dialog that is already
        // open.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }


}
