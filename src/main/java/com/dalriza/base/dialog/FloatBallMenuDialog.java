/*
 * Shows a full-screen menu overlay with back, archive and code-scan entries, placed near the last
 * saved drop position of the floating ball. The constructor stores the listener, creates the
 * Dialog and calls build, which sets a dismiss hook, stretches the window over the display and
 * wires the entries. Each entry first dismisses and then calls its listener method; tapping the
 * background only dismisses. show reads the saved position to place the menu card. Calling dismiss
 * on this class drops the Dialog, so an instance can be shown only until then.
 */
package com.dalriza.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dalriza.base.R;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.Unit;

/**
 * 全局悬浮球菜单栏
 */
public class FloatBallMenuDialog {
    private Activity mContext;
    private Dialog mDialog;
    private ScaleAnimation mScaleAnima;
    private FrameLayout fl_floatBallRoot;
    private CardView cv_floatBallMenu;
    private LinearLayout ll_floatBack, ll_archive, ll_barCode;
    private ICallBackListener mListener;

    public FloatBallMenuDialog(@NonNull Activity context, boolean cancelable, boolean canceledOnTouchOutside, ICallBackListener listener) {
        mContext = context;
        mListener = listener;
        mDialog = new Dialog(mContext, R.style.TranslateDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_layout_float_ball_menu, null);
        mDialog.setContentView(view);
        // Fires on any dismissal, including back key or outside touch, and calls mListener without
        // a null check, so the constructor must be given a listener.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.onDismiss();
            }
        });
        Window window = mDialog.getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL);//设置对话框位置
        // Matching the display's width and height makes the overlay fill the screen.
        lp.width = windowManager.getDefaultDisplay().getWidth(); //设置宽度
        lp.height = windowManager.getDefaultDisplay().getHeight(); //设置高度
        window.setAttributes(lp);
        initAnim();
        initChildView(view);

    }

    private void initChildView(View view) {
        fl_floatBallRoot = view.findViewById(R.id.fl_floatBallRoot);
        cv_floatBallMenu = view.findViewById(R.id.cv_floatBallMenu);
        ll_floatBack = view.findViewById(R.id.ll_floatBack);
        ll_archive = view.findViewById(R.id.ll_archive);
        ll_barCode = view.findViewById(R.id.ll_barCode);
        // The root frame fills the window, so a tap on it outside the menu card closes the menu.
        fl_floatBallRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_floatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss comes before the callback, so the menu is already closing when the
                // listener acts.
                mListener.onClickBack();
            }
        });
        ll_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onClickArchives();
            }
        });
        ll_barCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onClickQrBar();
            }
        });
    }

    private void initAnim() {
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the reference makes later show and dismiss calls no-ops, and a new instance
            // is needed to open the menu again. A dismissal by back key or outside touch does not
            // clear it.
            mDialog = null;
        }
    }

    public void show() {
        if (mDialog != null) {
            // The stored value must be a two-element array, and only index 1, the vertical
            // position, is used; anything else leaves the card where the layout put it.
            Integer[] location = MmkvHelper.getInstance().getObject("dragEndLocation", Integer[].class);
            if (location != null && location.length == 2) {
                FrameLayout.LayoutParams fParams = (FrameLayout.LayoutParams) cv_floatBallMenu.getLayoutParams();
                fParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                fParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                int y = location[1];
                // Places the card 172 dp above the saved y, clamped at the top, e.g. if 172 dp is
                // 516 px then y = 800 gives a margin of 284 and y = 400 gives 0.
                if (y <= Unit.dp2px(mContext, 172.0f)) {
                    fParams.topMargin = 0;
                } else {
                    fParams.topMargin = y - Unit.dp2px(mContext, 172.0f);
                }
                cv_floatBallMenu.setLayoutParams(fParams);
            }
            mDialog.show();
        }
    }

    public interface ICallBackListener {

        void onClickBack();

        void onClickArchives();

        void onClickQrBar();

        void onDismiss();
    }
}
