/*
 * Keeps one app-wide floating overlay that switches between a small draggable ball and a
 * full-width menu, both inflated from fixed layouts. getInstance creates the singleton on the
 * application context. The constructor inflates both views, attaches the drag handler to the ball
 * and adds the ball as an overlay window. showFloatView swaps which view is attached to the window
 * manager and reuses one layout params object, so the menu keeps the ball's offsets. mCurrentType
 * records which view is attached and decides what release removes. release clears the singleton,
 * so the next getInstance builds a fresh overlay.
 */
package com.dalriza.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.R;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.utils.ActivityManager;
import com.dalriza.base.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

public class FloatBallView extends View {

    private Context mContext;
    private WindowManager windowManager;
    private int floatBallLayoutId = R.layout.base_layout_float_ball;
    private int menuLayoutId = R.layout.base_layout_float_ball_menu;

    public View mFloatBallView;
    public View mMenuView;

    /**
     * Cleared by release, so getInstance creates a new overlay afterwards.
     */
    private static FloatBallView mInstance;
    /**
     * FLOAT_BALL or FLOAT_MENU while one view is attached; null after release.
     */
    public FLOAT_TYPE mCurrentType;

    private float mLastX;
    private float mLastY;
    private float mScreenX;
    private float mScreenY;
    private float mDownX;
    private float mDownY;
    private WindowManager.LayoutParams wmParams;

    /**
     * Built on the application context, so the overlay is not tied to any single activity.
     */
    public static FloatBallView getInstance() {
        if (mInstance == null) {
            mInstance = new FloatBallView(BaseApplication.getInstance());
        }
        return mInstance;
    }

    public FloatBallView(Context context) {
        super(context);
        mContext = context;
        mFloatBallView = LayoutInflater.from(mContext).inflate(floatBallLayoutId, null);
        mMenuView = LayoutInflater.from(mContext).inflate(menuLayoutId, null);
        // The drag listener needs windowManager and wmParams, which initFloatView sets here before
        // the ball is added and can receive touches.
        registerFloatBall();
        initFloatView();

    }

