/*
 * Runs phone-and-SMS-code login. The layout's click handler object calls validation methods that
 * show a toast and stop at the first bad field, or else pass a request map to LoginViewModel. The
 * view model reports back through the LoginView callbacks; on login success the screen stores a
 * login flag, routes to the main screen and finishes. Requesting a code also disables the send
 * button and starts a 60-second countdown that re-enables it; onDestroy detaches the view model
 * and cancels the timer.
 */
package com.dalriza.user.activity.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.R;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.RxRegTool;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.user.databinding.UserActivityLoginBinding;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends MvvmBaseActivity<UserActivityLoginBinding, LoginViewModel> implements LoginView {

    /**
     * Counts down 60 s in 1 s ticks on the send button; for example, 59000 ms left shows "59s".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The last tick can arrive with under a second left, and 999/1000 would show "0s", so
            // the button is reset here as well as in onFinish.
            if (millisUntilFinished <= 1000) {
                viewDataBinding.userLoginSend.setText("获取");
                viewDataBinding.userLoginSend.setClickable(true);
            } else {
                viewDataBinding.userLoginSend.setText(millisUntilFinished/1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            viewDataBinding.userLoginSend.setText("获取");
            viewDataBinding.userLoginSend.setClickable(true);
        }
    };

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.app_navigation_bar_color).navigationBarDarkIcon(true).init();
    }

    @Override
    protected LoginViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Attaches the ClickListener that the layout's click bindings call, then returns 0.
        viewDataBinding.setClickEventListener(new ClickListener());
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return com.dalriza.user.R.layout.user_activity_login;
    }

    @Override
    protected void initView() {
        // initModel creates the LoginModel and registers this view model with it, so it must run
        // before any login or sendSms call.
        viewModel.initModel();
    }

    /**
     * 登录校验手机号和验证码
     */
    private void checkValidLogin() {
        String phone = viewDataBinding.userLoginPhone.editText.getText().toString().trim();
        String smsCode = viewDataBinding.userLoginSmsCode.editText.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }
        // Checks run in order and stop at the first failure, each with its own toast: empty phone,
        // phone rejected by isChainMobile, empty code, code shorter than 6 characters, and
        // unchecked protocol box.
        if (!RxRegTool.isChainMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("请填写验证码");
            return;
        }
        if (smsCode.length() < 6) {
            ToastUtil.showToast("请填写6位验证码");
            return;
        }
        if (!viewDataBinding.cbProtocol.isChecked()) {
            ToastUtil.showToast("请勾选协议");
            return;
        }

        Map<String,String > stringMap = new HashMap<>();
        // deviceId is read from MMKV storage under the deviceId key and is put in the map as read.
        String deviceId = MmkvHelper.getInstance().getMmkv().decodeString("deviceId");
        stringMap.put("code",smsCode);
        stringMap.put("deviceId",deviceId);
        stringMap.put("phone",phone);
        stringMap.put("deviceType","ANDROID");
        stringMap.put("appType","DOCTOR");
        stringMap.put("isAdmin", String.valueOf(false));
        stringMap.put("maxAge","2592000");

        viewModel.login(stringMap);
    }


    /**
     * 获取验证码
     */
    private void checkValidPhone() {
        String phone = viewDataBinding.userLoginPhone.editText.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }
        if (!RxRegTool.isChainMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        Map<String,String > stringMap = new HashMap<>();

        stringMap.put("phone",phone);
        stringMap.put("smsType","LOGIN");

        viewModel.sendSms(stringMap);
        // The button is disabled as soon as the request is sent, without waiting for the reply;
        // only the timer turns it back on.
        viewDataBinding.userLoginSend.setClickable(false);
        timer.start();
    }

    public class ClickListener {

        //登录
        public void login(View view) {
            checkValidLogin();
        }

        //发送验证码
        public void sendSms(View view) {
            checkValidPhone();
        }

        //返回
        public void clickFinish(View view) { finish(); }

        //隐私协议
        public void skipPrivacy(View view) {
            // Opens the web route with an empty title and a fixed privacy page address.
            ARouter.getInstance().build("/web/Web")
                    .withString("title", "")
                    .withString("url", "http://privacy.example/index.html")
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachUi();
        }
        if (timer != null) {
            // Cancelling stops further ticks from touching the binding after the activity is
            // destroyed.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void loginSuccess() {
        //登录成功，页面跳转
        ToastUtil.showToast("登录成功");
        // The isLogin flag is stored before routing to /main/Main, and finish removes the login
        // screen.
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        ARouter.getInstance().build("/main/Main").navigation();
        finish();
    }

    @Override
    public void sendSmsSuccess() {
        ToastUtil.showToast("发送短信成功");
    }

    @Override
    public void startDialogLoading() {
        super.startDialogLoading();
    }

    @Override
    public void stopDialogLoading() {
        super.stopDialogLoading();
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }
}
