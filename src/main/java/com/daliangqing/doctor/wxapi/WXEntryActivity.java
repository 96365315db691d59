/*
 * Bridges WeChat's auth reply into the login flow. onCreate attaches the LoginViewModel to this
 * activity as its LoginView before the intent is handled, so the view model's callbacks land here.
 * The auth code from onResp is posted to the server, and the server's answer is handed back to the
 * view model, which reports through the LoginView methods below. Each outcome that navigates or
 * shows a message also finishes the activity. The loading and content callbacks do nothing, since
 * onCreate sets no layout.
 */
package com.daliangqing.doctor.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.SearchSiteType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.user.mvvmview.LoginView;
import com.dalriza.user.mvvmviewmodel.LoginViewModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 微信登录回调: WeChat answers the login screen's SendAuth request here. The code goes to
 * /public/login/app/wechat: a doctor bound to that WeChat user is logged in as by phone (the role
 * goes through LoginViewModel); when the server asks for the phone (WX_UNBIND), the bind screen
 * binds it with the same code.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, LoginView {

    private IWXAPI mWxApi;
    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        viewModel.attachUi(this);
        viewModel.initModel();
        // The shared API object in Constant is reused when present, else one is created with the
        // app id. handleIntent returns false when the intent is not a WeChat callback, and the
        // activity then closes.
        mWxApi = Constant.wx_api != null ? Constant.wx_api : WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest callback when this activity instance
        // is reused.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth reply carries a usable code. A cancel, a denial or any other
        // reply type ends with a toast and finish().
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The type check above guarantees the reply is a SendAuth.Resp, so the cast holds.
            wxLogin(((SendAuth.Resp) resp).code);
        } else {
            ToastUtil.showToast("微信授权失败");
            finish();
        }
    }

    private void wxLogin(final String code) {
        Map<String, String> body = new HashMap<>();
        body.put("appType", "DOCTOR");
        body.put("code", code);
        body.put("deviceType", "ANDROID");
        // The fields go as a JSON body rather than form fields, and NO_CACHE keeps the reply from
        // being served from the HTTP cache.
        EasyHttp.post("/public/login/app/wechat")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<UserLoginRoleBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // The server's code message decides the case. On WX_UNBIND the same WeChat
                        // code is passed to the bind screen as jsCode, which reuses it.
                        if ("WX_UNBIND".equals(e.getCodeMsg())) {
                            //绑定手机号
                            ARouter.getInstance().build("/login/bindLogin").withString("jsCode", code).navigation();
                            finish();
                        } else {
                            // Any other error is serialised to JSON and handed to the view model's
                            // failure path.
                            viewModel.onLoadFail(tag, null, JsonUtils.serialize(e));
                        }
                    }

                    @Override
                    public void onSuccess(Object tag, UserLoginRoleBean role) {
                        // The same role handling as a phone login.
                        viewModel.onLoadFinish(tag, null, role);
                    }
                });
    }

    @Override
    public void getDoctorInfoSuccess(BaseDoctorInfoBean baseDoctorInfoBean) {
        ToastUtil.showToast("登录成功");
        // The login flag and the serialised doctor profile are stored in MMKV under "isLogin" and
        // "doctorInfo" before the main screen opens.
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(baseDoctorInfoBean));
        ARouter.getInstance().build("/main/Main").navigation();
        finish();
    }

    @Override
    public void selectHospitalSite() {
        // The site search opens in the LOGIN_SITE mode, passed as its index string under "Model".
        ARouter.getInstance().build("/archive/searchHospitalSite")
                .withString("Model", SearchSiteType.LOGIN_SITE.getIndex())
                .navigation();
        finish();
    }

    @Override
    public void loginLimit() {
        ToastUtil.showToast("医生端仅限医师或市场人员登录，请联系工作人员建立账号");
        finish();
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
        finish();
    }

    /**
     * These LoginView callbacks are left empty; the activity shows only toasts.
     */
    @Override
    public void loginSuccess() {
    }

    @Override
    public void sendSmsSuccess() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void startDialogLoading() {
    }

    @Override
    public void startDialogTextLoading(String text) {
    }

    @Override
    public void stopDialogLoading() {
    }

    @Override
    protected void onDestroy() {
        // Detaches the view model from this LoginView, pairing with attachUi in onCreate.
        viewModel.detachUi();
        super.onDestroy();
    }
}
