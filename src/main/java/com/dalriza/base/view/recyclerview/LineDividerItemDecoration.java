/*
 * Reserves space for, and paints, 1px divider lines in a linear RecyclerView. getItemOffsets makes
 * room for a line before the first item and after every item that has one. onDraw paints into
 * exactly that space. Both call isFirstItem and hasLineAfter, so the reserved gaps and the drawn
 * lines agree. This class never sets isShowFirstLine, so a leading line appears only when a
 * subclass turns it on.
 */
package com.dalriza.base.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a thin line between the items of a linear list: under each item for orientation 1
 * (VERTICAL), right of each item for 0 (HORIZONTAL). The line after the last item is drawn only
 * when asked for, and with a header (adapter position 0) no line follows the header.
 */
public class LineDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LINE_COLOR = 0xFFEEEEEE;

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    /**
     * The thickness is in raw pixels, not dp, so it stays 1px at every density.
     */
    private final int mLineSize = 1;
    private final boolean isHasHeader;
    protected boolean isShowFirstLine;
    protected boolean isShowLastLine;

    public LineDividerItemDecoration(Context context, int orientation) {
        this(context, orientation, false);
    }

    public LineDividerItemDecoration(Context context, int orientation, boolean isShowLastLine) {
        this(context, orientation, isShowLastLine, false);
    }

    /**
     * orientation is only compared with RecyclerView.VERTICAL; any other value is treated as
     * horizontal.
     */
    public LineDividerItemDecoration(Context context, int orientation, boolean isShowLastLine, boolean isHasHeader) {
        mOrientation = orientation;
        this.isShowLastLine = isShowLastLine;
        this.isHasHeader = isHasHeader;
        mPaint.setColor(LINE_COLOR);
    }

    private boolean isFirstItem(int position) {
        // With a header the first real item is at position 1, so the leading line goes above that
        // item rather than above the header.
        return position == (isHasHeader ? 1 : 0);
    }

    private boolean hasLineAfter(int position, int itemCount) {
        // No line follows the header itself.
        if (isHasHeader && position == 0) {
            return false;
        }
        // Every item except the last gets a line, and the last gets one only with isShowLastLine.
        // With 5 items, positions 0 to 3 get a line and position 4 only when asked.
        return position < itemCount - 1 || isShowLastLine;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views without an adapter position get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = isShowFirstLine && isFirstItem(position) ? mLineSize : 0;
        // Uses the state's item count, the count for the current layout pass.
        int after = hasLineAfter(position, state.getItemCount()) ? mLineSize : 0;
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Margins and translation are included so the lines sit outside the item's margins
                // and follow it while it moves.
                int top = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
                int bottom = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                if (isShowFirstLine && isFirstItem(position)) {
                    // Fills the 1px above the item that the top offset reserved.
                    c.drawRect(left, top - mLineSize, right, top, mPaint);
                }
                if (hasLineAfter(position, state.getItemCount())) {
                    c.drawRect(left, bottom, right, bottom + mLineSize, mPaint);
                }
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getLeft() - params.leftMargin + Math.round(child.getTranslationX());
                int right = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                if (isShowFirstLine && isFirstItem(position)) {
                    // Fills the 1px left of the first item that the left offset reserved.
                    c.drawRect(left - mLineSize, top, left, bottom, mPaint);
                }
                if (hasLineAfter(position, state.getItemCount())) {
                    c.drawRect(right, top, right + mLineSize, bottom, mPaint);
                }
            }
        }
    }
}
