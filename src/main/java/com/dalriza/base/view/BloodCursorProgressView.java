/*
 * Draws a horizontal bar whose filled part tracks a reading, and prints the reading as text. The
 * child views come from a layout inflated in onFinishInflate. setValue then turns the reading into
 * two layout weights, one for the empty view and one for the filled view.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.base.R;

public class BloodCursorProgressView extends LinearLayout {
    private FrameLayout fl_container;
    private TextView base_tv_value;
    private View v_weight;
    private View v_weightTwo;
    private float mMaxWeight = 9.4F;

    /**
     * Only the XML constructor exists, so the view is built by inflation, which then calls
     * onFinishInflate.
     */
    public BloodCursorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //inflate
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_blood_cursor, this, true);
        // The lookups run after the inflate so that the children exist; calling setValue before
        // this point would hit null fields.
        base_tv_value = findViewById(R.id.base_tv_value);
        v_weight = findViewById(R.id.v_weight);
        v_weightTwo = findViewById(R.id.v_weightTwo);
    }

    public void setValue(float value) {
        //最大值为8.0
        float barValue = value;
        // Only readings in (0.6, 4.0] are shifted down by 0.6, so 5.0 stays 5.0. A reading of 9.0
        // is capped to 8.0 below, which gives weights 1.4 and 8.0.
        if (value > 0.6 && value <= 4.0f) {
            barValue = (float) (value - 0.6);
        }
        if (barValue >= 8.0f) {
            barValue = 8.0f;
        }
        // The cast needs v_weight to sit inside a LinearLayout; the height of 1 is one pixel.
        LinearLayout.LayoutParams lp = (LayoutParams) v_weight.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = 1;
        // The two weights sum to 9.4, so v_weightTwo fills barValue/9.4 of the bar. For example,
        // value=3.0 gives barValue=2.4 and weights 7.0 and 2.4. The text below shows the raw value.
        lp.weight = mMaxWeight - barValue;
        //调节view的值
        v_weight.setLayoutParams(lp);

        //设置显示的值
        base_tv_value.setText(String.valueOf(value));
        //设置进度
        v_weightTwo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, barValue));
    }
}
