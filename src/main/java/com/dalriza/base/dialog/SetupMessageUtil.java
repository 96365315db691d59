/*
 * Shows a centered, full-width notification dialog from a data-binding layout. The layout's two
 * buttons call a ClickEventListener bound in build. The constructor applies the cancel flags and
 * runs build, after which callers only need show. Both buttons just close the dialog.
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
import com.dalriza.base.databinding.BaseDialogSetupNotifyBinding;

public class SetupMessageUtil {
    private final Context mContext;
    private final Dialog mDialog;

    private ScaleAnimation mScaleAnima;
    private BaseDialogSetupNotifyBinding updateDataBinding;

    /**
     * Stored and returned through the accessors; neither button handler here calls it.
     */
    public CallbackOpreateListener listener;

    /**
     * Both flags are applied before build, so the content is ready once the constructor returns.
     */
    public SetupMessageUtil(Context context, boolean isCancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.ScaleDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        updateDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.base_dialog_setup_notify,
                null, false);
        // Binding the click object lets the layout's button expressions reach onClickSure and
        // onClickCancel.
        updateDataBinding.setClickEvent(new ClickEventListener());
        mDialog.setContentView(updateDataBinding.getRoot());
        Display display = ((WindowManager) mContext.getSystemService
                (Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The window is as wide as the default display and centered by gravity.
        params.width = display.getWidth();
        window.setAttributes(params);
        initAnim();
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        // Scales from 1.0 to 1.2 on both axes over 300 ms, plays once and does not keep the
        // enlarged state.
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }

    public interface CallbackOpreateListener {
        void exitOptionalYes();
    }

    /**
     * Both handlers close the dialog without notifying any listener.
     */
    public class ClickEventListener {
        public void onClickSure(View view) {
            dismiss();
        }

        public void onClickCancel(View view) {
            dismiss();
        }
    }

    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * Shows only when not already showing, so repeated calls do not stack.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public CallbackOpreateListener getListener() {
        return listener;
    }

    public void setListener(CallbackOpreateListener listener) {
        this.listener = listener;
    }
}
