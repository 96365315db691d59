/*
 * Builds a centered confirm/cancel dialog whose title, body, warning line, button labels and
 * cancel visibility are set through setters after construction. The layout is inflated through
 * data binding and given a ClickEventListener, so the layout's click bindings reach onClickConfirm
 * and onClickCancel, which forward to the caller's ICallBackListener. Neither path closes the
 * dialog, so the caller decides when to call dismiss. A protocol row toggles its checkbox when
 * tapped.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseDialogCommonSetupBinding;

public class CommonSetupWidget {
    private final Context mContext;
    private ScaleAnimation mScaleAnima;
    private final Dialog mDialog;
    private View base_dialog_v_line;
    private TextView tv_confirm, tv_cancel, tv_notice, tv_title, tv_content;
    /**
     * Hold the last values passed to the setters; what the user actually sees is the text written
     * into the views.
     */
    private String cancelText, confirmText, warnNotice, title, content;
    private ICallBackListener mListener;
    private BaseDialogCommonSetupBinding updateDataBinding;
    private CheckBox base_cb_protocol;
    private LinearLayout base_ll_protocol;

    /**
     * Every setter writes straight into a view found in initChildView, so each one is only usable
     * once the constructor has finished build.
     */
    public void setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
    }

    public void setContent(String content) {
        this.content = content;
        tv_content.setText(content);
    }

    /**
     * Besides setting the text, this forces the notice view visible; nothing in this class hides
     * it again.
     */
    public void setWarnNotice(String warnNotice) {
        tv_notice.setVisibility(View.VISIBLE);
        this.warnNotice = warnNotice;
        tv_notice.setText(warnNotice);
    }

    public void setCallBackListener(ICallBackListener listener) {
        this.mListener = listener;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        tv_cancel.setText(cancelText);
    }

    /**
     * Hides the divider together with the cancel button so a lone confirm button is left;
     * setVisibleCancel restores both.
     */
    public void setGoneCancel() {
        base_dialog_v_line.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
    }

    public void setVisibleCancel() {
        base_dialog_v_line.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        tv_confirm.setText(confirmText);
    }

    public CommonSetupWidget(@NonNull Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.ScaleDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        // Setting the click handler object on the binding is what connects the layout's buttons to
        // ClickEventListener.
        updateDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.base_dialog_common_setup, null, false);
        updateDataBinding.setClickEvent(new ClickEventListener());
        mDialog.setContentView(updateDataBinding.getRoot());
        final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // 80% of the display width, e.g. 1080 px gives 864.
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        window.setAttributes(lp);
        initAnim();
        initChildView(updateDataBinding.getRoot());
    }

    private void initChildView(View view) {
        tv_title = view.findViewById(R.id.base_dialog_tv_CommonTitle);
        tv_content = view.findViewById(R.id.base_dialog_tv_CommonContent);
        tv_cancel = view.findViewById(R.id.base_dialog_tv_CommonCancel);
        tv_confirm = view.findViewById(R.id.base_dialog_tv_CommonConfirm);
        tv_notice = view.findViewById(R.id.base_dialog_tv_CommonNotice);
        base_ll_protocol = view.findViewById(R.id.base_ll_protocol);
        base_cb_protocol = view.findViewById(R.id.base_cb_protocol);
        base_dialog_v_line = view.findViewById(R.id.base_dialog_v_line);
        base_ll_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row flips the checkbox, e.g. unchecked becomes checked.
                base_cb_protocol.setChecked(!base_cb_protocol.isChecked());
            }
        });
    }

    /**
     * 点击事件绑定类
     */
    public class ClickEventListener {
        /**
         * Calls are dropped silently when no listener has been set.
         */
        public void onClickConfirm(View view) {
            if (mListener != null) {
                mListener.onClickConfirm();
            }
        }

        public void onClickCancel(View view) {
            if (mListener != null) {
                mListener.onClickCancel();
            }
        }
    }

    private void initAnim() {
        // Scales from 1.0 to 1.2 on both axes; with this constructor the last two arguments are
        // absolute pivot coordinates in pixels.
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        // Runs once for 300 ms and does not keep the enlarged scale after it ends.
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public interface ICallBackListener {
        void onClickConfirm();

        void onClickCancel();
    }
}
