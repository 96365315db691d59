/*
 * Shows a centered, full-width dialog with the user-agreement and privacy-policy text, and reports
 * agree or cancel to a listener. build inflates the data-binding layout, binds a
 * ClickEventListener into it and sizes the window, then prepares the animation and the protocol
 * text. initProtocol turns two quoted phrases in the layout's text into bold, theme-colored,
 * underline-free links that route through ARouter to an in-app web page. The layout's buttons call
 * ClickEventListener, which notifies the listener if one is set and then dismisses.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseDialogSecretProtocolBinding;

/**
 * @Description 用户协议和隐私政策弹窗
 */
public class SecretProtocolUtil {
    private final Context mContext;
    private final Dialog mDialog;

    private TextView tv_content;
    private ScaleAnimation mScaleAnima;
    /**
     * Created in build and used afterwards to reach the content text view.
     */
    private BaseDialogSecretProtocolBinding updateDataBinding;

    /**
     * Read at click time; when it is null, a button press only dismisses.
     */
    public CallbackOpreateListener listener;

    /**
     * Both flags are applied before build, so the content and links are ready once the constructor
     * returns.
     */
    public SecretProtocolUtil(Context context, boolean isCancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.ScaleDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        updateDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.base_dialog_secret_protocol,
                null, false);
        mDialog.setContentView(updateDataBinding.getRoot());
        // The layout's click expressions call this object, which reaches back into this class
        // through the listener field and dismiss.
        updateDataBinding.setClickEvent(new ClickEventListener());
        Display display = ((WindowManager) mContext.getSystemService
                (Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The window is as wide as the default display and centered by gravity.
        params.width = display.getWidth();
        window.setAttributes(params);
        initAnim();
        initView();
        initProtocol();
    }

    /**
     * 初始化协议文案
     */
    private void initProtocol() {
        // Reads the text as defined in the layout; it must contain both quoted phrases, because
        // their indexes become span bounds.
        String oldContent = updateDataBinding.baseDialogSecretContent.getText().toString();
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder();
        spanableInfo.append(updateDataBinding.baseDialogSecretContent.getText());
        // Routes to the web page with the agreement address and an empty title; clickable only
        // after the LinkMovementMethod set below.
        NoUnderLineClass userClick = new NoUnderLineClass() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/web/Web")
                        .withString("title", "")
                        .withString("url", "https://privacy.vendor.example/user.html")
                        .navigation();
            }
        };
        NoUnderLineClass secretClick = new NoUnderLineClass() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/web/Web")
                        .withString("title", "")
                        .withString("url", "https://privacy.vendor.example/index.html")
                        .navigation();
            }
        };
        // The phrases are matched with their Chinese quote marks, so the spans also cover the
        // quotes. For "请阅读“用户协议”" the index is 3.
        int position_protocol = oldContent.indexOf("“用户协议”");
        int position_policy = oldContent.indexOf("“隐私政策”");
        // 6 is the length of each quoted phrase, four characters plus two quote marks. With index
        // 3, the link covers characters 3 to 8.
        spanableInfo.setSpan(userClick, position_protocol, position_protocol + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(secretClick, position_policy, position_policy + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        updateDataBinding.baseDialogSecretContent.setText(spanableInfo);
        // Both phrases use the app theme color, applied over the same ranges as the click spans.
        ForegroundColorSpan protocolColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.app_theme));
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.app_theme));
        spanableInfo.setSpan(protocolColorSpan, position_protocol, position_protocol + "“用户协议”".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(policyColorSpan, position_policy, position_policy + "“隐私政策”".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), position_protocol, position_protocol + "“用户协议”".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), position_policy, position_policy + "“隐私政策”".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without this movement method, touches on the text never reach the ClickableSpans.
        updateDataBinding.baseDialogSecretContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the text again so the color and bold spans added after the first setText are shown.
        updateDataBinding.baseDialogSecretContent.setText(spanableInfo);
    }

    /**
     * The base ClickableSpan for both links: it keeps the link styling from super but drops the
     * underline. onClick does nothing here, and the anonymous subclasses above supply the
     * navigation.
     */
    class NoUnderLineClass extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {

        }
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        // Scales from 1.0 to 1.2 on both axes, with pivot values 0.5f; it plays once over 300 ms
        // and does not keep the enlarged state.
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }

    /**
     * 初始化控件
     */
    private void initView() {

    }

    /**
     * exitOptionalYes answers the agree button and exitOptionNo answers the cancel button.
     */
    public interface CallbackOpreateListener {
        void exitOptionalYes();

        void exitOptionNo();
    }

    public class ClickEventListener {
        /**
         * Notifies the listener of agreement if one is set; the dialog closes either way.
         */
        public void onClickArgee(View view) {
            if (listener != null) {
                listener.exitOptionalYes();
            }
            dismiss();
        }

        /**
         * Notifies the listener of refusal if one is set; the dialog closes either way.
         */
        public void onClickCancel(View view) {
            if (listener != null) {
                listener.exitOptionNo();
            }
            dismiss();
        }
    }

    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * Shows only when not already showing, so repeated calls do not stack.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public CallbackOpreateListener getListener() {
        return listener;
    }

    public void setListener(CallbackOpreateListener listener) {
        this.listener = listener;
    }
}
