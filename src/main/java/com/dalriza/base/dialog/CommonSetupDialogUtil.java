/*
 * Shows a centred confirm/cancel dialog whose layout is inflated with data binding, and relays its
 * two button clicks to an ICallBackListener. The constructor runs build, which inflates the
 * layout, wires ClickEventListener into the binding, sizes the window and looks up the four
 * TextViews. Because build has already run by then, the text setters can be called at any time
 * after construction. The dialog stays open after a button click unless the caller dismisses it.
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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseDialogCommonSetupBinding;

public class CommonSetupDialogUtil {


    private final Context mContext;
    private final Dialog mDialog;
    private ScaleAnimation mScaleAnima;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;

    public void setTitle(String title) {
        this.title = title;
        // The value is written to the view at once and is also kept in the field. A later call to
        // build inflates new views and does not reapply these kept texts.
        tv_title.setText(title);
    }

    public void setContent(String content) {
        this.content = content;
        tv_content.setText(content);
    }

    public void setmListener(ICallBackListener mListener) {
        this.mListener = mListener;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        tv_cancel.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        tv_confirm.setText(confirmText);
    }

    private BaseDialogCommonSetupBinding updateDataBinding;
    private ICallBackListener mListener;

    public interface ICallBackListener {
        void clickConfirm();

        void clickCancel();
    }

    /**
     * isCancelable governs the back key; isCanceledOnTouchOutside governs taps outside the window.
     */
    public CommonSetupDialogUtil(Context context, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        mContext = context;

        mDialog = new Dialog(context, R.style.ScaleDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        build();
    }


    public void build() {


        // No parent is passed and nothing is attached here; the root joins the window through
        // setContentView below.
        updateDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.base_dialog_common_setup, null, false);
        ClickEventListener clickEventListener = new ClickEventListener();
        updateDataBinding.setClickEvent(clickEventListener);

        mDialog.setContentView(updateDataBinding.getRoot());
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window takes 80% of the display width; for example, a 1080 px wide display gives
        // (int) 864.0 = 864 px.
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        dialogWindow.setAttributes(lp);


        initAnim();
        initChildView(updateDataBinding.getRoot());
    }

    private void initChildView(View root) {
        tv_title = (TextView) root.findViewById(R.id.base_dialog_tv_CommonTitle);
        tv_content = (TextView) root.findViewById(R.id.base_dialog_tv_CommonContent);
        tv_cancel = (TextView) root.findViewById(R.id.base_dialog_tv_CommonCancel);
        tv_confirm = (TextView) root.findViewById(R.id.base_dialog_tv_CommonConfirm);

    }

    private void initAnim() {

        // The view grows from 1.0 to 1.2 on both axes. With this float constructor the pivot is in
        // absolute pixels, so (0.5, 0.5) lies at the view's top-left corner.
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
        // The isShowing check means repeated calls do nothing while the dialog is already visible.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }


    public class ClickEventListener {

        /**
         * Both handlers only call the listener and do nothing if none is set. Neither one
         * dismisses the dialog.
         */
        public void onClickSure(View v) { //确认按钮
            if (mListener != null) {
                mListener.clickConfirm();
            }
        }

        public void onClickCancel(View v) { //取消
            if (mListener != null) {
                mListener.clickCancel();
            }
        }
    }

}
