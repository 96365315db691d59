package com.dalriza.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Signature board: records the strokes drawn with a finger and gives them back as a bitmap.
 */
public class DrawingBoardView extends View {
    private final List<Path> mPaths = new ArrayList<>();
    private final List<Float> mWidths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDrawWidth = 10;
    private float mLastX, mLastY;
    private CallbackListener mListener;

    /**
     * traceListener(false) when a stroke starts on the board, traceListener(true) when the board
     * is cleared and waits for a trace again.
     */
    public interface CallbackListener {
        void traceListener(boolean isTrace);
    }

    public DrawingBoardView(Context context) {
        this(context, null);
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Pen width in pixels for the strokes drawn from now on.
     */
    public void setDrawWidth(int width) {
        mDrawWidth = width;
    }

    public void setmListener(CallbackListener listener) {
        mListener = listener;
    }

    public void clearPanel() {
        mPaths.clear();
        mWidths.clear();
        invalidate();
        if (mListener != null) {
            mListener.traceListener(true);
        }
    }

    /**
     * The strokes in black on white at the board's size, or null when nothing has been drawn.
     */
    public Bitmap getPanelBitmap() {
        if (mPaths.isEmpty() || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawStrokes(canvas);
        return bitmap;
    }

    private void drawStrokes(Canvas canvas) {
        for (int i = 0; i < mPaths.size(); i++) {
            mPaint.setStrokeWidth(mWidths.get(i));
            canvas.drawPath(mPaths.get(i), mPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                Path path = new Path();
                path.moveTo(x, y);
                // A dot where the finger only taps.
                path.lineTo(x + 0.1f, y);
                mPaths.add(path);
                mWidths.add(mDrawWidth);
                if (mListener != null) {
                    mListener.traceListener(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPaths.isEmpty()) {
                    return false;
                }
                // Smooth curve through the midpoints of the touch samples.
                mPaths.get(mPaths.size() - 1).quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (!mPaths.isEmpty()) {
                    mPaths.get(mPaths.size() - 1).lineTo(x, y);
                }
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
