/*
 * Draws the adapter's texts on a wheel whose whole scroll state is the pixel offset mScrollY.
 * Drags move that offset through scrollToPosition, which clamps it, rounds it to the current item
 * and notifies the changing listeners. On release, a fast swipe starts a Scroller fling; a slow
 * one or a cancel starts a short snap through justify. computeScroll then plays either animation
 * frame by frame through the same scrollToPosition, and snaps once more after a fling stops.
 * setCurrentItem skips the animation and sets the offset directly.
 */
package com.dalriza.base.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.dalriza.base.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It draws the adapter's texts around a centre band between two lines; the
 * item in the band is the current one. Dragging and flinging scroll it, and it always comes to rest
 * with an item in the band. Changing listeners hear every change of the current item.
 */
public class WheelView extends View {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFE5E5E5;

    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * Each item's height is 40 dp, rounded to pixels; at density 2.75 that is 110.5, truncated to
     * 110 px.
     */
    private final int mItemHeight;
    private final int mDefaultWidth;
    /**
     * Scroll position in pixels: item i sits in the centre band when this is i * mItemHeight.
     */
    private int mScrollY;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density + 0.5f);
        mDefaultWidth = (int) (80 * density + 0.5f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 16 sp, so the text follows the user's font scale while the item height stays in dp.
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(LINE_COLOR);
        // Never thinner than one pixel, even on low-density screens.
        mLinePaint.setStrokeWidth(Math.max(1f, density));
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the items. The current item is kept as it is, so callers set it again afterwards.
     */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        // Stopping the Scroller keeps computeScroll from finishing a fling that was computed for
        // the old item count.
        mScroller.forceFinished(true);
        invalidate();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return mAdapter;
    }

    /**
     * Moves to the item at once, clamped to the items there are, and tells the changing listeners
     * when the current item changes.
     */
    public void setCurrentItem(int index) {
        // The clamp also covers an empty or missing adapter: min gives -1, and max lifts it to 0.
        // With 7 items, an index of 10 becomes 6.
        index = Math.max(0, Math.min(index, getItemsCount() - 1));
        mScroller.forceFinished(true);
        mScrollY = index * mItemHeight;
        // Listeners hear about it only when the clamped index differs from the current one.
        changeCurrent(index);
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Number of items tall the wheel measures itself when its height is not fixed by the layout.
     */
    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getMaxScroll() {
        // This is the offset of the last item; 5 items of 110 px give 440. No items give 0.
        return Math.max(0, getItemsCount() - 1) * mItemHeight;
    }

    private void changeCurrent(int item) {
        if (item != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = item;
            // The loop runs over a copy, so a listener may add listeners during the callback
            // without breaking the iteration.
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, item);
            }
        }
    }

    private void scrollToPosition(int y) {
        // Every scroll, whether from a drag or an animation, passes through here, so the offset
        // never leaves 0..getMaxScroll().
        mScrollY = Math.max(0, Math.min(y, getMaxScroll()));
        if (getItemsCount() > 0) {
            // The current item is the nearest whole item. At offset 170 with 110 px items, 1.545
            // rounds to item 2. After the clamp the result cannot pass the last index.
            changeCurrent(Math.min(getItemsCount() - 1, Math.round(mScrollY / (float) mItemHeight)));
        }
        invalidate();
    }

    /**
     * Scrolls the nearest item into the centre band.
     */
    private void justify() {
        // The snap target is the nearest multiple of the item height. From 170, it goes to 220, a
        // 50 px scroll over 200 ms. justify does not redraw, so its callers post the frame that
        // starts the animation.
        int target = Math.round(mScrollY / (float) mItemHeight) * mItemHeight;
        if (target != mScrollY) {
            mScroller.startScroll(0, mScrollY, 0, target - mScrollY, 200);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mDefaultWidth + getPaddingLeft() + getPaddingRight();
        int height = mVisibleItems * mItemHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the layout override the default of 80 dp
        // wide and mVisibleItems items tall.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float half = mItemHeight / 2f;
        // Two lines at half an item above and below the vertical centre mark the band the current
        // item rests in.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);
        int count = getItemsCount();
        // Before layout, the height is zero and there is nothing to place.
        if (count == 0 || centerY <= 0) {
            return;
        }
        // Only items whose centres can fall inside the view are drawn. With height 550 (centerY
        // 275) and offset 220, first is floor(-0.5), which gives -1 and is lifted to 0, and last
        // is ceil(4.5) = 5, capped at the last index.
        int first = Math.max(0, (int) Math.floor((mScrollY - centerY) / mItemHeight));
        int last = Math.min(count - 1, (int) Math.ceil((mScrollY + centerY) / mItemHeight));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting by half of ascent plus descent centres the glyphs vertically on y, not on the
        // baseline.
        float baseline = -(fm.ascent + fm.descent) / 2;
        float available = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        for (int i = first; i <= last; i++) {
            CharSequence text = mAdapter.getItemText(i);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            // Item i is centred on centerY exactly when mScrollY equals i * mItemHeight.
            float y = centerY + i * mItemHeight - mScrollY;
            // Items fade towards the edges: full at the centre, a fifth at the border.
            float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
            // setColor also sets full alpha, so the fade has to be applied after it.
            mTextPaint.setColor(i == mCurrentItem ? SELECTED_COLOR : NORMAL_COLOR);
            // Alpha runs from 255 at the centre down to 51 at distance 1, the border.
            mTextPaint.setAlpha((int) (255 * (1 - 0.8f * distance)));
            // Texts wider than the padded width are cut with an ellipsis at the end.
            text = TextUtils.ellipsize(text, mTextPaint, available, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), centerX, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel does not take the touch, so it passes to the views below.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching down stops any fling or snap, so the finger holds the wheel where it
                // is.
                mScroller.forceFinished(true);
                mLastY = event.getY();
                if (getParent() != null) {
                    // This keeps a scrolling parent from taking the vertical drag away from the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only whole pixels are applied. Adding just the rounded dy to mLastY carries the
                // fraction into the next move. A finger moving down (dy > 0) lowers the offset,
                // bringing earlier items into the band.
                int dy = Math.round(event.getY() - mLastY);
                mLastY += dy;
                scrollToPosition(mScrollY - dy);
                break;
            case MotionEvent.ACTION_UP:
                // The velocity is in pixels per second, capped at the system's maximum fling
                // speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocity = mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // The velocity is negated because an upward swipe (negative y velocity) must
                    // raise the offset. The fling is bounded to 0..getMaxScroll(), and
                    // computeScroll snaps wherever it stops.
                    mScroller.fling(0, mScrollY, 0, (int) -velocity, 0, 0, 0, getMaxScroll());
                } else {
                    justify();
                }
                // The tracker is recycled here and re-obtained on the next gesture's first event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                justify();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        // This redraw also drives computeScroll, which starts the fling or snap just set up.
        postInvalidateOnAnimation();
        return true;
    }

    @Override
    public void computeScroll() {
        // True while a fling or snap is still moving. Each frame applies the Scroller's position
        // and asks for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollToPosition(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                // After a fling ends between items, a snap follows. After a snap, the offset is
                // already a multiple, so justify starts nothing.
                justify();
            }
            postInvalidateOnAnimation();
        }
    }
}