    private void registerMenuView() {
        LinearLayout ll_floatBack = mMenuView.findViewById(R.id.ll_floatBack);
        LinearLayout ll_archive = mMenuView.findViewById(R.id.ll_archive);
        LinearLayout ll_barCode = mMenuView.findViewById(R.id.ll_barCode);
        // A tap on this frame layout collapses the menu back to the ball without navigating.
        FrameLayout fl_floatBack = mMenuView.findViewById(R.id.fl_floatBallRoot);
        fl_floatBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloatView(FLOAT_TYPE.FLOAT_BALL);
            }
        });

        ll_floatBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry collapses the menu to the ball first, then navigates.
                showFloatView(FLOAT_TYPE.FLOAT_BALL);
                if (BaseApplication.getInstance().activityCount <= 0) {
                    // With no activity counted as open, the app is opened through AppManager by
                    // its own package name instead of through a route.
                    AppManager.openPackage(mContext, mContext.getPackageName());
                } else {
                    // When no current activity is tracked, the handler returns after collapsing
                    // the menu, so nothing navigates.
                    if (ActivityManager.getInstance().currentActivity() == null) {
                        return;
                    }
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
                        ActivityManager.getInstance().finishActivity();
                    }

                }
            }
        });

        ll_archive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloatView(FLOAT_TYPE.FLOAT_BALL);
                if (BaseApplication.getInstance().activityCount <= 0) {
                    AppManager.openPackage(mContext, mContext.getPackageName());
                } else {
                    if (ActivityManager.getInstance().currentActivity() == null) {
                        return;
                    }
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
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
                showFloatView(FLOAT_TYPE.FLOAT_BALL);
                if (BaseApplication.getInstance().activityCount <= 0) {
                    AppManager.openPackage(mContext, mContext.getPackageName());
                } else {
                    if (ActivityManager.getInstance().currentActivity() == null) {
                        return;
                    }
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
                        ARouter.getInstance().build("/main/Main").navigation();
                        // Both events share the EventBusMessageBean class, and EventBus keeps one
                        // sticky event per class. A subscriber that registers later therefore
                        // receives only the exam-code event.
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag(), "返回档案页"));
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_QR_PHYSICAL_EXAM_CODE.getFlag(), "扫描体检号"));
                    } else {
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_QR_PHYSICAL_EXAM_CODE.getFlag(), "扫描体检号"));
                    }
                }

            }
        });
    }

    public void registerFloatBall() {
        mFloatBallView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen coordinates are used because the window itself moves under the
                // finger.
                mScreenX = event.getRawX();
                mScreenY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = mScreenX;
                        mDownY = mScreenY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        updateViewPosition();
                        break;
                    case MotionEvent.ACTION_UP:
                        updateViewPosition();
                        // A movement under 3 pixels on both axes between down and up counts as a
                        // tap and opens the menu. For example, down (50, 80) and up (52, 81) is a
                        // tap, while up (54, 80) only drags.
                        if (Math.abs(mScreenX - mDownX) < 3
                                && Math.abs(mScreenY - mDownY) < 3) {
                            showFloatView(FLOAT_TYPE.FLOAT_MENU);
                        }
                        break;
                }
                mLastX = mScreenX;
                mLastY = mScreenY;
                return true;
            }
        });

    }


    @SuppressLint("InflateParams")
    void initFloatView() {
        // Once the window manager has been fetched, further calls do nothing.
        if (windowManager != null) {
            return;
        }
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wmParams == null) {
            wmParams = new WindowManager.LayoutParams();
        }
        // Replaces the menu view inflated in the constructor. Its listeners are bound later by
        // registerMenuView, each time the menu is shown.
        mMenuView = LayoutInflater.from(mContext).inflate(menuLayoutId, null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.alpha = 1.0f;
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置悬浮窗口长宽数据
        windowManager.addView(mFloatBallView, wmParams);
        // Set after the ball is added, so release knows which view to remove.
        mCurrentType = FLOAT_TYPE.FLOAT_BALL;
    }

    public enum FLOAT_TYPE {FLOAT_BALL, FLOAT_MENU}

    public void showFloatView(FLOAT_TYPE type) {
        // Requesting the current type returns early, so an attached view is never added twice,
        // which the window manager rejects.
        if (type == mCurrentType) {
            return;
        }
        if (type == FLOAT_TYPE.FLOAT_BALL) {
            wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The old view is removed before the new one is added, so only one overlay is attached
            // at a time.
            windowManager.removeView(mMenuView);
            windowManager.addView(mFloatBallView, wmParams);
        } else if (type == FLOAT_TYPE.FLOAT_MENU) {
            // The menu spans the screen width, while its y offset stays where the ball was
            // dragged.
            wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowManager.removeView(mFloatBallView);
            windowManager.addView(mMenuView, wmParams);
            // Listeners are bound on each opening; setOnClickListener replaces the previous ones,
            // so each view keeps a single listener.
            registerMenuView();
        }
        mCurrentType = type;
    }

    private void updateViewPosition() {
        wmParams.x = Math.round(wmParams.x + mScreenX - mLastX);
        wmParams.y = Math.round(wmParams.y + mScreenY - mLastY);
        // Only the ball is moved, since only the ball has a drag handler.
        windowManager.updateViewLayout(mFloatBallView, wmParams);
    }

    public void close() {
        if (mFloatBallView != null) {
            release();
        }
    }

    public void release() {
        // Null means nothing is attached, so a second call returns without removing anything.
        if (mCurrentType == null) {
            return;
        }
        if (mCurrentType == FLOAT_TYPE.FLOAT_BALL) {
            windowManager.removeView(mFloatBallView);
        } else {
            windowManager.removeView(mMenuView);
        }
        mCurrentType = null;
        // Dropping the singleton makes the next getInstance build and attach a new ball.
        mInstance = null;
    }

    // 开启menu
    public void toggleOpen() {
        // Changes visibility only; the window stays attached. Any type other than FLOAT_BALL,
        // including null after release, targets the menu view.
        if (mCurrentType == FLOAT_TYPE.FLOAT_BALL) {
            mFloatBallView.setVisibility(View.VISIBLE);
        } else {
            mMenuView.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏menu
    public void toggleHide() {
        // INVISIBLE keeps the window's size and position, so toggleOpen restores the view in
        // place.
        if (mCurrentType == FLOAT_TYPE.FLOAT_BALL) {
            mFloatBallView.setVisibility(View.INVISIBLE);
        } else {
            mMenuView.setVisibility(View.INVISIBLE);
        }
    }
}
