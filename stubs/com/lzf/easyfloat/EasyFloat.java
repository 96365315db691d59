// Stand-in for EasyFloat (com.lzf.easyfloat): shows a layout in a WindowManager overlay window
// (TYPE_APPLICATION_OVERLAY, needs the draw-over-apps permission), one window per tag, that the user can drag
// within the border set on the builder.
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnDisplayHeight;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {

    private static final Map<String, FloatWindow> windows = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void dismiss(String tag) {
        FloatWindow window = windows.remove(tag);
        if (window != null) {
            window.remove();
        }
    }

    /** Moves the shown window with this tag to the top-left screen position x, y. */
    public static void updateFloat(String tag, int x, int y) {
        FloatWindow window = windows.get(tag);
        if (window != null) {
            window.moveTo(x, y);
        }
    }

    /**
     * Nothing here ever hides a window, so this is true for each tag shown and not yet dismissed,
     * and callbacks.hide is never called; EasyFloat can also hide and reshow a window by tag.
     */
    public static boolean isShow(String tag) {
        FloatWindow window = windows.get(tag);
        return window != null && window.getVisibility() == View.VISIBLE;
    }

    public static class Builder {
        private final Context context;
        private String tag = "default";
        private int gravity = Gravity.START | Gravity.TOP;
        private int offsetX, offsetY;
        private boolean locationSet;
        private int x, y;
        private boolean matchWidth, matchHeight;
        private int left = 0, top = 0, right = Integer.MAX_VALUE, bottom = Integer.MAX_VALUE;
        private OnFloatCallbacks callbacks;
        private OnDisplayHeight displayHeight;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /** Top-left screen position; it wins over the gravity. */
        public Builder setLocation(int x, int y) {
            locationSet = true;
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setMatchParent(boolean width, boolean height) {
            matchWidth = width;
            matchHeight = height;
            return this;
        }

        /**
         * The animator is ignored, so windows appear and go at once, unlike EasyFloat, whose
         * windows animate with a default animator unless null is set.
         */
        public Builder setAnimator(OnFloatAnimator animator) {
            return this;
        }

        public Builder setBorder(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setDisplayHeight(OnDisplayHeight displayHeight) {
            this.displayHeight = displayHeight;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public void show() {
            String error = null;
            if (windows.containsKey(tag)) {
                error = "a float window with tag " + tag + " is already shown";
            } else if (!PermissionUtils.checkPermission(context)) {
                error = "no permission to draw over other apps";
            }
            if (error != null) {
                if (callbacks != null) {
                    callbacks.createdResult(false, error, null);
                }
                return;
            }
            windows.put(tag, new FloatWindow(this));
        }
    }

    @SuppressLint("ViewConstructor")
    private static final class FloatWindow extends FrameLayout {
        private final Builder builder;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private final View content;
        private final int touchSlop;
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        FloatWindow(Builder builder) {
            super(builder.context);
            this.builder = builder;
            windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
            touchSlop = ViewConfiguration.get(builder.context).getScaledTouchSlop();
            content = LayoutInflater.from(builder.context).inflate(builder.layoutId, this, false);
            addView(content);
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.width = builder.matchWidth ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
            params.height = builder.matchHeight ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
            if (builder.locationSet) {
                params.gravity = Gravity.START | Gravity.TOP;
                params.x = builder.x;
                params.y = builder.y;
            } else {
                params.gravity = builder.gravity;
                params.x = builder.offsetX;
                params.y = builder.offsetY;
            }
            if (builder.invokeView != null) {
                builder.invokeView.invoke(content);
            }
            windowManager.addView(this, params);
            if (builder.callbacks != null) {
                builder.callbacks.createdResult(true, null, content);
                builder.callbacks.show(content);
            }
        }

        void moveTo(int x, int y) {
            params.gravity = Gravity.START | Gravity.TOP;
            params.x = Math.max(builder.left, Math.min(x, builder.right - getWidth()));
            params.y = Math.max(builder.top, Math.min(y, maxBottom() - getHeight()));
            windowManager.updateViewLayout(this, params);
        }

        private int maxBottom() {
            int screen = builder.displayHeight != null
                    ? builder.displayHeight.getDisplayRealHeight(getContext())
                    : getResources().getDisplayMetrics().heightPixels;
            return Math.min(builder.bottom, screen);
        }

        void remove() {
            windowManager.removeView(this);
            if (builder.callbacks != null) {
                builder.callbacks.dismiss();
            }
        }

        // A move past the touch slop turns the gesture into a drag of the window (children get a cancel).
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            OnFloatCallbacks callbacks = builder.callbacks;
            if (callbacks != null) {
                callbacks.touchEvent(content, event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        int[] location = new int[2];
                        getLocationOnScreen(location);
                        startX = location[0];
                        startY = location[1];
                    }
                    if (dragging) {
                        moveTo(startX + (int) dx, startY + (int) dy);
                        if (callbacks != null) {
                            callbacks.drag(content, event);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && callbacks != null) {
                        callbacks.dragEnd(content);
                    }
                    break;
                default:
                    break;
            }
            boolean handled = super.dispatchTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
            }
            return handled;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
