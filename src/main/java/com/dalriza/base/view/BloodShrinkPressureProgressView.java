/*
 * Shows an integer reading and slides its container right by a distance in proportion to the
 * value, on a 120-unit scale across a track taken from the screen width. The distance is computed
 * once in a pre-draw listener, after the label is measured. Readings below 60 leave the container
 * where it is, and the shift is capped so the label stays inside the track.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.base.R;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.orhanobut.logger.Logger;

public class BloodShrinkPressureProgressView extends LinearLayout {
    private final Context mContext;


    private TextView tv_shrinkPressureValue;

    private FrameLayout fl_shrinkPressureValue;

    private FrameLayout fl_shrinkPressureRoot;


    public BloodShrinkPressureProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_blood_shrink_pressure_digit_board,
            this,
            true);
        fl_shrinkPressureRoot = findViewById(R.id.fl_shrinkPressureRoot);
        tv_shrinkPressureValue = findViewById(R.id.tv_shrinkPressureValue);
        fl_shrinkPressureValue = findViewById(R.id.fl_shrinkPressureValue);
    }

    public void setValue(final int value) {
        tv_shrinkPressureValue.setText(String.valueOf(value));
        fl_shrinkPressureValue.getViewTreeObserver()
            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int parentWidth = DisplayHelperUtil.getScreenWidth(mContext) - DisplayHelperUtil.dp2px(mContext, 30);
                    // Unlike the low-pressure view, there is no half-width shift first, so the
                    // offset applied below is the whole shift.
                    int childWidth = tv_shrinkPressureValue.getMeasuredWidth();
                    int maxLength = parentWidth - childWidth - DisplayHelperUtil.dp2px(mContext, 26);
                    int totalValue = value;//总的显示值
                    // Each unit of the value is worth parentWidth / 120 pixels.
                    int perDistance = (int) (totalValue * (parentWidth/120.0));//获取到总的可移动的距离
                    int finalDistance = 0;
                    // Both branches share one formula, so any value of 60 or more gets it; at
                    // exactly 60 the result is negative and clamps to 0. Example at density 3 with
                    // a 960 px track and a 60 px label: 120 gives 960 - 60 - 480 - 39 = 381, which
                    // is under the cap of 822.
                    if (value >= 60 && value <= 99){
                        finalDistance = (int) ((perDistance - childWidth - parentWidth / 120.0* 60) - DisplayHelperUtil.dp2px(mContext, 13));
                    }else if (value >= 100){
                        finalDistance = (int) ((perDistance - childWidth - parentWidth / 120.0 * 60) - DisplayHelperUtil.dp2px(mContext, 13));
                    }
                    if (finalDistance <= 0){
                        finalDistance = 0;
                    }
                    // maxLength becomes the smaller of the distance and the cap, and is the offset
                    // applied.
                    if (finalDistance < maxLength){
                        maxLength = finalDistance;
                    }
                    fl_shrinkPressureValue.offsetLeftAndRight(maxLength);
                    fl_shrinkPressureValue.getViewTreeObserver()
                        .removeOnPreDrawListener(this);
                    Logger.i("\u79fb\u52a8\u7684\u8ddd\u79bb");
                    return true;
                }
            });
    }
}
