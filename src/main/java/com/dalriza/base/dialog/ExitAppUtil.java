/*
 * Shows a centered, full-width exit confirmation dialog with a close icon, a cancel button and a
 * confirm button. The constructor applies the cancel flags and calls build, which inflates the
 * view, sizes the window and wires the buttons. Close and cancel only dismiss. Confirm only calls
 * the listener's exitOptionalYes and leaves the dialog open, so any closing is up to the listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalriza.base.R;

public class ExitAppUtil {
    private final Context mContext;
    private ScaleAnimation mScaleAnima;
    private final Dialog mDialog;
    private View mView;
    private ImageView iv_close;
    private TextView btn_exitYes;
    private TextView btn_exitNo;
    public CallbackOpreateListener listener;

    public ExitAppUtil(@NonNull Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.ScaleDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        // mView is kept because initChildView looks up the buttons from it, which is why that call
        // follows the inflate.
        mView = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_exit_app, null);
        mDialog.setContentView(mView);
        final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Uses the whole display width with no margin; the height keeps the window's existing
        // value.
        lp.width = display.getWidth() ; //设置宽度
        window.setAttributes(lp);
        initChildView();
        initAnim();
    }

    private void initAnim() {
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }

    private void initChildView() {
        iv_close = mView.findViewById(R.id.base_iv_close);
        btn_exitYes = mView.findViewById(R.id.base_tv_exitSure);
        btn_exitNo = mView.findViewById(R.id.base_tv_exitCancel);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_exitNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btn_exitYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing at all, not even close the dialog.
                if (listener != null) {
                    listener.exitOptionalYes();
                }
            }
        });
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    public void show() {
        // Guarding on isShowing avoids calling show on an already visible dialog.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public interface CallbackOpreateListener {
        void exitOptionalYes();
    }

    public CallbackOpreateListener getListener() {
        return listener;
    }

    public void setListener(CallbackOpreateListener listener) {
        this.listener = listener;
    }
}
