/*
 * Shows a settings screen of six switches and keeps each one in step with a label and with a
 * stored value. On start it copies a firmware file out of assets if it is missing. For five
 * switches it reads a boolean from MMKV, sets the switch and its label, and attaches a listener
 * that writes each change back. The physical-exam switch reads a string cache, or asks the server
 * through the view model when that cache is empty, and server replies arrive in onLoadingFinish,
 * which updates switch, label and cache. The float-ball switch also needs the overlay permission,
 * asked for through a dialog and the system settings screen, and is rolled back in
 * onActivityResult when that permission is missing.
 */
package com.dalriza.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.FloatBallView;
import com.dalriza.base.view.SwitchButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.dalriza.user.bean.UpdateMedicalResultBean;
import com.dalriza.user.databinding.UserActivityCommonToggleControlBinding;
import com.dalriza.user.mvvmview.IUserCommonToggleView;
import com.dalriza.user.mvvmviewmodel.UserCommonToggleViewModel;
import com.lzf.easyfloat.permission.PermissionUtils;

/**
 * 通用开关设置
 */
public class UserCommonToggleActivity extends MvvmBaseActivity<UserActivityCommonToggleControlBinding, UserCommonToggleViewModel> implements IUserCommonToggleView {

    /**
     * Last value given to the physical-exam switch, by the user or by a server fetch;
     * onLoadingFinish writes it to the cache once the update call reports back.
     */
    private boolean mIsCheck = false;
    /**
     * Request code sent with the overlay-permission settings intent and matched in
     * onActivityResult.
     */
    private static final int REQUEST_FLOAT_BALL_PERMISSION = 1;

    /**
     * 通用按钮类型
     */
    public enum ToggleType {
        PHYSICAL_EXAM(false),   //启用体检模式
        FLOAT_BALL(false),   //启用悬浮球
        VIBRATE(false),     //震动
        RING(false),        //铃声
        DEVELOPER_LOG(false),      //开发者日志
        FIRMWARE_UPGRADE(false);   //固件升级
        /**
         * Current on or off state of the switch; enum constants are single instances, so this
         * value is shared by every instance of this activity until the next read from storage or
         * the server overwrites it.
         */
        boolean isOpen = false;

