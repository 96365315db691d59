/*
 * Shows toast messages in two ways. showToast(String) hands the text to the ToastUtils library,
 * while the resource-id, long and duration overloads route through showInterval, which keeps one
 * static Toast built from an inflated layout and only swaps its text. The private show path
 * instead builds a fresh centred toast whose rounded translucent grey background and white text
 * are made in code. All views and resources come from the BaseApplication instance, so it must
 * exist before any call.
 */
package com.dalriza.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalriza.base.R;
import com.dalriza.base.base.BaseApplication;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于UI相关的一些功能封装 比如快速的显示一个 Toast 消息
 */
public class ToastUtil {

   /**
    * Holds a colour resource id, not a colour value; it is only resolved through getColor when the
    * shared toast is built.
    */
   private static int textColor = R.color.white;

    private final List<String> messages = new ArrayList<>();
    private static Toast sToast;

    public static int getTextColor() {
        return textColor;
    }

    /**
     * Pass a colour resource id, because showInterval resolves the value with getColor.
     */
    public static void setTextColor(int textColor) {
        ToastUtil.textColor = textColor;
    }

    public static void showToast(String msg) {
        // Unlike the other overloads, this one does not skip empty text.
        ToastUtils.show(msg);
    }

    private static void show(String str, int duration) {
        synchronized (str) {
        }
        // A new Toast is made on every call, so repeated calls queue up rather than replace each
        // other.
        Toast toast = new Toast(BaseApplication.getInstance());
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(createTextToastView(str));
        toast.show();
    }

    private static View createTextToastView(String str) {
        float radius = ToastUtil.dp2px(6);
        // The eight radii are x and y pairs for the four corners; with no inset the shape is a
        // solid rounded rectangle.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius,}, null, null));
        // An alpha of 200 out of 255 makes the dark grey about 78% opaque.
        background.getPaint().setColor(Color.argb(200, 73, 73, 73));
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setAntiAlias(true);
        background.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        FrameLayout layout = new FrameLayout(BaseApplication.getInstance());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(ToastUtil.dp2px(15), ToastUtil.dp2px(8), ToastUtil.dp2px(15), ToastUtil.dp2px(8));
        layout.setBackground(background);

        TextView textView = new TextView(BaseApplication.getInstance());
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        textView.setTextSize(15);
        textView.setText(str);
        textView.setLineSpacing(ToastUtil.dp2px(4), 1);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        return layout;
    }

    private static int dp2px(float dp) {
        float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, for example 6 dp at density 2.75 gives 16.5 + 0.5 = 17.0,
        // so 17 px.
        return (int) (dp * scale + 0.5f);
    }

    public static void showToast(int resId) {
        // getString throws Resources.NotFoundException for an unknown id; an empty string is
        // skipped rather than shown.
        String msg = BaseApplication.getInstance().getResources().getString(resId);
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg, Toast.LENGTH_SHORT);
        }
    }

    public static void showLongToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg, Toast.LENGTH_LONG);
        }
    }


    public static void showLongToast(int resId) {
        String msg = BaseApplication.getInstance().getResources().getString(resId);
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * duration is passed straight to Toast.setDuration, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showToast(String msg, int duration) {
        showInterval(msg, duration);
    }

    /**
     * Reuses one static Toast, so repeated calls replace the text instead of queuing new toasts.
     * Gravity and the custom text colour are applied only when it is first created.
     * Later calls update the duration and set the text to white.
     */
    private static void showInterval(String msg, int duration) {
        // 这种方法只能控制某一组消息是唯一的 有其他消息来了如果没有定制那么其实和不用一样
        // 不能保证说 另一组消息来了 上一组消息也能被取消掉
        if (sToast == null) {
            // The toast is bound to the application context and is never cleared, so it lives for
            // the whole process.
            sToast = new Toast(BaseApplication.getInstance());
            LayoutInflater inflater = (LayoutInflater)
                    BaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.base_toast_layout, null);
            TextView textView = view.findViewById(R.id.tv_toast);
            textView.setText(msg);
            //设置字体颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(BaseApplication.getInstance().getColor(getTextColor()));
            }
            sToast.setDuration(duration);
            sToast.setGravity(Gravity.BOTTOM, 0, 0);
            sToast.setView(view);
        } else {
            // getView() returns the layout set when the toast was first built, so tv_toast is
            // always present here.
            TextView textView = sToast.getView().findViewById(R.id.tv_toast);
            textView.setText(msg);
            //设置字体颜色
            textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
            sToast.setDuration(duration);
        }
        sToast.show();
    }

    /**
     * Removes the newest entry while holding the list's lock, and does nothing when the list is
     * empty.
     */
    private void removeMessaeg() {
        synchronized (messages) {
            if (messages.size() > 0) {
                messages.remove(messages.size() - 1);
            }
        }
    }
}
