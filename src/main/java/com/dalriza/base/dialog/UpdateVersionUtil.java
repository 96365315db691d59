/*
 * Shows a centred update prompt inflated with data binding from base_dialog_update, sized to the
 * full display width. The constructor runs build, which wires ClickEventListener into the binding
 * so the layout's two buttons call its handlers. "Update now" shows a toast and then closes the
 * dialog, while "next" only closes it. A CallbackOpreateListener can be stored and read back
 * through its getter and setter.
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
import com.dalriza.base.databinding.BaseDialogUpdateBinding;
import com.dalriza.base.utils.ToastUtil;

public class UpdateVersionUtil {


    private final Context mContext;
    private final Dialog mDialog;
    private ScaleAnimation mScaleAnima;

    public UpdateVersionUtil(Context context, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        mContext = context;

        mDialog = new Dialog(context, R.style.ScaleDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        build();
    }

    private BaseDialogUpdateBinding updateDataBinding;

    public void build() {


        updateDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.base_dialog_update, null, false);
        ClickEventListener clickEventListener = new ClickEventListener();
        updateDataBinding.setClickEvent(clickEventListener);

        mDialog.setContentView(updateDataBinding.getRoot());
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window is as wide as the display; for example, 1080 px becomes 1080 px.
        lp.width = display.getWidth(); //设置宽度
        dialogWindow.setAttributes(lp);


        initAnim();
    }

    private void initAnim() {

        // The view grows from 1.0 to 1.2 on both axes over 300 ms. The pivot is in absolute
        // pixels, at the view's top-left corner.
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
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
        // The isShowing check makes repeated calls harmless while the dialog is visible.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public CallbackOpreateListener listener;

    public CallbackOpreateListener getListener() {
        return listener;
    }

    public void setListener(CallbackOpreateListener listener) {
        this.listener = listener;
    }

    public class ClickEventListener {

        /**
         * Shows a toast and closes the dialog; the stored listener is not called from here.
         */
        public void onClickUpdateNow(View v) {
            ToastUtil.showToast("立即更新");
            dismiss();
        }

        public void onClickUpdateNext(View v) {
            dismiss();
        }
    }


    public interface CallbackOpreateListener {
        void exitOptionalYes(); //确定退出

    }
}
