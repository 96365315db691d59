/*
 * Sits between LoginActivity and LoginModel. login and sendSms show a loading dialog and forward
 * the map to the model, whose results come back through onLoadFinish or onLoadFail. Each callback
 * does nothing when no page view is attached, and results are told apart by bean type.
 */
package com.dalriza.user.activity.login;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.LogUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserLoginResultBean;
import com.dalriza.user.bean.UserLoginSmsResultBean;

import java.util.Map;

/**
 * @Describe : 作为model与UI中间的纽带，不能持有任何UI的引用
 */
public class LoginViewModel extends MvmBaseViewModel<LoginView, LoginModel> implements IModelListener<BaseCustomViewModel> {

    @Override
    protected void initModel() {
        model = new LoginModel<>();
        model.register(this);
    }

    /**
     * 登录
     * @param body
     */
    public void login(Map<String, String> body) {
        startLoading();
        model.login(body);
    }

    /**
     * 发送验证码
     * @param body
     */
    public void sendSms(Map<String, String> body) {
        startLoading();
        model.sendSms(body);
    }


    private void startLoading() {
        if (getPageView() != null) {
            getPageView().startDialogLoading();
        }
    }

    @Override
    public void onLoadFinish(BaseModel baseModel, BaseCustomViewModel baseCustomViewModel) {
        if (getPageView() == null) {
            return;
        }
        getPageView().stopDialogLoading();

        if (baseCustomViewModel instanceof UserLoginResultBean){
            // pushAlias defaults to an empty string when unset, and an empty alias skips the alias
            // binding below.
            String alias = MmkvHelper.getInstance().getMmkv().decodeString("pushAlias","");
            // The whole result bean is stored as JSON under doctorInfo before any of its fields is
            // checked.
            MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(baseCustomViewModel));

            UserLoginResultBean bean = (UserLoginResultBean) baseCustomViewModel;
            if(!TextUtils.isEmpty(bean.getUserId())){
                MmkvHelper.getInstance().getMmkv().encode("userId",bean.getUserId());
            }
            if (!TextUtils.isEmpty(alias)){
                // Alias binding runs asynchronously and its outcome is only logged, so
                // loginSuccess is called without waiting for it.
                PushServiceFactory.getCloudPushService().addAlias("DLQ-DOCTOR-" + alias, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.i("绑定别名成功:DLQ-DOCTOR-" + alias);
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        LogUtil.i("绑定别名失败:"+s);
                    }
                });
            }
            getPageView().loginSuccess();
        }else if(baseCustomViewModel instanceof UserLoginSmsResultBean){
            getPageView().stopDialogLoading();
            getPageView().sendSmsSuccess();
        }
    }

    @Override
    public void onLoadFail(BaseModel baseModel, String error) {
        // A failure from either request closes the loading dialog and shows the error text as a
        // toast through showFailure.
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            getPageView().showFailure(error);
        }
    }
}
