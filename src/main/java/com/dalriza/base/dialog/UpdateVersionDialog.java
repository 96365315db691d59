/*
 * Presents an app update prompt built from a BaseAppVersionBean and reports an update request to a
 * CallbackUpdateAppListener. When the bean's code is "FORCE_UPDATE", the cancel button does
 * nothing, the back key finishes every activity, and the update button leaves the dialog open.
 * Otherwise both cancel and update dismiss it. setContent must run before any button or key event,
 * because every handler reads mUpdateBean. The static Constant.IS_CHECK_UPDATE, set when a
 * non-forced prompt is cancelled, makes later show calls do nothing.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;

import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.bean.BaseAppVersionBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.databinding.BaseDialogUpdateBinding;
import com.dalriza.base.update.DownloadApk;
import com.dalriza.base.utils.ActivityManager;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.NetworkUtil;
import com.dalriza.base.utils.ToastUtil;

/**
 * Description: app更新dialog
 */
public class UpdateVersionDialog {

    private BaseDialogUpdateBinding updateDataBinding;
    private final Context mContext;
    private final Dialog mDialog;
    private ScaleAnimation mScaleAnima;
    /**
     * Set only by setContent, and null until then.
     */
    private BaseAppVersionBean mUpdateBean;
    public CallbackUpdateAppListener mListener;

    public UpdateVersionDialog(Context mContext, boolean cancel, boolean cancelOutSide) {
        this.mContext = mContext;
        this.mDialog = new Dialog(mContext, R.style.ScaleDialog);
        this.mDialog.setCancelable(cancel);
        this.mDialog.setCanceledOnTouchOutside(cancelOutSide);
        this.build();
    }

    /**
     * Turns off cancel on outside touch whatever the constructor was given; the back key is not
     * affected.
     */
    public void setCancelEnable() {
        this.mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 构建更新对话框
     */
    public void build() {
        updateDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.base_dialog_update, null, false);
        updateDataBinding.tvUpdateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-forced prompt can be cancelled here; the flag set by cancelling stops
                // show from opening any later prompt.
                if (!mUpdateBean.getCode().equals("FORCE_UPDATE")) {
                    Constant.IS_CHECK_UPDATE = true;
                    dismiss();
                }
            }
        }
        );

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so a forced prompt cannot be closed with
                // it. Other keys, and any key on a non-forced prompt, fall through to the default
                // handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mUpdateBean.getCode().equals("FORCE_UPDATE")) {
                    ActivityManager.getInstance().finishAllActivity();
                    return true;
                } else {
                    return false;
                }
            }
        });

        updateDataBinding.tvUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-forced prompt is dismissed first and the update still starts below; a
                // forced prompt stays up so the button can show progress.
                if (!mUpdateBean.getCode().equals("FORCE_UPDATE")) {
                    dismiss();
                }

                if (mListener != null) {
                    if (NetworkUtil.isNetworkConnected(mContext)) {
                        // The button is relabelled and made unclickable, so a second tap cannot
                        // start another update.
                        updateDataBinding.tvUpdateApp.setText("正在更新");
                        updateDataBinding.tvUpdateApp.setClickable(false);
                        updateDataBinding.tvUpdateApp.setBackgroundResource(R.drawable.base_dialog_selector_update_now_press);
                        mListener.update();


                    } else {
                        // With no network, only a toast appears, and the button stays enabled for
                        // another try.
                        ToastUtil.showToast("请检查网络");
                    }
                }
            }
        });

        mDialog.setContentView(updateDataBinding.getRoot());
        // 初始化属性
        Display displays = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = displays.getWidth();
        window.setAttributes(lp);
        initAnim();


    }

    private void initAnim() {
        mScaleAnima = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);

    }

    /**
     * 设置更新内容
     *
     * @param mUpdateBean 更新内容
     */
    public void setContent(BaseAppVersionBean mUpdateBean) {
        this.mUpdateBean = mUpdateBean;
        updateDataBinding.baseDialogUpdateContent.setText(mUpdateBean.getUpdateLog());
        updateDataBinding.baseDialogUpdatePublishCode.setText(mUpdateBean.getVersionString());
        // TextUtils.isEmpty treats null and "" alike, and in either case the layout's own time
        // text is left in place.
        if (!TextUtils.isEmpty(mUpdateBean.getUpdateTime())) {
            updateDataBinding.baseDialogUpdateAttachPublishTime.setText(DynamicTimeFormat.MonthAndDayFormat(mUpdateBean.getUpdateTime(), "yyyy-MM-dd"));
        }
    }

    public void startUpdate() {
        // The download name is the package name followed by the version code; e.g. "a.b" with
        // version code 12 gives "a.b12".
        DownloadApk.downloadApk(mContext, mUpdateBean.getUrl(), mUpdateBean.getUpdateLog(), AppUtils.getPackageName(mContext) + mUpdateBean.getVersionCode());
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The dialog is not reopened while it is already showing.
        if (mDialog != null && !mDialog.isShowing() && !Constant.IS_CHECK_UPDATE) {
            mDialog.show();
        }
    }


    public CallbackUpdateAppListener getmListener() {
        return mListener;
    }

    public void setListener(CallbackUpdateAppListener mListener) {
        this.mListener = mListener;
    }

    public interface CallbackUpdateAppListener {
        public void update();
    }

}
