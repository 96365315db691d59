/*
 * A loading dialog with a transparent window background, whose hint label can be changed after
 * construction; the back key cancels it but outside taps do not.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalriza.base.R;

/**
 * @Description 加载框
 */
public class LoadingDialog extends Dialog {
    private final Context mContext;
    private TextView mTvHint;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingStyle);
        mContext = context;
        // These defaults are partly overridden in initView, where canceledOnTouchOutside ends up
        // false.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // A fully transparent background leaves only the inflated loading layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_loading, null);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(view);
        mTvHint = view.findViewById(R.id.base_tv_hint);
    }

    /**
     * Null or empty text falls back to the default loading hint, so this call never leaves the
     * label blank.
     */
    public void setHintText(String text) {
        if (mTvHint != null) {
            if (!TextUtils.isEmpty(text)) {
                mTvHint.setText(text);
            } else {
                mTvHint.setText("加载中");
            }
        }
    }
}
