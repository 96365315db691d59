/*
 * Binds a phone number to a login, using the jsCode passed in through routing. The user first
 * requests an SMS code. That disables the send button and starts a 60-second countdown that later
 * re-enables it. The bind button then validates the phone and code and hands a parameter map to
 * LoginViewModel.bindLogin. The LoginView callbacks implemented here report the outcome. Doctor
 * info is stored as JSON, and like a plain success it ends in saving login flags, opening the main
 * route and closing this screen.
 */
package com.dalriza.user.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.R;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.RxRegTool;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.user.databinding.UserActivityBindLoginBinding;
import com.dalriza.user.mvvmview.LoginView;
import com.dalriza.user.mvvmviewmodel.LoginViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定登录界面
 */
@Route(path = "/login/bindLogin")
public class UserBindLoginActivity extends MvvmBaseActivity<UserActivityBindLoginBinding, LoginViewModel> implements LoginView, View.OnClickListener {
    //登录码
    String jsCode;

    //CountDownTimer   60s  回调周期1秒
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        // Runs about once per second while the 60 s countdown is active. Integer division turns
        // the remaining time into whole seconds, so 59800 ms shows "59s".
        @Override
        public void onTick(long millisUntilFinished) {
            // Once at most one second remains, the label and clickability are restored here, so
            // the button is usable even before onFinish arrives. onFinish repeats the same reset.
            if (millisUntilFinished <= 1000) {
                viewDataBinding.userLoginSend.setText("获取");
                viewDataBinding.userLoginSend.setClickable(true);
            } else {
                viewDataBinding.userLoginSend.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            viewDataBinding.userLoginSend.setText("获取");
            viewDataBinding.userLoginSend.setClickable(true);
        }
    };

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return com.dalriza.user.R.layout.user_activity_bind_login;
    }

    /**
     * Besides styling the status and navigation bars, this hook runs ARouter injection, which
     * fills jsCode from the intent extras. If this hook has not run when the bind button is
     * pressed, jsCode is still null.
     */
    @Override
    protected void initImmersionBar() {
        //设置状态栏字体颜色
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色
                .navigationBarColor(R.color.app_navigation_bar_color)
                .navigationBarDarkIcon(true)//修改虚拟导航栏字体的颜色
                .init();
    }

    @Override
    protected LoginViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected void initView() {
        // The model is initialised before the click listeners are attached, so no click can reach
        // the view model before initModel.
        viewModel.initModel();
        initWidget();

    }

    private void initWidget() {
        viewDataBinding.userTvBack.setOnClickListener(this);
        viewDataBinding.userBtnBind.setOnClickListener(this);
        viewDataBinding.userLoginSend.setOnClickListener(this);
    }

    /**
     * 检验登录参数
     */
    private void checkValidLogin() {
        // Checks run in order, and the first failure shows a toast and returns without any
        // request. The bind map is built only when every check passes.
        String phone = viewDataBinding.userLoginPhone.editText.getText().toString().trim();
        String smsCode = viewDataBinding.userLoginSmsCode.editText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }
        if (!RxRegTool.isChainMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("请填写验证码");
            return;
        }
        // Only short codes are rejected: "12345" fails here, while "1234567" passes and is sent as
        // typed.
        if (smsCode.length() < 6) {
            ToastUtil.showToast("请填写6位验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", smsCode);
        map.put("deviceType", "ANDROID");
        // jsCode comes from routing injection and is put in as is, null included.
        map.put("jsCode", jsCode);
        map.put("maxAge", "2592000");
        map.put("phone", phone);
        viewModel.bindLogin(map);
    }

    /**
     * 验证手机号码并发送验证码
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
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", "BIND");//绑定
        // The button is disabled and the countdown started right after the request is handed to
        // the view model. Neither waits for sendSmsSuccess or showFailure, and only the timer
        // re-enables the button.
        viewModel.sendSms(map);
        viewDataBinding.userLoginSend.setClickable(false);
        timer.start();
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the UI and cancelling the timer stop view model callbacks and countdown ticks
        // from touching this destroyed screen's binding. The timer is nulled after cancel, and the
        // null check skips a second cancel.
        if (viewModel != null) {
            viewModel.detachUi();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void selectHospitalSite() {

    }

    @Override
    public void loginSuccess() {
        ToastUtil.showToast("登录成功");
        // Login state is saved in MMKV. isLogin is set true, and the SMS code still in the input
        // field is stored under the key oldPassworda, before routing to the main screen and
        // finishing.
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("oldPassworda", viewDataBinding.userLoginSmsCode.editText.getText().toString().trim());
        ARouter.getInstance().build("/main/Main").navigation();
        finish();
    }

    @Override
    public void loginLimit() {

    }

    @Override
    public void getDoctorInfoSuccess(BaseDoctorInfoBean doctorInfoBean) {
        // The doctor info is serialised to JSON under doctorInfo first, so it is saved before
        // loginSuccess navigates away.
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(doctorInfoBean));
        loginSuccess();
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

    @Override
    public void onClick(View view) {
        // Dispatches by view ID among the three views registered in initWidget; any other ID is
        // ignored.
        if (view.getId() == com.dalriza.user.R.id.user_btn_bind) {
            checkValidLogin();
        } else if (view.getId() == com.dalriza.user.R.id.user_login_send) {
            checkValidPhone();
        } else if (view.getId() == com.dalriza.user.R.id.user_tv_back) {
            finish();
        }
    }
}
