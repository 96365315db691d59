/*
 * Progress marker view that inflates view_jundu into itself and binds the title, value and
 * progress text views and the FrameLayout all. setTitle writes the title and the number, then adds
 * a row whose two spacers, weighted 105 - progress and progress, sit around a triangle image, and
 * it replaces the previous row. setValue sets the value text. Call the setters only after
 * onFinishInflate, because the fields are null before it.
 */
package com.dalriza.device.evmelor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.device.R;

public class JinDuView extends FrameLayout {

    View weight0;
    View weight1;
    TextView title;
    TextView value;
    TextView tv_value;
    FrameLayout all;
    /**
     * The last row added by setTitle, which is null before the first call.
     */
    private LinearLayout markerRow;


    public JinDuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_jundu, this, true);
        title = findViewById(R.id.head);
        value = findViewById(R.id.value);
        tv_value = findViewById(R.id.tv_value);
        all = findViewById(R.id.all);
    }


    public void setTitle(String title, int progress) {
        this.title.setText(title);
        tv_value.setText(progress + "");
        // 用左右两侧的权重把三角标记定位到 progress 处
        LinearLayout one = new LinearLayout(getContext());
        one.setOrientation(LinearLayout.HORIZONTAL);
        // This view's scale uses 105 and 100 instead of 605 and 600, so progress 30 gives weights
        // 75 and 30.
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, 105 - progress);
        // Progress 0 leaves out the left spacer, and progress 100 leaves out the right spacer.
        if (progress != 0) {
            one.addView(new View(getContext()), params0);
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.icon_triangle);
        one.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (progress != 100) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, progress);
            one.addView(new View(getContext()), params1);
        }
        // The row from the previous call is replaced in all.
        if (markerRow != null) {
            all.removeView(markerRow);
        }
        markerRow = one;
        all.addView(one, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setValue(String value) {
        this.value.setText(value);
    }
}
