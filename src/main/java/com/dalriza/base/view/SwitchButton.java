/*
 * Draws a toggle switch whose track colour and thumb position both follow mProgress, a value
 * animated toward the checked state. setChecked is the single place the state changes: it updates
 * mChecked, starts the thumb animation and notifies the listener. toggle, performClick and
 * setCheckedNoEvent all go through it. With no size constraint the view measures 50x28dp plus
 * padding.
 */
package com.dalriza.base.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round thumb that slides to the right when checked. A tap
 * toggles it; every change of state, by tap or by setChecked, goes to the listener.
 */
public class SwitchButton extends View {
    private static final int CHECKED_COLOR = 0xFF2EAC99;
    private static final int UNCHECKED_COLOR = 0xFFE5E5E5;
    private static final int THUMB_COLOR = 0xFFFFFFFF;
    private static final ArgbEvaluator COLOR_EVALUATOR = new ArgbEvaluator();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private boolean mChecked;
    /**
     * Thumb position, 0 at the left (off) to 1 at the right (on).
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing, so the listener fires only on real
        // changes.
        if (checked == mChecked) {
            return;
        }
        mChecked = checked;
        animateThumb();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    /** Sets the state as setChecked does, without telling the listener. */
    public void setCheckedNoEvent(boolean checked) {
        // Detaches the listener for the duration of setChecked and then restores it, so the change
        // still animates but is not reported.
        OnCheckedChangeListener listener = mListener;
        mListener = null;
        setChecked(checked);
        mListener = listener;
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so any OnClickListener already sees the new
        // value.
        toggle();
        return super.performClick();
    }

    private void animateThumb() {
        if (mAnimator != null) {
            // Cancelling a running animation lets the new one start from the thumb's current
            // mProgress, so a quick second tap reverses the thumb from where it is.
            mAnimator.cancel();
        }
        // Off screen nothing can animate, so the thumb jumps straight to its end position.
        if (!isAttachedToWindow()) {
            mProgress = mChecked ? 1 : 0;
            invalidate();
            return;
        }
        // The duration is always 200ms, however far the thumb has to go, e.g. 0.4 to 1 after a
        // reversal.
        mAnimator = ValueAnimator.ofFloat(mProgress, mChecked ? 1 : 0);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 this gives 150x84px plus padding. resolveSize still honours an exact or
        // at-most spec from the parent.
        int width = (int) (50 * mDensity + 0.5f) + getPaddingLeft() + getPaddingRight();
        int height = (int) (28 * mDensity + 0.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height makes both ends of the track semicircles.
        float radius = height / 2;
        mRect.set(left, top, left + width, top + height);
        // The track colour is blended between the unchecked and checked colours in proportion to
        // mProgress.
        mPaint.setColor((int) COLOR_EVALUATOR.evaluate(mProgress, UNCHECKED_COLOR, CHECKED_COLOR));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float inset = 2 * mDensity;
        // The thumb sits 2dp inside the track edge.
        float thumbRadius = radius - inset;
        // The thumb centre moves from left+radius to left+width-radius. Example: width 150, radius
        // 42 and progress 0.5 give left+42+33 = left+75, the middle.
        float cx = left + radius + (width - 2 * radius) * mProgress;
        mPaint.setColor(THUMB_COLOR);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }
}
