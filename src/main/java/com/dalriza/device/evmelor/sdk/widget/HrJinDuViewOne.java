/*
 * Marker view built like HrJinDuView, but from the view_hr_jindu_one layout, which is inflated
 * into this FrameLayout when XML inflation ends. setTitle shows the title and the progress. It
 * then lays a fresh row over all, in which two spacers weighted 605 - progress and progress flank
 * a triangle image, and removes the row it placed before. setValue only sets text. The bound child
 * fields are null before onFinishInflate, so the setters must run after it.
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

public class HrJinDuViewOne extends FrameLayout {

    View weight0;
    View weight1;
    TextView title;
    TextView value;
    TextView tv_value;
    FrameLayout all;
    /**
     * The row currently shown by setTitle, which the next call removes and replaces.
     */
    LinearLayout marker;


    public HrJinDuViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_hr_jindu_one, this, true);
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
        // For example, progress 80 gives the left spacer weight 525 and the right spacer weight
        // 80.
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, 605 - progress);
        // Progress 0 drops the left spacer, and progress 600 likewise drops the right spacer
        // below.
        if (progress != 0) {
            one.addView(new View(getContext()), params0);
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.icon_triangle);
        one.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (progress != 600) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, progress);
            one.addView(new View(getContext()), params1);
        }
        // The row from the previous call is replaced.
        if (marker != null) {
            all.removeView(marker);
        }
        marker = one;
        // The row is added at WRAP_CONTENT width and full height, and as a later child of the
        // FrameLayout it draws above the layout's own views.
        all.addView(one, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setValue(String value) {
        this.value.setText(value);
    }
}
