/*
 * Turns RecyclerView scroll-state changes into a single moving-or-idle signal for an optional
 * IScrollListener. The isRecycleViewScroll flag records whether a movement is already under way.
 * Because of it, the listener hears false once when dragging or settling begins and true each time
 * the list comes to rest. With no listener set, the flag is still updated but nothing is reported.
 */
package com.dalriza.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public  class ScrollMoveListener  extends RecyclerView.OnScrollListener {

    //是否正在滑动
    private boolean isRecycleViewScroll;

    //是否在顶部
    private final boolean isTop = false;

    //是否在底部
    private final boolean isBottom = false;

    private IScrollListener mListener;


    public IScrollListener getmListener() {
        return mListener;
    }

    public void setmListener(IScrollListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        switch (newState) {

            // Idle clears the flag and reports true on every idle state, even when no movement was
            // reported before it.
            case RecyclerView.SCROLL_STATE_IDLE:
                //RecyclerView 处于静止状态
                isRecycleViewScroll = false;
                if (mListener != null) {
                    mListener.moveScrollStatus(true);
                }
                break;

            // The shared flag gives dragging and settling one notification between them: DRAGGING
            // then SETTLING then IDLE reports false once, then true.
            case RecyclerView.SCROLL_STATE_DRAGGING:
                //用户正在拖动RecyclerView
                if (!isRecycleViewScroll) {
                    isRecycleViewScroll = true;
                    if (mListener != null) {
                        mListener.moveScrollStatus(false);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                //RecyclerView正在惯性滚动，但用户手指没有触摸到屏幕
                if (!isRecycleViewScroll) {
                    isRecycleViewScroll = true;
                    if (mListener != null) {
                        mListener.moveScrollStatus(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }

    public interface IScrollListener {

       /**
        * Receives true when scrolling has stopped and false when it has started.
        */
       void moveScrollStatus( boolean scrollStatus);

    }
}
