// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout): a layout of two children, the secondary view
// (first child, kept at the right edge) and the main view (second child, on top). Swiping the main view to the
// left reveals the secondary view; it settles open or closed when released.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    private final ViewDragHelper dragHelper;
    private boolean opened;

    /**
     * No layout attributes are read here, so the library's dragEdge and mode settings have no
     * effect: the secondary view always sits at the right edge and is revealed by a leftward drag,
     * as with dragEdge right in normal mode.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return secondaryView().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-secondaryView().getWidth(), Math.min(left, 0));
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                int width = secondaryView().getWidth();
                // Any leftward release velocity opens and any rightward one closes, however slow;
                // the library first compares the speed with a minimum fling velocity and, below
                // it, goes by the half-way position.
                boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -width / 2);
                dragHelper.settleCapturedViewAt(open ? -width : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    opened = mainView().getLeft() != 0;
                }
            }
        });
    }

    private View secondaryView() {
        return getChildAt(0);
    }

    private View mainView() {
        return getChildAt(1);
    }

    public boolean isOpened() {
        return opened;
    }

    /** Slides the main view back over the secondary view, animated or at once. */
    public void close(boolean animation) {
        opened = false;
        View main = mainView();
        if (animation) {
            if (dragHelper.smoothSlideViewTo(main, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(-main.getLeft());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        View secondary = secondaryView();
        measureChild(secondary, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        secondary.measure(MeasureSpec.makeMeasureSpec(secondary.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View secondary = secondaryView();
        secondary.layout(width - secondary.getMeasuredWidth(), 0, width, secondary.getMeasuredHeight());
        View main = mainView();
        int left = opened ? -secondary.getMeasuredWidth() : 0;
        main.layout(left, 0, left + main.getMeasuredWidth(), main.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
