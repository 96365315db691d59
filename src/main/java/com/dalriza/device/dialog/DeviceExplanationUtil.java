/*
 * Builds a centered dialog, 80% of the screen wide, that shows an explanation and closes when its
 * text is tapped. Construction inflates the layout, sizes the window and wires the tap in one
 * pass. After that, show and dismiss toggle the dialog, and show skips when it is already visible.
 * ClickEventListener offers two click handlers, and both only dismiss the dialog.
 */
package com.dalriza.device.dialog;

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

import com.dalriza.device.R;

public class DeviceExplanationUtil {

    private final Context mContext;
    private final Dialog mDialog;
    private View view;
    public CallbackOpreateListener listener;
    private ScaleAnimation mScaleAnima;
    private TextView device_tv_explanation;

    public interface CallbackOpreateListener {
        void exitOptionalYes();
    }

    /**
     * The ScaleDialog style is applied here, unlike the bottom-sheet style used by the other
     * dialogs in this package.
     */
    public DeviceExplanationUtil(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.ScaleDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        view = LayoutInflater.from(mContext).inflate(R.layout.device_dialog_explanation, null);
        mDialog.setContentView(view);
        // The display width drives the window width below. A 1080 px wide screen gives
        // (int)(1080*0.80)=864 px, and the height is left as the window's attributes already had
        // it.
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        // 获得dialog的window窗口
        Window window = mDialog.getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 窗口居中显示
        window.setGravity(Gravity.CENTER);
        // 宽度为屏幕的80%
        lp.width = (int) (display.getWidth() * 0.80);
        // 将属性设置给窗口
        window.setAttributes(lp);

        // initView reads the view field inflated at the start of build, so it has to come after
        // that inflation.
        initAnim();
        initView();
    }

    private void initView() {

        device_tv_explanation = view.findViewById(R.id.device_tv_explanation);
        // Tapping the explanation text is the in-dialog way to close it, whatever the cancelable
        // flags are.
        device_tv_explanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAnim() {
        // The animation grows from 1.0 to 1.2 times on both axes over 300 ms. It plays once, since
        // the repeat count is 0, and does not hold its end state, since fillAfter is false.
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

        // This only checks that the dialog isn't already showing; there is no Activity check, so
        // any context that can host a dialog works.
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

    /**
     * Both handlers take the clicked View and do nothing but dismiss the dialog.
     */
    public class ClickEventListener {
        public void onClickArgee(View view) {
            dismiss();
        }

        public void onClickCancel(View view) {
            dismiss();
        }
    }

}
