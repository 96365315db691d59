/*
 * Drives login, SMS code sending, WeChat binding and doctor-info loading through LoginModel, and
 * routes each result by its bean type. A role response is stored in MMKV, then a DOCTOR role binds
 * a push alias, clears the stored hospital id and chains a doctor-info request, while any other
 * role reports login success and asks the view to pick a hospital site. A bind response also
 * chains the doctor-info request. Failures close the dialog and are split into a login-limit case
 * and a plain failure message.
 */
package com.dalriza.user.mvvmviewmodel;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.LogUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserLoginBindBean;
import com.dalriza.user.bean.UserLoginSmsResultBean;
import com.dalriza.user.mvvmmodel.LoginModel;
import com.dalriza.user.mvvmview.LoginView;
import com.zhouyou.http.exception.ApiException;

import java.util.Map;

public class LoginViewModel extends MvmBaseViewModel<LoginView, LoginModel>
        implements IModelListener<BaseCustomViewModel> {
    @Override
    public void initModel() {
        model = new LoginModel<LoginViewModel>();
        model.register(this);
    }

    //登录
    public void login(Map<String, Object> requestParams) {
        startLoading();
        model.login(requestParams);
    }

    //发送验证码
    public void sendSms(Map<String, String> requestParams) {
        startLoading();
        model.sendSms(requestParams);
    }

    //绑定微信账户
    public void bindLogin(Map<String, String> requestParams) {
        if (getPageView() != null) {
            getPageView().startDialogLoading();
        }
        model.bindWxAccount(requestParams);
    }

    //获取员工详情
    public void getDoctorInfo() {
        model.getDoctorInfo();
    }

    /**
     * Shared by login and sendSms; does nothing when no view is attached.
     */
    private void startLoading() {
        if (getPageView() != null) {
            getPageView().startDialogLoading();
        }
    }

    @Override
    public void onLoadFinish(Object requestParams, BaseModel baseModel, BaseCustomViewModel data) {
        // Every result is ignored once the view has detached, including chained steps such as the
        // doctor-info request.
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            if (data instanceof UserLoginRoleBean) {
                // Stored for every role, before the branch below decides what happens next.
                MmkvHelper.getInstance().getMmkv().encode("doctorRole", JsonUtils.serialize(data));
                UserLoginRoleBean userLoginRoleBean = (UserLoginRoleBean) data;
                // For a DOCTOR this method never calls loginSuccess; the view learns the login
                // went through when getDoctorInfoSuccess arrives.
                if (userLoginRoleBean.getRoleType().equals("DOCTOR")) {     //医生角色时，获取人员信息
                    bindPushId(userLoginRoleBean.getUserId());
                    UserInfoUtil.getInstance().clearDoctorHospitalId();
                    getDoctorInfo();
                } else {
                    getPageView().loginSuccess();
                    getPageView().selectHospitalSite();
                }
            } else if (data instanceof UserLoginSmsResultBean) { //发送验证码
                getPageView().stopDialogLoading();
                getPageView().sendSmsSuccess();
            } else if (data instanceof UserLoginBindBean) {  //手机绑定微信号登录返回此字段，再次获取人员信息
                getDoctorInfo();
            } else if (data instanceof BaseDoctorInfoBean) { //医生信息
                getPageView().getDoctorInfoSuccess((BaseDoctorInfoBean) data);
            }
        }
    }

    //绑定推送别名
    private void bindPushId(final String pushAlias) {
        // The alias is the fixed DLQ-DOCTOR- prefix plus the user id, so user 42 gives
        // DLQ-DOCTOR-42; it is written locally before registration, so it is kept even if addAlias
        // fails.
        MmkvHelper.getInstance().getMmkv().encode("pushAlias", "DLQ-DOCTOR-" + pushAlias);
        // The registration result is only logged; success or failure does not change the login
        // flow.
        PushServiceFactory.getCloudPushService().addAlias("DLQ-DOCTOR-" + pushAlias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.i("绑定别名成功:DLQ-DOCTOR-" + pushAlias);
            }

            @Override
            public void onFailed(String alias, String errorMsg) {
                LogUtil.i("绑定别名失败:" + alias);
            }
        });
    }

    @Override
    public void onLoadFail(Object requestParams, BaseModel baseModel, String data) {

        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            //分离公共和另外的错
            if (data.contains("code")) {
                ApiException apiException = JsonUtils.deserialize(data, ApiException.class);
                String message = apiException.getMessage();
                if (apiException.getCodeMsg().equals("LOGIN_LIMIT")) {
                    getPageView().loginLimit();
                } else {
                    getPageView().showFailure(message);
                }
            } else {
                getPageView().showFailure(data);
            }
        }
    }
}
