/*
 * Overlays a small text label on a ViewGroup. A Builder sets the anchor and the text on one
 * manager. showContentView then measures the anchor, creates a centred TextView with that text,
 * and adds it as a child placed at the midpoint of the anchor's measured size.
 */
package com.dalriza.device.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalriza.device.R;

public class RectFloatManager {
    private ViewGroup mAnchorView;
    private String mValue;

    public static Builder getBuilder() {
        return new Builder();
    }

    public void setmAnchorView(ViewGroup mAnchorView) {
        this.mAnchorView = mAnchorView;
    }

    public String getmValue() {
        return mValue;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }

    /**
     * Each call adds a new TextView and nothing here removes earlier ones, so repeated calls stack
     * labels. A null anchor makes the call do nothing.
     */
    public void showContentView(Context context) {
        if (mAnchorView == null) return;
        // UNSPECIFIED specs let the anchor report its full desired size rather than a size bounded
        // by its parent.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mAnchorView.measure(w, h);
        int height = mAnchorView.getMeasuredHeight();
        int width = mAnchorView.getMeasuredWidth();
        TextView contentView = new TextView(context);
        contentView.setBackground(context.getResources().getDrawable(R.drawable.device_shape_anchor_rect));
        contentView.setTextColor(context.getColor(R.color.color_000));
        contentView.setTextSize(12);
        contentView.setText(mValue);
        contentView.setGravity(Gravity.CENTER);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAnchorView.addView(contentView);
        // Integer halves place the label's top-left corner at the centre, not the label's own
        // centre. For example, a 201×80 anchor gives x = 100 and y = 40.
        contentView.setY(height / 2);
        contentView.setX(width / 2);
    }

    /**
     * Holds one manager for its whole life, and build returns that same instance, so setters
     * called after build still change it.
     */
    public static class Builder {
        private final RectFloatManager mFloatManager;

        public Builder() {
            this.mFloatManager = new RectFloatManager();
        }

        public RectFloatManager build() {
            return mFloatManager;
        }

        public Builder setAnchorView(ViewGroup anchorView) {
            mFloatManager.setmAnchorView(anchorView);
            return this;
        }

        public Builder setVaule(String vaule) {
            mFloatManager.setmValue(vaule);
            return this;
        }
    }
}
