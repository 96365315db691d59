package com.dalriza.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalriza.base.R;
import com.dalriza.base.adapter.CommonBindingAdapters;

import java.util.List;

/**
 * A row of round avatars, each overlapping the one before it by a third.
 */
public class PileAvertView extends FrameLayout {

    public PileAvertView(Context context) {
        this(context, null);
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the avatars with the given URLs, left to right. "default" or an empty URL shows the
     * default head. The avatars are as tall as this view, or 30dp while it has no height.
     */
    public void setAvertImages(List<String> urls) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = height > 0 ? height : (int) (30 * density + 0.5f);
        int step = size * 2 / 3;
        // A radius of the whole size is clamped to a circle.
        int radius = (int) (size / density + 0.5f);
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i * step;
            addView(avatar, params);
            String url = urls.get(i);
            if (TextUtils.isEmpty(url) || "default".equals(url)) {
                avatar.setImageResource(R.mipmap.base_ic_default_header);
            } else {
                CommonBindingAdapters.imageHolderUrl(avatar, url, R.mipmap.base_ic_default_header, radius);
            }
        }
    }
}
