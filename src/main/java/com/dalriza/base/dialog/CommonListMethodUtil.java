/*
 * Presents a bottom-anchored picker dialog with a wheel, a confirm control and a cancel control.
 * The constructor applies the cancel flags and calls build, which sizes the window and wires the
 * controls in initView. The caller then loads entries with syncMehtodList, optionally moves the
 * selection with syncChoiceType, and calls show. Confirm passes the wheel's current index to the
 * listener and closes the dialog; cancel only closes it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalriza.base.R;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.base.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonListMethodUtil {
    private final Context mContext;
    private WheelView base_wheelview;
    private List<String> mDefaultDatas = new ArrayList<>();
    private final Dialog mDialog;
    private TextView tv_title, tv_sure, tv_cancel;
    public ICallBackListener listener;

    public CommonListMethodUtil(@NonNull Context context, boolean cancel, boolean touchDismiss) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(cancel);
        mDialog.setCanceledOnTouchOutside(touchDismiss);
        build();
    }

    public void build() {
        final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final View view = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_has_title_list, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);//设置对话框位置
        lp.width = (int) (display.getWidth() * 0.9); //设置宽度
        // Height is fixed at 40% of the display height, e.g. 2400 px gives 960, so the dialog does
        // not grow with the number of entries.
        lp.height = (int) (display.getHeight()*0.4);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(view);

    }

    private void initView(View view) {
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        base_wheelview = view.findViewById(R.id.base_wheel);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The index is read at tap time, so it reflects wherever the user scrolled to,
                    // not what was last set in code.
                    listener.selectReasonType(base_wheelview.getCurrentItem());
                }
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    /**
     * Replaces the wheel adapter and preselects the last entry, e.g. three entries select index 2;
     * with an empty list the index asked for is -1. Call this before syncChoiceType, because it
     * overwrites any earlier selection.
     */
    public void syncMehtodList(List<String> mehtodList) {
        this.mDefaultDatas = mehtodList;
        base_wheelview.setViewAdapter(new ArrayWheelAdapter<>(mContext, mehtodList));
        base_wheelview.setCurrentItem(mehtodList.size() - 1);
    }

    public void syncChoiceType(int choiceType) {
        if (base_wheelview != null) {
            // Only values up to 2 are applied, e.g. 1 moves the wheel to the second entry while 3
            // leaves the selection unchanged.
            if (choiceType <= 2) {
                base_wheelview.setCurrentItem(choiceType);
            }
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public interface ICallBackListener {
        void selectReasonType(int position);
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }
}
