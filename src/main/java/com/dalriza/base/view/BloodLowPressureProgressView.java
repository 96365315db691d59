/*
 * Shows an integer reading in a text view and slides its container right in proportion to the
 * value. The scale is 90 units across a track width taken from the screen, not from this view's
 * size. The offset is computed once in a pre-draw listener, after the label is measured, and is
 * capped so the label stays inside the track.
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

public class BloodLowPressureProgressView extends LinearLayout {
    private TextView tv_lowPressureValue;
    private final Context mContext;

    private FrameLayout fl_lowPressure;

    private FrameLayout fl_lowPressureRoot;


    public BloodLowPressureProgressView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_blood_low_pressure_digit_board,
            this,
            true);
        fl_lowPressureRoot = findViewById(R.id.fl_lowPressureRoot);
        fl_lowPressure = findViewById(R.id.fl_lowPressure);
        tv_lowPressureValue = findViewById(R.id.tv_lowPressureValue);
    }

    public void setValue(final int value) {
        tv_lowPressureValue.setText(String.valueOf(value));
        fl_lowPressure.getViewTreeObserver()
            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The track is the screen width less 30 dp, so the layout is expected to span
                    // the screen minus that margin.
                    int parentWidth = DisplayHelperUtil.getScreenWidth(mContext) - DisplayHelperUtil.dp2px(mContext, 30);
                    int childWidth = tv_lowPressureValue.getMeasuredWidth();
                    // Largest offset allowed, which leaves room for the label itself plus another
                    // 26 dp.
                    int maxLength = parentWidth - childWidth - DisplayHelperUtil.dp2px(mContext, 26);

                    // This half-width shift comes before the value-based offset, so the total
                    // shift is childWidth / 2 plus the distance chosen below.
                    fl_lowPressure.offsetLeftAndRight(childWidth / 2);//偏移其宽的一半

                    int totalValue = value;//总的显示值
                    int perDistance = (int) (totalValue * (parentWidth/90.0));//获取到总的可移动的距离
                    int finalDistance = 0;
                    // Both branches use the same formula, so any value of 30 or more gets it and
                    // smaller values keep 0. Example at density 3 with a 900 px track and a 60 px
                    // label: 80 gives 800 - 60 - 300 - 39 = 401, which is under the cap of 900 -
                    // 60 - 78 = 762, so the offset is 401.
                    if (value >= 30 && value <= 59){
                        //取出需要移动的基本距离，再减去本身的宽度
                        finalDistance = (int) ((perDistance - childWidth - parentWidth / 90.0* 30) - DisplayHelperUtil.dp2px(mContext, 13));
                    }else if (value >= 60){
                        finalDistance = (int) ((perDistance - childWidth - parentWidth / 90.0 * 30) - DisplayHelperUtil.dp2px(mContext, 13));
                    }
                    if (finalDistance <= 0){
                        finalDistance = 0;
                    }
                    // maxLength ends up holding the smaller of the computed distance and the cap,
                    // and that value is the offset applied.
                    if (finalDistance < maxLength){
                        maxLength = finalDistance;
                    }
                    Logger.i("\u79fb\u52a8\u7684\u8ddd\u79bb:"+maxLength+"-\u603b\u8ddd\u79bb:"+parentWidth+"-\u957f\u5ea6:"+childWidth);
                    fl_lowPressure.offsetLeftAndRight(maxLength);
                    fl_lowPressure.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
    }
}
