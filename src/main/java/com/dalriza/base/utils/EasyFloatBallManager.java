/*
 * Shows an app-wide floating ball through EasyFloat under the tag "FLOAT_BALL", saves its screen
 * position in MMKV under "dragEndLocation" and restores it, and opens a full-screen menu when the
 * ball is tapped. show() builds the window, and its layout callback stores the ball and root views
 * in fields. boomFloatBall, registerFloatBallMenuClick and onTouchEvent all use those fields, so
 * show() must have inflated the layout before they run. boomFloatBall(true) stretches the root to
 * screen size and adds the menu; boomFloatBall(false) shrinks the root, removes the menu and moves
 * the window back to the saved position. Every menu button routes through ARouter or posts sticky
 * EventBus messages, then closes the menu.
 */
package com.dalriza.base.utils;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.R;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.storage.MmkvHelper;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnDisplayHeight;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 自定义View形式悬浮窗口
 */
public class EasyFloatBallManager {
    /**
     * Set in the layout callback of show(); it stays null until the float layout has been
     * inflated.
     */
    private ImageView iv_floatBall;
    /**
     * Root container of the float layout: full screen while the menu is open, wrap-content while
     * it is closed.
     */
    private FrameLayout ll_floatBallRoot;
    private static EasyFloatBallManager mInstance;
    /**
     * Kept after show() so that closing the menu can write the restored position back into it.
     */
    private EasyFloat.Builder builder;
    /**
     * Non-null only between opening and closing the menu; onTouchEvent and the close path rely on
     * this.
     */
    private View menuView;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static EasyFloatBallManager getInstance() {
        if (mInstance == null) {
            mInstance = new EasyFloatBallManager();
        }
        return mInstance;
    }

