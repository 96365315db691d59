/*
 * Spaces the items of a RecyclerView by filling item offsets according to the layout manager. Grid
 * layouts get edge and inter-item gaps split across the columns, and linear layouts get one gap
 * per item. The default spacings of 10 are multiplied by the display density at construction,
 * while values passed to the setters later are used as pixels unchanged. An optional header at
 * adapter position 0 receives no spacing. onDraw only delegates to the base class, so no divider
 * is painted.
 */
package com.dalriza.base.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * 自定义 grid divider
 */
public class CustomHomeItemDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private Drawable mDividerLine;
    /**
     * Starts as 10 and becomes pixels in the constructor; setmEdgeSpace later stores its argument
     * as pixels with no conversion.
     */
    private int mEdgeSpace = 10;
    private int mItemSpace = 10;
    private boolean isAr; //判断系统语言
    private boolean isHasHeader = false;

    public int getmEdgeSpace() {
        return mEdgeSpace;
    }

    public void setmEdgeSpace(int mEdgeSpace) {
        this.mEdgeSpace = mEdgeSpace;
    }

    public int getmItemSpace() {
        return mItemSpace;
    }

    public void setmItemSpace(int mItemSpace) {
        this.mItemSpace = mItemSpace;
    }

    public CustomHomeItemDecoration(Context context, boolean isHasHeader) {
        this.mContext = context;
        this.isHasHeader = isHasHeader;
        String language = Locale.getDefault().getLanguage();
        if (language.equals("ar")) {
            isAr = true;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: with density 2.75, 10 * 2.75 + 0.5 = 28.0 gives 28; with
        // density 1.5, 15.5 truncates to 15.
        mEdgeSpace = (int) (mEdgeSpace * density + 0.5f);
        mItemSpace = (int) (mItemSpace * density + 0.5f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Returns -1 for any layout manager that is not a GridLayoutManager.
     */
    public int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }


    private void drawHorizontalLine(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
            int left, right, top, bottom;
            if (isFirstColumn(parent, i, getSpanCount(parent))) {
                left = childView.getLeft();
                right = childView.getRight() + params.rightMargin + mDividerLine.getIntrinsicWidth();
                top = childView.getBottom() + params.bottomMargin;
                bottom = top + mDividerLine.getIntrinsicHeight();
                mDividerLine.setBounds(new Rect(left, top, right, bottom));
                mDividerLine.draw(c);
            } else if (isLastColumn(parent, i, getSpanCount(parent))) {
                left = childView.getLeft();
                right = childView.getRight();
                top = childView.getBottom() + params.bottomMargin;
                bottom = top + mDividerLine.getIntrinsicHeight();
                mDividerLine.setBounds(left, top, right, bottom);
                mDividerLine.draw(c);
            } else {
                left = childView.getLeft();
                right = childView.getRight() + mDividerLine.getIntrinsicWidth();
                top = childView.getBottom() + params.bottomMargin;
                bottom = top + mDividerLine.getIntrinsicHeight();
                mDividerLine.setBounds(left, top, right, bottom);
                mDividerLine.draw(c);
            }
        }
    }

    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 1) {
                return true;
            }
        }
        return false;
    }

    // 是否是最后一列
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    // 画垂直的分隔线
    private void drawVerticalLine(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
            int left, right, top, bottom;
            if (i < getSpanCount(parent)) { //第一行到顶格
                top = childView.getTop() + childView.getPaddingTop();
                bottom = childView.getBottom();
                left = childView.getRight() + params.rightMargin;
                right = left + mDividerLine.getIntrinsicWidth();
                mDividerLine.setBounds(left, top, right, bottom);
                mDividerLine.draw(c);
            } else {
                if (isLastRaw(parent, i, getSpanCount(parent), childCount)) { // 如果是最后一行
                    top = childView.getTop();
                    bottom = childView.getBottom() - childView.getPaddingBottom();
                    left = childView.getRight() + params.rightMargin;
                    right = left + mDividerLine.getIntrinsicWidth();
                    mDividerLine.setBounds(left, top, right, bottom);
                    mDividerLine.draw(c);
                } else {
                    top = childView.getTop();
                    bottom = childView.getBottom();
                    left = childView.getRight() + params.rightMargin;
                    right = left + mDividerLine.getIntrinsicWidth();
                    mDividerLine.setBounds(left, top, right, bottom);
                    mDividerLine.draw(c);
                }
            }
        }
    }

    // 是否是最后一行
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int lastRowCount = childCount % spanCount;
            childCount = childCount - (lastRowCount != 0 ? lastRowCount : spanCount);
            if (pos >= childCount)
                return true;
        }
        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call clears outRect, so any case below that sets nothing, such as the header,
        // ends with zero offsets.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item position
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        // GridLayoutManager extends LinearLayoutManager, so the grid test must come first or grids
        // would take the linear branch.
        if (manager instanceof GridLayoutManager) {
            setGridOffset(parent, outRect, manager.getItemCount(), position);
        } else if (manager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) manager).getOrientation();//获取方向，横竖？
            int itemCount = manager.getItemCount();
            setLinearOffset(orientation, outRect, itemCount, position);
        }
    }

    private void setGridOffset(RecyclerView parent, Rect outRect, int itemCount, int position) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // The whole cross-axis spacing of one row (two edges plus the gaps between spanCount
        // items) is shared equally, so each item's left plus right equals itemWidth and every
        // column keeps the same content width.
        int totalSpace = 2 * mEdgeSpace + (spanCount - 1) * (mItemSpace);
        float itemWidth = (float) totalSpace / spanCount;
        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;
        // With one span per item, col is the index within the span and row the index along the
        // scroll axis; in a horizontal grid the row is therefore a column of items.
        int currentCol = position % spanCount;
        int currentRow = position / spanCount;
        // The column comes from the raw adapter position, header included.
        if (isHasHeader && position == 0) {
            // header 不设置偏移
        } else {
            switch (((GridLayoutManager) parent.getLayoutManager()).getOrientation()) {
                case GridLayoutManager.VERTICAL:
                    bottom = mItemSpace;
                    if (mEdgeSpace == 0) {
                        // With no edge space, left grows linearly from 0 in the first column to
                        // itemWidth in the last. For example, spanCount 3 and mItemSpace 10 give
                        // itemWidth 6.67 and (left, right) of (0, 6.67), (3.33, 3.33) and (6.67,
                        // 0), so each neighbouring right plus left sums to 10.
                        left = currentCol * itemWidth / (spanCount - 1);
                        right = itemWidth - left;
                        //最后一行
                        if (itemCount / spanCount == currentRow) {
                            top = 0;
                            bottom = 0;
                        }
                    } else {
                        // This is an else-if, so a grid with a single row gets the top edge but
                        // keeps mItemSpace as its bottom.
                        if (position < spanCount) { //第一行顶部=mEdgeSpace
                            top = mEdgeSpace;
                        } else if ((itemCount - 1) / spanCount == currentRow) {//最后一行，底部=mEdgeSpace
                            bottom = mEdgeSpace;
                        }
                        // Example with mEdgeSpace 10, mItemSpace 10 and spanCount 3: totalSpace is
                        // 40 and itemWidth 13.33, so columns 0, 1 and 2 get (left, right) of (10,
                        // 3.33), (6.67, 6.67) and (3.33, 10). Each gap between columns is 3.33 +
                        // 6.67 = 10, and both outer edges are 10.
                        left = spanCount > 1 ? mEdgeSpace + currentCol * (itemWidth - 2 * mEdgeSpace) / (spanCount - 1) : mEdgeSpace;
                        right = itemWidth - left;
                    }
                    break;
                case GridLayoutManager.HORIZONTAL:
                    right = mItemSpace;
                    if (mEdgeSpace == 0) {
                        top = currentCol * itemWidth / (spanCount - 1);
                        bottom = itemWidth - top;
                        //最后一列
                        if (itemCount / spanCount == currentRow) {
                            right = 0;
                        }
                    } else {
                        if (position < spanCount) { //第一列左边=mEdgeSpace
                            left = mEdgeSpace;
                        } else if ((itemCount - 1) / spanCount == currentRow) {//最后一列，右边=mEdgeSpace
                            right = mEdgeSpace;
                        }
                        top = mEdgeSpace + currentCol * (itemWidth - 2 * mEdgeSpace) / (spanCount - 1);
                        bottom = itemWidth - top;
                    }

                    break;
            }
            // Casting truncates, so the example above becomes 10/3, 6/6 and 3/10 pixels.
            outRect.set((int) left, (int) top, (int) right, (int) bottom);
        }
    }


    private void setLinearOffset(int orientation, Rect outRect, int itemCount, int position) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // This is checked first, so a single item gets only the leading edge.
            if (position == 0) {
                // The leading edge goes on the left with the normal gap on the right; the last
                // item instead gets mEdgeSpace on its right as the trailing edge and no left
                // offset.
                outRect.set(mEdgeSpace, 0, mItemSpace, 0);
            } else if (position == itemCount - 1) {
                outRect.set(0, 0, mEdgeSpace, 0);
            } else {
                outRect.set(0, 0, mItemSpace, 0);
            }
        } else {
            // Vertical lists get mItemSpace above each item, the first included unless it is the
            // header; no bottom or side offsets are set.
            if (isHasHeader && position == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, mItemSpace, 0, 0);
            }
        }
    }
}
