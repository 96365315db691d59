/*
 * An image view that the user can drag up and down inside a FrameLayout while a tap still counts
 * as a click. Each time its window becomes visible its top margin is reset to the screen height
 * minus 280dp. During a drag, each vertical finger movement is added to the view's current top and
 * applied as its top margin, but only while that stays strictly between 30dp and the screen height
 * minus 260dp. Horizontal position is never changed.
 */
package com.dalriza.record.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class FloatRobotView extends AppCompatImageView {
    private final Context context;
    private float startX;
    private float startY;
    /**
     * Where the finger first touched down; unlike startY it does not follow each move, so the
     * click test measures the total vertical drift.
     */
    private float downY;

    private boolean isOnclick;
    private final int screenHeight;
    private final int top;
    private final int bottom;
    private final int start;

    public FloatRobotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatRobotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Screen height and the dp limits are converted to pixels once at construction and are not
        // recomputed later.
        screenHeight = getScreenHeight(context);
        top=dp2px(context,30);
        bottom=dp2px(context,260);
        start=dp2px(context,280);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            // At density 2 on a 1920px-high screen, start is 560 (280 × 2 + 0.5, truncated),
            // giving a top margin of 1360.
            int topMargin=screenHeight-start;
            // The cast requires the parent to be a FrameLayout; any other parent's params throw
            // ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.topMargin = topMargin;
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                isOnclick=true;
                startX = event.getRawX();
                startY = event.getRawY();
                downY = startY;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                // Measured from the previous event, not from the initial touch, because startY is
                // advanced at the end of every move.
                int offsetY = (int) (moveY - startY);
                // More than 2px of vertical movement since the touch went down turns the gesture
                // into a drag.
                if(Math.abs(moveY - downY)>2){
                    isOnclick=false;
                }
                int netTop = getTop()+offsetY;
                // At density 2 on a 1920px screen the allowed top runs from 61 to 1399 inclusive.
                // A move that would leave this range is dropped, and since startY still advances,
                // that distance is lost and not carried into the next move.
                if(netTop>this.top&&netTop<screenHeight-bottom){
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.topMargin = netTop;
                    setLayoutParams(layoutParams);
                }
                startX=moveX;
                startY=moveY;
                break;
            case MotionEvent.ACTION_UP:
                if(isOnclick){
                    performClick();
                }
                break;

        }
        // Consuming every event is what keeps MOVE and UP arriving here; the click is fired
        // manually through performClick on UP.
        return true;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 30dp at density
     * 2.75 is 82.5 + 0.5 = 83.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dp2px_f(Context context, float dpVal) {
        return dpVal * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
