/*
 * Compound view that inflates view_hr_jindu into itself once XML inflation finishes and binds its
 * child views there. setTitle writes the title and the progress number. It then builds a
 * horizontal row of two weighted spacers around a triangle image and lays that row over the
 * FrameLayout all. setValue only sets the value text. All view fields stay null until
 * onFinishInflate runs, so both setters must only be called after the view has been inflated.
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

public class HrJinDuView extends FrameLayout {

    View weight0;
    View weight1;
    TextView title;
    TextView value;
    TextView tv_value;
    FrameLayout all;
    /**
     * Holds the row from the latest setTitle call, and is null until the first call.
     */
    private LinearLayout markerRow;


    public HrJinDuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With attachToRoot true, the layout's root becomes a child of this FrameLayout, so the
        // findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_hr_jindu, this, true);
        weight0 = findViewById(R.id.weight0);
        weight1 = findViewById(R.id.weight1);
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
        // The left spacer's weight is 605 - progress and the right spacer's weight is progress, so
        // progress 150 gives 455 and 150.
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, 605 - progress);
        // At progress 0 no left spacer is added, which leaves the triangle first in the row.
        if (progress != 0) {
            one.addView(new View(getContext()), params0);
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.icon_triangle);
        one.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // At progress 600 the right spacer is left out.
        if (progress != 600) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, progress);
            one.addView(new View(getContext()), params1);
        }
        // Each call replaces the row added by the previous call.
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
