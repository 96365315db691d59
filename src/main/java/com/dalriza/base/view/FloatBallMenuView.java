/*
 * Inflates a given layout into a floating window drawn over other apps through WindowManager, lets
 * the user drag it, and wires its menu entries to navigation. setLayout must be called before
 * setVisible, which adds the content view to the window manager. close removes that view, while
 * hide and show only change its visibility. Dragging moves the window by the raw-coordinate
 * difference between successive touch events, written into a layout params object that every
 * instance shares through a static field. Each menu entry first notifies the listener given to
 * setOnFloatListener, then picks a route from the app's activity count and the class of the
 * current activity.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.R;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.utils.ActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The window shows the inflated mContentView, not this view itself.
 */
public class FloatBallMenuView extends View {
    private static final String TAG = "FloatWindow";

    //定义浮动窗口布局
    public View mContentView;
    private boolean isDrag = false;
    private float mLastX;
    private float mLastY;
    private float mScreenX;
    private float mScreenY;
    private float mDownX;
    private float mDownY;
    /**
     * Static, so all instances share one params object and therefore one window position and type.
     * It is created by the first constructor call.
     */
    private static WindowManager.LayoutParams wmParams;
    private WindowManager wm;

    private Context mContext;


    /**
     * The window manager comes from the given context and is used for every add, update and
     * remove.
     */
    public FloatBallMenuView(Context context) {
        super(context);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wmParams == null) {
            wmParams = new WindowManager.LayoutParams();
        }
        this.mContext = context;
    }


    public void setLayout(int layoutId) {

        // With a null root the layout's own root params are dropped, so the size comes from the
        // window params set in setVisible.
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        initView(mContentView);
        mContentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Screen-relative coordinates are needed because the window moves under the
                // finger; view-relative ones would shift with it.
                mScreenX = event.getRawX();
                mScreenY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = mScreenX;
                        mDownY = mScreenY;
                        isDrag = false;
                        break;
                    // Each move shifts the window by the change since the previous event, and
                    // mLastX and mLastY are refreshed at the end of the handler. For example, last
                    // (100, 200) and now (110, 195) adds 10 to x and subtracts 5 from y.
                    case MotionEvent.ACTION_MOVE:
                        isDrag = true;
                        updateViewPosition();
                        break;
                    case MotionEvent.ACTION_UP:
                        isDrag = false;
                        updateViewPosition();
                        if (Math.abs(mScreenX - mDownX) < 3
                                && Math.abs(mScreenY - mDownY) < 3) {
                        }
                        break;
                }
                mLastX = mScreenX;
                mLastY = mScreenY;
                // Returning true claims the whole gesture, so the MOVE and UP events that follow
                // DOWN keep reaching this listener.
                return true;
            }
        });
    }

    private LinearLayout ll_floatBack;
    private LinearLayout ll_archive;
    private LinearLayout ll_barCode;
    private CardView cv_floatBallMenu;

    private void initView(View mContentView) {
        cv_floatBallMenu = mContentView.findViewById(R.id.cv_floatBallMenu);
        ll_floatBack = mContentView.findViewById(R.id.ll_floatBack);
        ll_archive = mContentView.findViewById(R.id.ll_archive);
        ll_barCode = mContentView.findViewById(R.id.ll_barCode);

        cv_floatBallMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry calls mListener without a null check, so setOnFloatListener must be
                // called before any menu tap.
                mListener.onClickMenu();
            }
        });

        ll_floatBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickMenu();
                // An activity count at or below zero is taken as no open activity, so the main
                // route is opened. Otherwise the current activity is finished unless its simple
                // class name is MainActivity.
                if (BaseApplication.getInstance().activityCount <= 0) {
                    ARouter.getInstance().build("/main/Main").navigation();
                } else {
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
                        ActivityManager.getInstance().finishActivity();
                    }
                }
            }
        });

        ll_archive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickMenu();
                if (BaseApplication.getInstance().activityCount <= 0) {
                    ARouter.getInstance().build("/main/Main").navigation();
                } else {
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
                        // A sticky post is kept by EventBus, so a subscriber registered later,
                        // such as the screen opened by the navigation that follows, still receives
                        // it.
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag(), "返回档案页"));
                        ARouter.getInstance().build("/main/Main").navigation();
                    } else {
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag(), "返回档案页"));
                    }
                }
            }
        });

        ll_barCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickMenu();
                if (BaseApplication.getInstance().activityCount <= 0) {
                    ARouter.getInstance().build("/main/Main").navigation();
                } else {
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
                        ARouter.getInstance().build("/main/Main").navigation();
                        // EventBus keeps one sticky event per class, so a subscriber registering
                        // after these two posts gets only the second one. Subscribers that are
                        // already registered receive both, in order.
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag(), "返回档案页"));
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_QR_PHYSICAL_EXAM_CODE.getFlag(), "扫描体检号"));
                    } else {
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_QR_PHYSICAL_EXAM_CODE.getFlag(), "扫描体检号"));
                    }
                }

            }
        });
    }

    private void updateViewPosition() {
        // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner. The float
        // sum is rounded to whole pixels.
        wmParams.x = Math.round(wmParams.x + mScreenX - mLastX);
        wmParams.y = Math.round(wmParams.y + mScreenY - mLastY);
        wm.updateViewLayout(mContentView, wmParams);
    }

    public void setVisible(boolean isShownow) {
        if (mContentView != null) {
            // Before Android O an app overlay uses TYPE_SYSTEM_ALERT; from O on,
            // TYPE_APPLICATION_OVERLAY is the type accepted for it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            wmParams.format = PixelFormat.RGBA_8888;
            // Not focusable, so key input and focus stay with the window underneath.
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.alpha = 1.0f;
            wmParams.gravity = Gravity.TOP | Gravity.LEFT;
            // The position is reset to the top-left corner on each call.
            wmParams.x = 0;
            wmParams.y = 0;
            wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置悬浮窗口长宽数据
            if (isShownow) {
                // INVISIBLE keeps the window's size, whereas hide uses GONE.
                mContentView.setVisibility(View.VISIBLE);
            } else {
                mContentView.setVisibility(View.INVISIBLE);
            }
            // Adds the content view as an overlay window; close removes it.
            wm.addView(mContentView, wmParams);
        }
    }

    public void close() {
        if (mContentView != null) {
            wm.removeView(mContentView);
        }
    }

    public void hide() {
        if (mContentView != null) {
            // GONE collapses the view, while show restores VISIBLE; the window stays attached
            // either way.
            mContentView.setVisibility(GONE);
        }
    }

    public void show() {
        if (mContentView != null) {
            mContentView.setVisibility(VISIBLE);
        }
    }

    private FloatClickListener mListener;

    public void setOnFloatListener(FloatClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback run at the start of each menu entry's click, before that entry navigates.
     */
    public interface FloatClickListener {
        void onClickMenu();
    }
}
