/*
 * Inflates a glucose bar into itself; setValue shows the number and slides a marker along the bar.
 * The bar is split into three equal thirds, one for each range of the reading. The marker's offset
 * is worked out once, on the next pre-draw pass, when the views have measured widths.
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
import com.orhanobut.logger.Logger;

public class BloodGlucoseProgressView extends LinearLayout {
    private LinearLayout fl_glucoseRoot;
    private FrameLayout fl_bloodGlucose;
    private TextView tv_glucoseValue;
    //测量的血糖值 分 三种情况
    //1.小于2.8
    //2.大于=2.8 小于7.0
    //3.大于=7.0
    public BloodGlucoseProgressView(Context context,  AttributeSet attrs) {
        // Child views are bound in onFinishInflate, so setValue needs inflation to have finished
        // or its fields are still null.
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_blood_glucose_progress, this,
            true);
        tv_glucoseValue = findViewById(R.id.tv_glucoseValue);
        fl_glucoseRoot = findViewById(R.id.fl_glucoseRoot);
        fl_bloodGlucose = findViewById(R.id.fl_bloodGlucose);
    }

    public void setValue(final float value) {
        tv_glucoseValue.setText(String.valueOf(value));
        // Defers the math until fl_glucoseRoot and fl_bloodGlucose have been measured; the
        // listener removes itself, so each one runs once.
        fl_bloodGlucose.getViewTreeObserver()
            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int parentWidth = fl_glucoseRoot.getMeasuredWidth();
                    // Width of one third of the bar; all three ranges share this width.
                    int glucoseRootWidth = fl_glucoseRoot.getMeasuredWidth() / 3;
                    int bloodGlucoseWidth = fl_bloodGlucose.getMeasuredWidth();
                    // Shifts left by half the marker's width first, so the later offset places the
                    // marker's centre, not its left edge, at finalMoveDistance.
                    fl_bloodGlucose.offsetLeftAndRight(-bloodGlucoseWidth / 2);

                    double moveDistance;
                    // Example with a 300 px third: 1.4 gives 150. 5.0 gives 300 + 300/4.2*2.2 ≈
                    // 457. 10 gives 600 + 50*3 = 750.
                    if (value < 2.8) {
                        moveDistance = glucoseRootWidth / 2.8 * value;
                    } else if (value >= 2.8 && value < 7) {
                        moveDistance = glucoseRootWidth + (glucoseRootWidth / 4.2 * (value - 2.8));
                    } else {
                        moveDistance = 2 * glucoseRootWidth + (glucoseRootWidth / 6.0 * (value - 7));
                    }

                    int finalMoveDistance = (int) moveDistance;
                    // A negative reading gives a negative distance, which is clamped to 0 here.
                    if (finalMoveDistance <= 0) {
                        finalMoveDistance = 0;
                    }

                    // Any distance narrower than the marker becomes half its width, which after
                    // the earlier shift puts the marker flush with the left edge: with a 300 px
                    // third and a 60 px marker, 0.3 gives 32, which becomes 30.
                    if (finalMoveDistance < bloodGlucoseWidth) {
                        finalMoveDistance = bloodGlucoseWidth / 2;
                    }

                    // Keeps the marker's centre half a width inside the bar's right end: with a
                    // 900 px bar and a 60 px marker, a reading of 20 gives 600 + 50*13 = 1250 and
                    // is capped at 870.
                    if (finalMoveDistance >= (parentWidth - bloodGlucoseWidth / 2)) {
                        finalMoveDistance = parentWidth - bloodGlucoseWidth / 2;
                    }
                    fl_bloodGlucose.offsetLeftAndRight(finalMoveDistance);
                    Logger.i("\u79fb\u52a8\u8ddd\u79bb:" + finalMoveDistance);
                    fl_bloodGlucose.getViewTreeObserver()
                        .removeOnPreDrawListener(this);
                    return true;
                }
            });
    }
}
