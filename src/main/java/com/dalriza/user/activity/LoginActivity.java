/*
 * Runs the phone-plus-SMS-code login screen and also starts a WeChat authorization request. Layout
 * buttons call ClickListener, which getBindingVariable attaches. Those methods validate the fields
 * and pass request maps to LoginViewModel, which reports back through the LoginView callbacks
 * below. State shared across calls includes the resend countdown timer, the static Constant.wx_api
 * set in initWeChat and read in wxlogin, and the MMKV keys "isLogin", "doctorInfo" and
 * "oldPassworda". The EventBus registration made in initImmersionBar is undone in onDestroy.
 */
package com.dalriza.user.activity;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.R;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.SearchSiteType;
import com.dalriza.base.utils.ActivityManager;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.RxRegTool;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.user.databinding.UserActivityLoginBinding;
import com.dalriza.user.mvvmview.LoginView;
import com.dalriza.user.mvvmviewmodel.LoginViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login login Activity
 *
 */
@Route(path = "/login/Login")
public class LoginActivity extends MvvmBaseActivity<UserActivityLoginBinding, LoginViewModel> implements LoginView {



    /**
     * Counts down 60 seconds in one-second ticks for the resend button. checkValidPhone disables
     * the button before starting the timer.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Once one second or less remains, a tick already restores the label and clickability,
            // just as onFinish does.
            if (millisUntilFinished<=1000){
                viewDataBinding.userLoginSend.setText("获取");
                viewDataBinding.userLoginSend.setClickable(true);
            }else {
                // Integer division turns milliseconds into whole seconds. For example, 45300 ms
                // shows "45s".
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
    protected void initImmersionBar() {
        //注册事件
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).navigationBarColor(R.color.app_navigation_bar_color).navigationBarDarkIcon(true).init();
    }

    @Override
    protected LoginViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Attaches the click handler object that the layout's button bindings call. This happens
        // as a side effect of the base class asking for the binding variable.
        viewDataBinding.setClickEventListener(new ClickListener());
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return com.dalriza.user.R.layout.user_activity_login;
    }

    @Override
    protected void initView() {
        viewModel.initModel();
        initWidget();
        initProtocol();
        // Must run before wxlogin, which reads Constant.wx_api without a null check.
        initWeChat();
    }

    private void initWeChat() {
        //微信登陆
        Constant.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        Constant.wx_api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initWidget() {
        // When a phone number is stored, the screen pre-fills it and the last saved code, and
        // pre-checks the agreement box. With no stored phone, all three keep their layout
        // defaults.
        String phone = UserInfoUtil.getInstance().getDoctorPhone();
        if (!TextUtils.isEmpty(phone)) {
            viewDataBinding.userLoginPhone.editText.setText(phone);
            String oldPassword = MmkvHelper.getInstance().getMmkv().decodeString("oldPassworda", "");
            if (!TextUtils.isEmpty(oldPassword)) {
                viewDataBinding.userLoginSmsCode.editText.setText(oldPassword);
            }
            viewDataBinding.cbProtocol.setChecked(true);
        }
    }

    /**
     * 协议设置
     */
    private void initProtocol() {
        // Spans are placed on the layout's own text, so the two titles searched for below must
        // appear in that text.
        String hint = viewDataBinding.tvLoginProtocol.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(hint);
        NoUnderLineClass noUnderLineClass = new NoUnderLineClass() {
            @Override
            public void onClick(View widget) {
                //跳转到网页进行页面展示
                ARouter.getInstance().build("/web/Web")
                        .withString("title", "")
                        .withString("url", "https://privacy.example/user.html")
                        .navigation();
            }
        };
        NoUnderLineClass noUnderLineClass1 = new NoUnderLineClass() {
            @Override
            public void onClick(View widget) {
                //跳转到网页进行页面展示
                ARouter.getInstance().build("/web/Web")
                        .withString("title", "")
                        .withString("url", "https://privacy.example/index.html")
                        .navigation();
            }
        };

        // Each title is four characters long, so each span ends at index + 4. For example, a title
        // found at index 7 covers characters 7 to 10.
        int agreementIndex = hint.indexOf("用户协议");
        int privacyIndex = hint.indexOf("隐私政策");
        //第一个参数是要监听的文本，第二个参数是开始的位置，第三个参数是结束的位置
        builder.setSpan(noUnderLineClass, agreementIndex, agreementIndex + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(noUnderLineClass1, privacyIndex, privacyIndex + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(com.dalriza.user.R.color.color_FFCEA2));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getColor(com.dalriza.user.R.color.color_FFCEA2));
        builder.setSpan(foregroundColorSpan, agreementIndex, agreementIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体颜色
        builder.setSpan(foregroundColorSpan1, privacyIndex, privacyIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体颜色
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        viewDataBinding.tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        viewDataBinding.tvLoginProtocol.setText(builder);
    }

    /**
     * Methods here are called from the layout through data binding with the tapped view as their
     * argument.
     */
    public class ClickListener {
        public void login(View v) {
            checkValidLogin();
        }

        public void sendSms(View v) {
            checkValidPhone();
        }

        public void clickFinish(View view) {
            // Closes every tracked activity rather than only this screen.
            ActivityManager.getInstance().finishAllActivity();
        }

        public void wxlogin(View view) {
            //微信登陆
            SendAuth.Req req = new SendAuth.Req();
            //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            req.scope = "snsapi_userinfo";
            //用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止csrf攻击（跨站请求伪造攻击），建议第三方带上该参数，可设置为简单的随机数加session进行校验
            req.state = "wechat_sdk_demo_test";
            // The authorization result is delivered outside this class. This method only sends the
            // request.
            Constant.wx_api.sendReq(req);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its toast. The code is
     * rejected only when shorter than 6 characters, so longer input passes. The login map is built
     * and sent only when every check passes.
     */
    private void checkValidLogin() {
        String phone = viewDataBinding.userLoginPhone.editText.getText().toString().trim();
        String smsCode = viewDataBinding.userLoginSmsCode.editText.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
        } else if (!RxRegTool.isChainMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("请填写验证码");
        } else if (smsCode.length() < 6) {
            ToastUtil.showToast("请填写6位验证码");
        } else if (!viewDataBinding.cbProtocol.isChecked()) {
            ToastUtil.showToast("请勾选协议");
        } else {
            //发送登录请求
            Map<String, Object> confirmMap = new HashMap<>();
            //额外参数
            Map<String, Object> extraParams = new HashMap<>();
            extraParams.put("deviceType", "ANDROID");
            // The version code is sent as a string, for example 12 becomes "12".
            extraParams.put("version", AppUtils.getVersionCode(this) + "");

            confirmMap.put("appType", "DOCTOR");
            confirmMap.put("code", smsCode);
            confirmMap.put("dlqDomain", false);
            confirmMap.put("extraParams", extraParams);
            confirmMap.put("phone", phone);
            viewModel.login(confirmMap);
        }
    }

    /**
     * With a valid phone, the screen sends the request, disables the button and starts the
     * countdown at once, without waiting for sendSmsSuccess or a failure.
     */
    private void checkValidPhone() {
        String phone = viewDataBinding.userLoginPhone.editText.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
        } else if (!RxRegTool.isChainMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
        } else {
            //请求获取验证码
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("smsType", "LOGIN");
            viewModel.sendSms(params);
            viewDataBinding.userLoginSend.setClickable(false);
            timer.start();
        }
    }

    /**
     * 处理EventBus事件
     *
     * @param messageBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        // Only the re-login event code closes this screen. Other event codes are ignored.
        if (messageBean.getCode() == EventBusConstants.EVENT_BUS_RE_LOGIN_BY_BD.getFlag()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering avoids delivering events to a destroyed activity. Cancelling the timer
        // stops ticks that would write to the binding after destruction.
        super.onDestroy();
        //反注册事件
        EventBus.getDefault().unregister(this);
        if (viewModel!=null){
            viewModel.detachUi();
        }
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    @Override
    protected void onClickRetryButton() {

    }

    /**
     * Stores the entered code under "oldPassworda", which initWidget reads back on the next visit.
     */
    @Override
    public void loginSuccess() {
        //保存验证码
        MmkvHelper.getInstance().getMmkv().encode("oldPassworda", viewDataBinding.userLoginSmsCode.editText.getText().toString().trim());
    }

    @Override
    public void getDoctorInfoSuccess(BaseDoctorInfoBean baseDoctorInfoBean) {
        // Marks the session as logged in, stores the doctor info as JSON, saves the code, opens
        // the main screen and closes this one.
        ToastUtil.showToast("登录成功");
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(baseDoctorInfoBean));
        //保存验证码
        MmkvHelper.getInstance().getMmkv().encode("oldPassworda", viewDataBinding.userLoginSmsCode.editText.getText().toString().trim());
        ARouter.getInstance().build("/main/Main").navigation();
        finish();
    }


    /**
     * 【选择医院站点】
     */
    @Override
    public void selectHospitalSite() {
        // Passes the login-site index as "Model" so the search screen knows it was opened from
        // login, then closes this screen.
        ARouter.getInstance().build("/archive/searchHospitalSite")
                .withString("Model", SearchSiteType.LOGIN_SITE.getIndex())
                .navigation();
        finish();
    }

    /**
     * 返回键，退出程序
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes every tracked activity, not just this one.
        ActivityManager.getInstance().finishAllActivity();
    }

    @Override
    public void sendSmsSuccess() {
        ToastUtil.showToast("发送短信成功");
    }

    @Override
    public void loginLimit() {
        // A one-button notice, since the cancel button is hidden. Both callbacks only dismiss the
        // dialog.
        CommonSetupWidget dialogUtil = new CommonSetupWidget(this, true, true);
        dialogUtil.setGoneCancel();
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("医生端仅限医师或市场人员登录，请联系工作人员建立账号");
        dialogUtil.setConfirmText("确定");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
            }
        });
        dialogUtil.show();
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
    public void showFailure(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * 修改协议颜色
     */
    class NoUnderLineClass extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }

}
