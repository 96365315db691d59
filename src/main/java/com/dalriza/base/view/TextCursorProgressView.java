/*
 * Draws a three-segment horizontal bar with a label under each segment. Once a value is set, it
 * also draws the number and a downward triangle above the bar at the reading's position. fraction
 * maps a reading piecewise so that each range fills one third of the bar. mValue starts at -1,
 * which hides the cursor and the number until setValue is given a non-negative value.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Heart rate bar: three equal thirds for slow (below 60), normal (60 up to 100) and fast (100 and
 * above, full at 160), with a cursor and the value above the point of the reading.
 */
public class TextCursorProgressView extends View {
    private static final int[] SEGMENT_COLORS = {0xFF5AA9FF, 0xFF2EAC99, 0xFFFF8A65};
    private static final String[] SEGMENT_LABELS = {"稍慢", "正常", "稍快"};
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int LABEL_COLOR = 0xFF999999;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mCursor = new Path();
    private final float mDensity;
    private final float mTextSize;
    private int mValue = -1;

    public TextCursorProgressView(Context context) {
        this(context, null);
    }

    public TextCursorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(int value) {
        mValue = value;
        invalidate();
    }

    /**
     * Where a reading sits on the bar, as a fraction of its width.
     */
    private static float fraction(int value) {
        float f;
        if (value < 60) {
            // Below 60 fills the first third linearly: 30 gives 30/60/3 = 0.167.
            f = value / 60f / 3;
        } else if (value < 100) {
            // 60 to 99 fills the second third: 80 gives (1 + 0.5)/3 = 0.5, the middle of the bar.
            f = (1 + (value - 60) / 40f) / 3;
        } else {
            // 100 to 160 fills the last third: 130 gives (2 + 0.5)/3 = 0.833.
            f = (2 + (value - 100) / 60f) / 3;
        }
        // Clamping pins readings above 160 to the right end and negative ones to the left end.
        return Math.max(0, Math.min(1, f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for one text line above the bar and one below it, at 1.3 times the text size
        // each, plus 16dp for the 6dp cursor, the 2dp gap and the 6dp bar.
        int height = (int) (2 * mTextSize * 1.3f + 16 * mDensity) + getPaddingTop() + getPaddingBottom();
        // The width is whatever the parent offers; only the height is computed.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float lineHeight = mTextSize * 1.3f;
        float cursorSize = 6 * mDensity;
        // The bar starts below the value line and the cursor, with a 2dp gap.
        float barTop = getPaddingTop() + lineHeight + cursorSize + 2 * mDensity;
        float barHeight = 6 * mDensity;
        float third = width / 3;
        for (int i = 0; i < 3; i++) {
            mPaint.setColor(SEGMENT_COLORS[i]);
            canvas.drawRect(left + i * third, barTop, left + (i + 1) * third, barTop + barHeight, mPaint);
            mPaint.setColor(LABEL_COLOR);
            // Each label is centred in its third, one line below the bar.
            canvas.drawText(SEGMENT_LABELS[i], left + (i + 0.5f) * third, barTop + barHeight + lineHeight, mPaint);
        }
        if (mValue < 0) {
            return;
        }
        // Keeps the value text inside the view at both ends.
        String text = String.valueOf(mValue);
        float halfText = mPaint.measureText(text) / 2;
        float x = left + width * fraction(mValue);
        // Only the text is clamped; the cursor stays at x. For example, a reading of 0 puts the
        // number half its width in from the left edge while the triangle points at the edge
        // itself.
        float textX = Math.max(left + halfText, Math.min(left + width - halfText, x));
        mPaint.setColor(TEXT_COLOR);
        canvas.drawText(text, textX, getPaddingTop() + mTextSize, mPaint);
        mCursor.reset();
        // The triangle points down with its tip 1dp above the bar.
        mCursor.moveTo(x - cursorSize / 2, barTop - cursorSize - mDensity);
        mCursor.lineTo(x + cursorSize / 2, barTop - cursorSize - mDensity);
        mCursor.lineTo(x, barTop - mDensity);
        mCursor.close();
        canvas.drawPath(mCursor, mPaint);
    }
}
