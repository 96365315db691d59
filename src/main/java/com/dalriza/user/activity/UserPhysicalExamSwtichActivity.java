/*
 * Shows a switch for a per-hospital medical mode and keeps it in step with a cached string in MMKV
 * and with the server. On start the switch takes the cached value. If nothing is cached, the state
 * is fetched for the current hospital and, when it arrives in onLoadingFinish, it is cached and
 * applied. Flipping the switch sends the new state to the server, and the cache is updated only
 * after the update result comes back.
 */
package com.dalriza.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.SwitchButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.dalriza.user.bean.UpdateMedicalResultBean;
import com.dalriza.user.databinding.UserActivityPhysicalExamBinding;
import com.dalriza.user.mvvmview.IUserPhysicalExamView;
import com.dalriza.user.mvvmviewmodel.UserPhysicalExamViewModel;

@Route(path = "/user/physicalExam")
public class UserPhysicalExamSwtichActivity
        extends MvvmBaseActivity<UserActivityPhysicalExamBinding, UserPhysicalExamViewModel>
        implements IUserPhysicalExamView{

    /**
     * Last state the user set on the switch. It is written to the cache when an update result
     * arrives, so after several quick flips the latest one is stored.
     */
    private boolean mIsCheck =false;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        viewModel.initModel();
        initTopBar();
        initWidget();
    }

    private void initWidget() {
        // Runs before the listener is attached, so applying the cached value at start cannot reach
        // the listener and send an update.
        updateCheckState();
        viewDataBinding.baseProviderSb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                String hospitalId = UserInfoUtil.getInstance().getHospitalId();
                mIsCheck = isChecked;
                // With no hospital id nothing is sent, so the cache keeps its old value even
                // though the switch has moved.
                if(!TextUtils.isEmpty(hospitalId)){
                    viewModel.updateMedicalState(hospitalId,isChecked);
                }
            }
        });
    }


    private void updateCheckState(){
        String mmkvState = MmkvHelper.getInstance().getMmkv().decodeString("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f","");
        // An empty cache means no state is known yet. The fetch result later fills the cache and
        // calls this method again.
        if(TextUtils.isEmpty(mmkvState)){
            String hospitalId = UserInfoUtil.getInstance().getHospitalId();
            if(!TextUtils.isEmpty(hospitalId)){
                viewModel.fetchMedicalState(hospitalId);
            }
            return;
        }

        // Only the exact string true checks the switch; any other stored text, such as false,
        // leaves it unchecked.
        viewDataBinding.baseProviderSb.setChecked(mmkvState.equals("true")?true:false);

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserPhysicalExamViewModel getViewModel() {
        return ViewModelProviders.of(this)
                .get(UserPhysicalExamViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_physical_exam;
    }

    @Override
    protected void onClickRetryButton() {

    }

    private void initTopBar() {
        viewDataBinding.followupTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        if(customViewModel instanceof MedicalBean){
            MedicalBean medicalBean = (MedicalBean) customViewModel;
            // The fetched value is stored as text, so if getMedical returns true the string true
            // is cached. updateCheckState then reads it back from the now non-empty cache.
            MmkvHelper.getInstance().getMmkv().encode("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f",medicalBean.getMedical()+"");
            updateCheckState();
        }else if(customViewModel instanceof UpdateMedicalResultBean){
            MmkvHelper.getInstance().getMmkv().encode("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f",mIsCheck+"");
        }
    }
}
