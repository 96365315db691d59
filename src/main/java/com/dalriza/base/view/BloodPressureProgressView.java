/*
 * Inflates a fixed layout, and on each setValue call appends a horizontal row holding a spacer, a
 * text label and another spacer. Their weights split the row by the value against a maximum of
 * 300.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalriza.base.R;

public class BloodPressureProgressView extends LinearLayout {
    /**
     * Top of the scale: the leading spacer's weight is 300 minus the value. For example, 120
     * weights the spacers 180 and 120, which places the label about 60% of the way across.
     */
    private final float mMaxWeight = 300f;
    private  int mode;

    public BloodPressureProgressView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_bloodpressure, this,
            true);
    }

    public void setValue(float value) {
        // Each call adds a new row after any earlier ones; nothing here removes previous rows.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(HORIZONTAL);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
            LayoutParams.MATCH_PARENT,
            1,
            mMaxWeight - value);
        linearLayout.addView(new View(getContext()), layoutParams);

        LinearLayout.LayoutParams valueLayoutParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            1,
            value);
        TextView textView = new TextView(getContext());
        textView.setText(String.valueOf(value));
        textView.setTextColor(getContext().getColor(R.color.color_000));
        textView.setTextSize(11F);
        textView.setGravity(Gravity.CENTER);

        linearLayout.addView(textView);
        linearLayout.addView(new View(getContext()), valueLayoutParams);
        addView(linearLayout);
    }
}