        ToggleType(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }
    }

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
        //设置model的request
        viewModel.initModel();
        // initModel has already run, so the view model is ready before initWidget may call
        // fetchMedicalState or updateMedicalState.
        initTopBar();
        initWidget();
    }

    @Override
    protected UserCommonToggleViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserCommonToggleViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_common_toggle_control;
    }

    private void initTopBar() {
        // Back closes the screen; the right icon does nothing here.
        viewDataBinding.followupTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                UserCommonToggleActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View v) {

            }
        });

    }

    /**
     * 初始化各组件
     */
    private void initWidget() {
        //查看固件文件是否存在
        if (!AppUtils.isEcgFirmwareExist()) {
            //从assets复制固件文件
            FileUtil.copyAssetGetFilePath("v1.0.0.28.bin");
        }

        //启用体检模式
        updateCheckState();
        // updateCheckState runs before this listener is attached, so restoring the switch from the
        // cache sends no update request. After this, each user change records mIsCheck and asks
        // the server to store it, while label and cache wait for onLoadingFinish.
        viewDataBinding.userSbPhysicalExamToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                //医院code
                String hospitalCode = UserInfoUtil.getInstance().getHospitalId();
                mIsCheck = isChecked;
                // With no hospital code nothing is sent, so the switch moves but label and cache
                // keep their old value.
                if (!TextUtils.isEmpty(hospitalCode)){
                    viewModel.updateMedicalState(hospitalCode,isChecked);
                }
            }
        });
        //启用悬浮球
        boolean hasFloatBallEnable = MmkvHelper.getInstance().getMmkv().decodeBool("\u542f\u7528\u60ac\u6d6e\u7403", false);
        // The switch is set before its listener is attached, so restoring the stored value does
        // not run the permission logic below. This one defaults to off when nothing is stored,
        // while the four switches after it default to on.
        viewDataBinding.userSbFloatBallToggle.setChecked(hasFloatBallEnable);
        final ToggleType floatBallToggle = ToggleType.FLOAT_BALL;
        floatBallToggle.setOpen(hasFloatBallEnable);
        refreshToggleStatus(floatBallToggle);
        viewDataBinding.userSbFloatBallToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                floatBallToggle.setOpen(isChecked);
                refreshToggleStatus(floatBallToggle);
                // Turning on shows the ball only when overlay permission is already granted;
                // otherwise the dialog leads to system settings and the outcome comes back in
                // onActivityResult.
                if (isChecked) {//开启
                    if (PermissionUtils.checkPermission(UserCommonToggleActivity.this)) {
                        FloatBallView.getInstance();
                        FloatBallView.getInstance().toggleOpen();
                    } else {
                        showGrantDialog();
                    }
                } else {//关闭
                    // Turning off hides the ball only when permission is granted, since without it
                    // the ball could not have been shown.
                    if (PermissionUtils.checkPermission(UserCommonToggleActivity.this)) {
                        FloatBallView.getInstance().toggleHide();
                    }
                }
                // The value is stored even while a permission request is pending; onActivityResult
                // writes false back if the permission is still missing afterwards.
                MmkvHelper.getInstance().getMmkv().putBoolean("\u542f\u7528\u60ac\u6d6e\u7403", isChecked);
            }
        });
        //震动
        boolean hasVibrateEnable = MmkvHelper.getInstance().getMmkv().decodeBool("\u542f\u7528\u9707\u52a8", true);
        viewDataBinding.userSbVibrateToggle.setChecked(hasVibrateEnable);
        final ToggleType vibrateToggle = ToggleType.VIBRATE;
        vibrateToggle.setOpen(hasVibrateEnable);
        refreshToggleStatus(vibrateToggle);
        // The vibrate, ring, developer-log and firmware-upgrade switches share one pattern: update
        // the enum state, refresh the label, then store the boolean under the same key read just
        // above.
        viewDataBinding.userSbVibrateToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                vibrateToggle.setOpen(isChecked);
                refreshToggleStatus(vibrateToggle);
                MmkvHelper.getInstance().getMmkv().putBoolean("\u542f\u7528\u9707\u52a8", isChecked);
            }
        });
        //铃声
        boolean hasRingEnable = MmkvHelper.getInstance().getMmkv().decodeBool("\u542f\u7528\u94c3\u58f0", true);
        viewDataBinding.userSbRightToggle.setChecked(hasRingEnable);
        final ToggleType ringToggle = ToggleType.RING;
        ringToggle.setOpen(hasRingEnable);
        refreshToggleStatus(ringToggle);
        viewDataBinding.userSbRightToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                ringToggle.setOpen(isChecked);
                refreshToggleStatus(ringToggle);
                MmkvHelper.getInstance().getMmkv().putBoolean("\u542f\u7528\u94c3\u58f0", isChecked);
            }
        });
        //开发者日志
        boolean hasDeveloperLogEnable = MmkvHelper.getInstance().getMmkv().decodeBool("\u542f\u7528\u5f00\u53d1\u8005\u65e5\u5fd7", true);
        viewDataBinding.userSbDeveloperLogToggle.setChecked(hasDeveloperLogEnable);
        final ToggleType developerToggle = ToggleType.DEVELOPER_LOG;
        developerToggle.setOpen(hasDeveloperLogEnable);
        refreshToggleStatus(developerToggle);
        viewDataBinding.userSbDeveloperLogToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                developerToggle.setOpen(isChecked);
                refreshToggleStatus(developerToggle);
                MmkvHelper.getInstance().getMmkv().putBoolean("\u542f\u7528\u5f00\u53d1\u8005\u65e5\u5fd7", isChecked);
            }
        });
        //固件升级
        boolean hasFirmwareUpgradeEnable = MmkvHelper.getInstance().getMmkv().decodeBool("\u56fa\u4ef6\u5347\u7ea7", true);
        viewDataBinding.userSbFirmwareUpdate.setChecked(hasFirmwareUpgradeEnable);
        final ToggleType firwareToggle = ToggleType.FIRMWARE_UPGRADE;
        firwareToggle.setOpen(hasFirmwareUpgradeEnable);
        refreshToggleStatus(firwareToggle);
        viewDataBinding.userSbFirmwareUpdate.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                firwareToggle.setOpen(isChecked);
                refreshToggleStatus(firwareToggle);
                MmkvHelper.getInstance().getMmkv().putBoolean("\u56fa\u4ef6\u5347\u7ea7", isChecked);
            }
        });

    }

    /**
     * 初始化开关状态
     */
    private void updateCheckState(){
        // The value is cached as the text of a boolean, and the default marks it as never stored.
        // Example: with no cache and a hospital code, fetchMedicalState is called and
        // onLoadingFinish sets the switch later; with "false" cached, switch and label are set off
        // and no request is made.
        String hasMedical = MmkvHelper.getInstance().getMmkv().decodeString("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f", "");
        if (TextUtils.isEmpty(hasMedical)){
            //医院code
            String hospitalCode = UserInfoUtil.getInstance().getHospitalId();
            // With no hospital code neither path runs, so the switch keeps its layout default.
            if(hospitalCode != null && !hospitalCode.isEmpty()){
                viewModel.fetchMedicalState(hospitalCode);
            }
        }else {
            // Any cached text other than exactly "true" counts as off.
            viewDataBinding.userSbPhysicalExamToggle.setChecked(hasMedical.equals("true"));
            final ToggleType physicalExamToggle = ToggleType.PHYSICAL_EXAM;
            physicalExamToggle.setOpen(hasMedical.equals("true"));
            refreshToggleStatus(physicalExamToggle);
        }
    }

    /**
     * 刷新开关按钮的状态
     *
     * @param toggleTypeEnum 通用开关类型
     */
    private void refreshToggleStatus(final ToggleType toggleTypeEnum) {
        // Each type maps to one label whose selected state mirrors isOpen, so the label's look can
        // follow its switch.
        if (toggleTypeEnum == ToggleType.PHYSICAL_EXAM) {
            viewDataBinding.userTvPhysicalExam.setSelected(toggleTypeEnum.isOpen);
        } else if (toggleTypeEnum == ToggleType.FLOAT_BALL) {
            viewDataBinding.userTvFloatBall.setSelected(toggleTypeEnum.isOpen);
        } else if (toggleTypeEnum == ToggleType.VIBRATE) {
            viewDataBinding.userTvVibrate.setSelected(toggleTypeEnum.isOpen);
        } else if (toggleTypeEnum == ToggleType.RING) {
            viewDataBinding.userTvRing.setSelected(toggleTypeEnum.isOpen);
        } else if (toggleTypeEnum == ToggleType.DEVELOPER_LOG) {
            viewDataBinding.userTvDeveloperLog.setSelected(toggleTypeEnum.isOpen);
        } else if (toggleTypeEnum == ToggleType.FIRMWARE_UPGRADE) {
            viewDataBinding.userTvFirmwareUpdate.setSelected(toggleTypeEnum.isOpen);
        }
    }

    private void showGrantDialog() {
        final CommonSetupWidget grantDialog = new CommonSetupWidget(this, false ,false);
        grantDialog.setTitle("提示");
        grantDialog.setContent("使用悬浮窗功能,需要您授权悬浮窗权限");
        grantDialog.setConfirmText("确定");
        grantDialog.setCancelText("取消");
        grantDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                grantDialog.dismiss();
                // Cancel unchecks the switch so it does not stay on without the permission.
                viewDataBinding.userSbFloatBallToggle.setChecked(false);
            }

            @Override
            public void onClickConfirm() {
                // Opens the system screen for this package's draw-over-other-apps permission; the
                // answer returns through onActivityResult with REQUEST_FLOAT_BALL_PERMISSION.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + AppUtils.getPackageName(UserCommonToggleActivity.this)));
                startActivityForResult(intent, REQUEST_FLOAT_BALL_PERMISSION);
                grantDialog.dismiss();
            }
        });
        grantDialog.show();
    }

    /**
     * 获取服务端返回
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        // A fetch result: setCheckedNoEvent keeps the listener from firing and sending the same
        // value back to the server, then mIsCheck, label and cache take the server's value.
        if (customViewModel instanceof MedicalBean){
            final ToggleType physicalExamToggle = ToggleType.PHYSICAL_EXAM;
            MedicalBean bean = (MedicalBean)customViewModel;
            mIsCheck = bean.getMedical();
            viewDataBinding.userSbPhysicalExamToggle.setCheckedNoEvent(mIsCheck);
            physicalExamToggle.setOpen(bean.getMedical());
            refreshToggleStatus(physicalExamToggle);
            //更新缓存
            MmkvHelper.getInstance().getMmkv().encode("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f",bean.getMedical()+"");
        }else if (customViewModel instanceof UpdateMedicalResultBean){
            // An update result: label and cache take the value the user chose, which was kept in
            // mIsCheck when the switch changed.
            final ToggleType physicalExamToggle = ToggleType.PHYSICAL_EXAM;
            physicalExamToggle.setOpen(mIsCheck);
            refreshToggleStatus(physicalExamToggle);
            //更新缓存
            MmkvHelper.getInstance().getMmkv().encode("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f",mIsCheck+"");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission granted on return from settings: the ball instance is obtained, and the
        // switch and stored flag stay on as the listener left them.
        if (requestCode == REQUEST_FLOAT_BALL_PERMISSION && PermissionUtils.checkPermission(this)) {
            FloatBallView.getInstance();
        } else {
            // Any other outcome turns the float ball off everywhere: enum state, label, switch and
            // stored flag.
            final ToggleType floatBallToggle = ToggleType.FLOAT_BALL;
            floatBallToggle.setOpen(false);
            refreshToggleStatus(floatBallToggle);
            viewDataBinding.userSbFloatBallToggle.setChecked(false);
            MmkvHelper.getInstance().getMmkv().putBoolean("\u542f\u7528\u60ac\u6d6e\u7403", false);
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onClickRetryButton() {

    }
}
