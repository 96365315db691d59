/*
 * Shows a spinning progress drawable as the image of an image view, sized and tinted from XML
 * attributes. The three-argument constructor reads the attributes, builds the drawable, forces the
 * view's layout size to the configured width and height, and starts the animation. onStart and
 * onStop then resume or halt it.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalriza.base.R;
import com.scwang.smart.drawable.ProgressDrawable;

public class EmptyLoadingView extends AppCompatImageView {


    /**
     * Fallback size in pixels, because getDimensionPixelOffset returns its default unchanged when
     * the attribute is absent.
     */
    private final int defaultSize = 20;
    private Context mContext;
    private int width;
    private int height;
    private ColorStateList colorBg;

    private ProgressDrawable mProgressDrawable;


    /**
     * Skips attribute reading and initView, so no drawable is set, and onStart, onStop and
     * setLayoutParams act as if the view had no drawable.
     */
    public EmptyLoadingView(Context context) {
        super(context);
    }

    public EmptyLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttr(attrs);
        initView();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.EmptyLoadingView);
        width = mTypedArray.getDimensionPixelOffset(R.styleable.EmptyLoadingView_empty_load_width, defaultSize);
        height = mTypedArray.getDimensionPixelOffset(R.styleable.EmptyLoadingView_empty_load_height, defaultSize);
        // Null when the attribute is absent, in which case initView falls back to a fixed color
        // resource.
        colorBg = mTypedArray.getColorStateList(R.styleable.EmptyLoadingView_empty_load_bg);
        mTypedArray.recycle();
    }


    private void initView() {
        mProgressDrawable = new ProgressDrawable();
        if (colorBg != null) {
            // Only the list's default color is used; state-specific colors are ignored.
            mProgressDrawable.setColor(colorBg.getDefaultColor());
        } else {
            mProgressDrawable.setColor(getResources().getColor(R.color.color_333));
        }
        this.setImageDrawable(mProgressDrawable);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        this.setLayoutParams(params);
        onStart();
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // An inflater sets the XML's layout params after construction; the custom size is kept.
        if (mProgressDrawable != null) {
            // The drawable is non-null only once initView has run, so calls made during superclass
            // construction keep their own size. After that, every params object passed in is
            // overwritten in place.
            params.width = width;
            params.height = height;
        }
        super.setLayoutParams(params);
    }

    public void onStart() {
        if (mProgressDrawable != null) {
            mProgressDrawable.start();
        }
    }

    public void onStop() {
        if (mProgressDrawable != null) {
            mProgressDrawable.stop();
        }
    }
}