    /**
     * 展示悬浮球
     */
    public void show() {
        // The default display's size sets the drag border below.
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        //获取拖动后最后的坐标
        Integer[] lastLocation = MmkvHelper.getInstance().getObject("dragEndLocation", Integer[].class);
        // These defaults match the gravity offset below and are used when nothing is saved or the
        // saved value does not have exactly two entries.
        int x = 50;
        int y = -50;

        if (lastLocation != null && lastLocation.length == 2) {
            x = lastLocation[0];
            y = lastLocation[1];
        }
        // Each call to show() creates a new builder. The tag set on it is the key that hide(),
        // updateFloat and isShow use to find this window.
        builder = EasyFloat.with(BaseApplication.getInstance());
        // The border keeps dragging inside the screen. On a 1080x1920 display the ball can move in
        // x from 50 to 1030 and in y from 100 to 1670.
        builder.setTag("FLOAT_BALL")
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.DEFAULT)
                .setGravity(Gravity.CENTER, 50, -50)
                .setLocation(x, y)
                .setMatchParent(false, false)
                .setAnimator(null)
                .setBorder(50, 100, display.getWidth() - 50, display.getHeight() - 250)
                .registerCallbacks(new OnFloatCallbacks() {

                    // Only dragEnd does any work; the other callbacks are empty.
                    @Override
                    public void createdResult(boolean b, @Nullable String s, @Nullable View view) {
                    }

                    @Override
                    public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {
                    }

                    // Saves the view's top-left corner in screen coordinates as a two-element
                    // array, which show() and boomFloatBall(false) read back as the next position.
                    @Override
                    public void dragEnd(@NonNull View view) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        MmkvHelper.getInstance().putObject("dragEndLocation", location);
                    }

                    @Override
                    public void show(@NonNull View view) {
                    }

                    @Override
                    public void hide(@NonNull View view) {
                    }

                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {
                    }
                })
                //设置每个屏幕的显示高度
                .setDisplayHeight(new OnDisplayHeight() {
                    // Reports the display height minus 100 px as the usable height; a 1920 px
                    // display gives 1820.
                    @Override
                    public int getDisplayRealHeight(@NonNull Context context) {
                        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        Display display = wm.getDefaultDisplay();
                        return display.getHeight() - 100;
                    }
                })
                .setLayout(R.layout.base_layout_float_ball, new OnInvokeView() {
                    @Override
                    public void invoke(@NonNull View view) {
                        // Reassigned every time the layout is inflated, so later methods work on
                        // the views of the newest window.
                        iv_floatBall = view.findViewById(R.id.iv_floatBall);
                        ll_floatBallRoot = view.findViewById(R.id.ll_floatBallRoot);

                        //无页面时打开主页，否则展开菜单
                        iv_floatBall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (BaseApplication.getInstance().activityCount <= 0) {
                                    // When no activity is counted, a tap only opens the main route
                                    // and the menu is never opened.
                                    iv_floatBall.setVisibility(View.VISIBLE);
                                    ARouter.getInstance().build("/main/Main").navigation();

                                } else {
                                    boomFloatBall(true);
                                }
                            }
                        });
                    }
                });
        builder.show();
    }

    /**
     * 伸缩悬浮球
     */
    private void boomFloatBall(boolean isBoom) {
        if (isBoom) {
            // The ball's screen position is read before the root is resized, so the menu can be
            // placed relative to where the ball was.
            int[] location = new int[2];
            iv_floatBall.getLocationOnScreen(location);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_floatBallRoot.getLayoutParams();
            // The root grows to full screen, so a tap anywhere outside the menu reaches the root's
            // click listener below, which closes the menu.
            layoutParams.width = DisplayUtils.INSTANCE.getScreenWidth(BaseApplication.getInstance());
            layoutParams.height = DisplayUtils.INSTANCE.getScreenHeight(BaseApplication.getInstance());
            ll_floatBallRoot.setLayoutParams(layoutParams);
            ll_floatBallRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boomFloatBall(false);
                }
            });
            // The menu is inflated without a parent, so it gets its layout params from addView. A
            // FrameLayout parent gives it FrameLayout.LayoutParams, which makes the cast that
            // follows valid.
            menuView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.base_layout_float_ball_menu, null);
            ll_floatBallRoot.addView(menuView);
            FrameLayout.LayoutParams menuRootLayoutParams = (FrameLayout.LayoutParams) menuView.getLayoutParams();
            menuRootLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            menuRootLayoutParams.width = DisplayUtils.INSTANCE.getScreenWidth(BaseApplication.getInstance());
            // Places the menu's top 170 dp above the ball's top edge. If the ball is at y=900 and
            // dp2px returns 510, topMargin is 390. A ball nearer the top than that gives a
            // negative margin.
            menuRootLayoutParams.topMargin = location[1] - Unit.dp2px(BaseApplication.getInstance(), 170.0f);
            menuView.setLayoutParams(menuRootLayoutParams);
            menuView.setVisibility(View.VISIBLE);

            // The ball is hidden while the menu shows; closing the menu makes it visible again.
            iv_floatBall.setVisibility(View.INVISIBLE);
            // Listeners are attached on every open because a new menu view is inflated each time.
            registerFloatBallMenuClick(menuView);
        } else {
            // The close path expects an earlier open, because it uses menuView below.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_floatBallRoot.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            ll_floatBallRoot.setLayoutParams(layoutParams);

            menuView.setVisibility(View.INVISIBLE);
            ll_floatBallRoot.removeView(menuView);
            iv_floatBall.setVisibility(View.VISIBLE);
            // Falls back to 0,0 here, whereas show() falls back to 50,-50.
            int x = 0, y = 0;
            //获取拖动后最后的坐标
            Integer[] lastLocation = MmkvHelper.getInstance().getObject("dragEndLocation", Integer[].class);
            if (lastLocation != null && lastLocation.length == 2) {
                x = lastLocation[0];
                y = lastLocation[1];
            }
            // updateFloat moves the window that is already shown under the tag to the saved drag
            // position.
            builder.setLocation(x, y);
            EasyFloat.updateFloat("FLOAT_BALL", x, y);
            // Cleared so that onTouchEvent can tell no menu is open.
            menuView = null;
        }
    }

    /**
     * 隐藏悬浮球
     */
    public void hide() {
        // Removes the window by its tag. The cached view fields are not cleared.
        EasyFloat.dismiss("FLOAT_BALL");

    }

    /**
     * 注册悬浮球菜单按钮点击事件
     */
    public void registerFloatBallMenuClick(View menuView) {
        // Each button first opens the main route when no activity is counted, and each one closes
        // the menu at the end.
        LinearLayout ll_floatBack = menuView.findViewById(R.id.ll_floatBack);
        LinearLayout ll_archive = menuView.findViewById(R.id.ll_archive);
        LinearLayout ll_barCode = menuView.findViewById(R.id.ll_barCode);

        ll_floatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.getInstance().activityCount <= 0) {
                    ARouter.getInstance().build("/main/Main").navigation();
                } else {
                    // Compares the simple class name of the current activity with "MainActivity".
                    // Away from the main page the current activity is finished; on the main page
                    // nothing is finished.
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
                        ActivityManager.getInstance().finishActivity();
                    }
                }
                boomFloatBall(false);
            }
        });
        ll_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.getInstance().activityCount <= 0) {
                    ARouter.getInstance().build("/main/Main").navigation();
                } else {
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
                        // Sticky posting keeps the message available to subscribers that register
                        // later, such as the page opened by the navigation that follows.
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag(), "返回档案页"));
                        ARouter.getInstance().build("/main/Main").navigation();
                    } else {
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag(), "返回档案页"));
                    }
                }
                boomFloatBall(false);
            }
        });
        ll_barCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.getInstance().activityCount <= 0) {
                    ARouter.getInstance().build("/main/Main").navigation();
                } else {
                    if (!ActivityManager.getInstance().currentActivity().getClass().getSimpleName().equals("MainActivity")) {
                        // Here the navigation comes before the posts. Because the events are
                        // sticky, they stay available to subscribers that register after the
                        // navigation.
                        ARouter.getInstance().build("/main/Main").navigation();
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_MAIN_SWITCH_RECORD.getFlag(), "返回档案页"));
                        // Posts two events in a row: switch to the record view, then request the
                        // code scan.
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_QR_PHYSICAL_EXAM_CODE.getFlag(), "扫描体检号"));
                    } else {
                        EventBus.getDefault().postSticky(new EventBusMessageBean(EventBusConstants.EVENT_BUS_QR_PHYSICAL_EXAM_CODE.getFlag(), "扫描体检号"));
                    }
                }
                boomFloatBall(false);
            }
        });
    }

    /**
     * 触摸事件监听
     */
    public void onTouchEvent(MotionEvent event) {
        // Touches inside the ball are ignored. For a 120x120 ball at (100,800), x from 100 to 220
        // counts as inside with both ends included, and y from 800 up to but not including 920
        // counts as inside.
        float xPosition = event.getX();
        float yPosition = event.getY();
        int[] location = new int[2];
        iv_floatBall.getLocationOnScreen(location);
        int ballViewWidth = iv_floatBall.getWidth();
        int ballViewHeight = iv_floatBall.getHeight();

        if ((xPosition >= location[0])
                && (xPosition <= (location[0] + ballViewWidth))
                && (yPosition >= location[1])
                && (yPosition < (location[1] + ballViewHeight))) {
            // 触摸点在悬浮球内时不处理
        } else {
            // Acts only while the window is shown and a menu exists; in that case it hides the
            // ball and reveals the menu.
            if (EasyFloat.isShow("FLOAT_BALL") && menuView != null) {
                iv_floatBall.setVisibility(View.INVISIBLE);
                menuView.setVisibility(View.VISIBLE);
            }
        }
    }
}
