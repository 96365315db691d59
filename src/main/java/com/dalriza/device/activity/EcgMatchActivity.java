/*
 * Scans for ECG devices over Bluetooth, lists each newly found one with its batch state, and opens
 * an inspection screen for a device that is ready. initView wires the header, search filter, list
 * and dialogs, then checkPermission requests permissions, checks that Bluetooth is on and starts
 * ScanDev. Each discovery reaches findEcgDevice, which adds unseen devices to the adapter and asks
 * the view model for batch info. That info comes back through onLoadingFinish, which updates the
 * matching row. The same callback also carries the logout result, which ends the process.
 */
package com.dalriza.device.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.type.SearchSiteType;
import com.dalriza.base.utils.BluetoothManager;
import com.dalriza.base.utils.PermissionGrantUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceScanEcgAdapter;
import com.dalriza.device.bean.DevBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.DeviceLoginOutBean;
import com.dalriza.device.databinding.ActEcgScanBinding;
import com.dalriza.device.evmelor.sdk.scan.DlqBluetoothDevice;
import com.dalriza.device.evmelor.sdk.scan.ScanDev;
import com.dalriza.device.evmelor.sdk.scan.ScanResultCallback;
import com.dalriza.device.mvvmview.IDeviceEcgScanView;
import com.dalriza.device.mvvmviewmodel.DeviceEcgScanViewModel;
import com.evmelor.ecg.sdk.ble.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Registered with ARouter under /device/matchEcg. The activity passes itself to ScanDev and
 * implements ScanResultCallback, so discoveries come back to findEcgDevice.
 */
@Route(path = "/device/matchEcg")
public class EcgMatchActivity extends MvvmBaseActivity<ActEcgScanBinding, DeviceEcgScanViewModel> implements IDeviceEcgScanView, ScanResultCallback {
    /**
     * 扫描对象
     */
    private ScanDev mScanDev;

    /**
     * 适配
     */
    private DeviceScanEcgAdapter mAdapter;

    /**
     * rxPermissions 申请权限
     */
    private RxPermissions rxPermissions;

    /**
     * Bluetooth-off prompt, built once in initDialog and shown from the permission result. The
     * dialogs in showSureDialog and showBluetoothPermissionDialog are separate local objects that
     * reuse this name.
     */
    private CommonSetupWidget dialogUtil;

    /**
     * Running row counter, pre-incremented so the first device gets index 1 and the second gets 2.
     * It is never reset, so numbering continues across repeated permission checks and rescans.
     */
    private int mCurrentIndex = 0;

    /**
     * Set only inside the permission callback, from BluetoothManager.isBluetoothEnable.
     */
    private boolean isBluetoothOpen = false;

    /**
     * Static, so the list is shared by every instance. BLUETOOTH_CONNECT is appended later behind
     * a contains check, so repeated checks do not add duplicates.
     */
    private static ArrayList<String> permissions = new ArrayList<>();

    /**
     * Request code for the app-details settings screen; onActivityResult re-runs checkPermission
     * when that screen returns RESULT_CANCELED.
     */
    public int REQUEST_PERMISSION_RUNTIME_CODE = 0x1123;

    static {
        permissions.add(Manifest.permission.BLUETOOTH);
        permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                navigationBarDarkIcon(true).
                init();
    }

    @Override
    protected DeviceEcgScanViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceEcgScanViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ecg_scan;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {
        // Order matters here. mAdapter and dialogUtil must exist before checkPermission, because
        // the permission result can show dialogUtil and start scanning, and scan callbacks write
        // to mAdapter.
        initToolbar();
        initEditView();
        initRecyclerView();
        initDialog();
        initData();
        initModel();
        initSite();
        checkPermission();
    }

    /**
     * Also called from onResume, so the names reflect any site switch made on the search screen.
     * Each call re-applies the span and re-registers the same click listeners.
     */
    private void initSite() {
        viewDataBinding.deviceTvTopUploadUserName.setText(
                "上传人：" + UserInfoUtil.getInstance().getUserName());
        viewDataBinding.deviceTvBottomUploadUserName.setText(
                "上传人：" + UserInfoUtil.getInstance().getUserName());
        viewDataBinding.deviceTvHospitalName.setText(UserInfoUtil.getInstance().getDoctorHospitalName());

        viewDataBinding.deviceTvMiddleSiteName.setText(UserInfoUtil.getInstance().getDoctorHospitalName());

        // The guide icon is only ever made visible here; nothing sets it back to GONE.
        if (UserInfoUtil.getInstance().isBdType()) {
            viewDataBinding.ivGuideSite.setVisibility(View.VISIBLE);
        }

        String contentItem =
                viewDataBinding.deviceTvExitSiteLogin.getText().toString().trim();
        // The highlighted span runs from just after the first occurrence of this character to the
        // end. With "AB请CD", index is 2 and the span covers positions 3 to 5, which is "CD". If
        // the character is absent, index is -1, so the span starts at 0 and colours the whole
        // text.
        int index = contentItem.indexOf("请");
        int length = contentItem.length();
        SpannableString spannableString = new SpannableString(contentItem);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8700")), index + 1, length
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewDataBinding.deviceTvExitSiteLogin.setText(spannableString);


        viewDataBinding.deviceTvHospitalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only BD-type users may switch site; for everyone else the tap does nothing.
                if (!UserInfoUtil.getInstance().isBdType()) {
                    return;
                }
                ARouter.getInstance()
                        .build("/archive/searchHospitalSite")
                        .withString(
                                "Model", SearchSiteType.SWITCH_SITE.getIndex()
                        )
                        .navigation();
            }
        });

        viewDataBinding.deviceLlMiddleSiteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoUtil.getInstance().isBdType()) {
                    return;
                }
                ARouter.getInstance()
                        .build("/archive/searchHospitalSite")
                        .withString(
                                "Model", SearchSiteType.SWITCH_SITE.getIndex()
                        )
                        .navigation();
            }
        });

        viewDataBinding.deviceTvExitSiteLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog();
            }
        });
        // Toggles between two layouts. Collapsed shows the hospital name and the uploader at the
        // top. Expanded shows the expand view, the notice and the uploader at the bottom. Each
        // branch refreshes the names it displays.
        viewDataBinding.deviceIvControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewDataBinding.deviceLlExpandView.getVisibility() == View.VISIBLE) {
                    viewDataBinding.deviceIvControl.setImageResource(R.mipmap.device_ic_expand);
                    viewDataBinding.deviceLlExpandView.setVisibility(View.GONE);
                    viewDataBinding.deviceIvNotice.setVisibility(View.GONE);
                    viewDataBinding.deviceTvHospitalName.setVisibility(View.VISIBLE);
                    viewDataBinding.deviceTvTopUploadUserName.setVisibility(View.VISIBLE);
                    viewDataBinding.deviceTvTopUploadUserName.setText(
                            "上传人：" + UserInfoUtil.getInstance().getUserName());
                    viewDataBinding.deviceTvHospitalName.setText(UserInfoUtil.getInstance().getDoctorHospitalName());
                    viewDataBinding.deviceTvMiddleSiteName.setText(UserInfoUtil.getInstance().getDoctorHospitalName());
                } else {
                    viewDataBinding.deviceIvControl.setImageResource(R.mipmap.device_ic_pack_up);
                    viewDataBinding.deviceLlExpandView.setVisibility(View.VISIBLE);
                    viewDataBinding.deviceIvNotice.setVisibility(View.VISIBLE);
                    viewDataBinding.deviceTvHospitalName.setVisibility(View.GONE);
                    viewDataBinding.deviceTvTopUploadUserName.setVisibility(View.GONE);
                    viewDataBinding.deviceTvHospitalName.setText(UserInfoUtil.getInstance().getDoctorHospitalName());
                    viewDataBinding.deviceTvMiddleSiteName.setText(UserInfoUtil.getInstance().getDoctorHospitalName());
                    viewDataBinding.deviceTvBottomUploadUserName.setText(
                            "上传人：" + UserInfoUtil.getInstance().getUserName());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initSite();
        // Redraws the existing rows after returning to the screen, but only when the list is
        // non-empty.
        if (mAdapter.getData().size() > 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showSureDialog() {
        // A fresh dialog is built on every tap. Confirm does not dismiss it; it calls loginOut,
        // whose result arrives in onLoadingFinish as a DeviceLoginOutBean.
        CommonSetupWidget dialogUtil = new CommonSetupWidget(this, true, true);
        dialogUtil.setTitle("退出账号");
        dialogUtil.setContent("您确认要退出您的当前账号吗");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("确定退出");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                viewModel.loginOut();
            }
        });
        dialogUtil.show();
    }

    private void initData() {
    }

    private void initEditView() {
        viewDataBinding.etSearch.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit passes the trimmed text to the adapter's serial-number filter.
                mAdapter.notifyFilterSn(editable.toString().trim());
            }
        });
    }

    private void initToolbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // mScanDev is created only in checkPermission, so it may still be null when back
                // is pressed.
                if (mScanDev != null) {
                    mScanDev.stopScan();
                }
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initModel() {
        viewModel.initModel();
    }

    private void initDialog() {
        // The cancel button, labelled for settings, opens Bluetooth settings with request code 0.
        // onActivityResult treats that code as a signal to check permissions again on return.
        dialogUtil = new CommonSetupWidget(this, false, false);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("监测需要开启蓝牙");
        dialogUtil.setCancelText("设置");
        dialogUtil.setConfirmText("关闭");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivityForResult(intent, 0);
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
            }
        });
    }

    public void checkPermission() {
        // Each call creates a new RxPermissions and a new ScanDev, replacing the previous
        // references.
        rxPermissions = new RxPermissions(this);
        mScanDev = new ScanDev(this);
        // BLUETOOTH_CONNECT is a runtime permission only from API 31 (Android S), so it is
        // requested only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !permissions.contains(Manifest.permission.BLUETOOTH_CONNECT)) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        /**
         * 权限授予
         */
        PermissionGrantUtil.getInstance();
        PermissionGrantUtil.permissionBluetooth(
                this, permissions.toArray(new String[permissions.size()]),
                new PermissionGrantUtil.IPermissionListener() {
                    @Override
                    public void resultStatus(boolean isSuccess) {
                        // There are three outcomes. Granted with Bluetooth off shows the enable
                        // prompt. Granted with Bluetooth on starts scanning. Denied shows the
                        // explanation dialog that links to app settings.
                        if (isSuccess) {
                            isBluetoothOpen = BluetoothManager.isBluetoothEnable();
                            if (!isBluetoothOpen) {
                                dialogUtil.show();
                            } else {
                                beginBluetooth();
                            }
                        } else {
                            showBluetoothPermissionDialog();
                        }
                    }
                });
    }


    private void showBluetoothPermissionDialog() {
        // This local dialog shadows the dialogUtil field, so dismissing it leaves the Bluetooth
        // prompt untouched.
        final CommonSetupWidget dialogUtil = new CommonSetupWidget(this, false, false);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("蓝牙权限被拒绝，功能无法正常使用");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("设置");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: URI opens this app's own details page in system settings.
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_PERMISSION_RUNTIME_CODE);
            }
        });
        dialogUtil.show();
    }

    // 检查BLE可用后开始扫描
    private void beginBluetooth() {
        // Scanning starts only when checkBle reports BLE is usable; otherwise nothing happens and
        // no message is shown.
        if (Utils.INSTANCE.checkBle(this)) {
            beginTimerTask();
        }
    }

    @Override
    public boolean findEcgDevice(DlqBluetoothDevice dlqDecoveryModelBean) {
        // Discoveries without both a name and a MAC address are ignored.
        if (dlqDecoveryModelBean != null && !TextUtils.isEmpty(dlqDecoveryModelBean.getName())
                && !TextUtils.isEmpty(dlqDecoveryModelBean.getMac())) {
            boolean isRepeat = false;
            // Linear duplicate check: a device repeats only when its name equals a row's deviceSn
            // and its MAC equals that row's mac. A known serial seen with a different MAC is added
            // as a new row.
            Iterator<DevBean> iterator = mAdapter.getData().iterator();
            while (iterator.hasNext()) {
                DevBean bean = iterator.next();
                if (dlqDecoveryModelBean.getName().equals(bean.getDeviceSn()) && dlqDecoveryModelBean.getMac().equals(bean.getMac())) {
                    isRepeat = true;
                    break;
                }
            }
            if (isRepeat) {
                // Every path in this method returns false, whether the device was a duplicate, new
                // or ignored.
                return false;
            }
            // The first accepted device swaps the empty-state animation for the list.
            viewDataBinding.llEmpty.setVisibility(View.GONE);
            viewDataBinding.srlSwipe.setVisibility(View.VISIBLE);
            DevBean devBean = new DevBean();
            devBean.setDeviceSn(dlqDecoveryModelBean.getName());
            devBean.setMac(dlqDecoveryModelBean.getMac());
            devBean.setIndex(++mCurrentIndex);
            mAdapter.addData(devBean);

            // The displayed count is the size of the adapter's data list.
            viewDataBinding.tvDeviceList.setText("" + mAdapter.getData().size());
            // Requests batch info by serial; the reply reaches onLoadingFinish and updates this
            // row through updateViewItem.
            viewModel.fetchDeviceBatchInfo(devBean.getDeviceSn());
        }
        return false;
    }

    private void beginTimerTask() {
        // 开始扫描
        mScanDev.startScan();
    }

    private void initRecyclerView() {
        viewDataBinding.rlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeviceScanEcgAdapter();
        viewDataBinding.rlvSwipe.setAdapter(mAdapter);
        // Starts with an empty list, so the duplicate check and the count work before any device
        // is found.
        mAdapter.setNewData(new ArrayList<DevBean>());
        showGif();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DevBean bean = mAdapter.getData().get(position);
                // A connectable row with a patient id stops scanning, opens the inspection screen
                // with the serial, MAC and patient details, and finishes this screen. A
                // non-connectable row shows a toast and re-requests batch info. A connectable row
                // without a patient id does nothing.
                if (bean.getCanConnect() && !TextUtils.isEmpty(bean.getPatientUserId())) {
                    mScanDev.stopScan();
                    ARouter.getInstance()
                            .build("/device/newHourInspection")
                            .withString("patientUserId", bean.getPatientUserId())
                            .withString("deviceSn", bean.getDeviceSn())
                            .withString("deviceMac", bean.getMac())
                            .withString("avatarUrl", bean.getAvatarUrl())
                            .withString("patientUserName", bean.getName())
                            .navigation();
                    finish();
                } else if (!bean.getCanConnect()) {
                    ToastUtil.showToast("数据同步中,请稍候");
                    viewModel.fetchDeviceBatchInfo(bean.getDeviceSn());
                }
            }
        });
    }

    private void showGif() {
        // Shows the finding-device GIF in the empty state, with the second resource as its
        // placeholder.
        CommonBindingAdapters.imageHolderResGif(
                (ImageView) viewDataBinding.llEmpty.findViewById(R.id.record_cover_gif),
                R.mipmap.base_gif_find_ecg,
                R.mipmap.base_ic_add_smal_theme);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        // Dispatches on the result type: batch state updates a row, and the logout bean ends the
        // session.
        if (customViewModel instanceof DeviceEquipmentHttpStateBean) {
            mAdapter.updateViewItem((DeviceEquipmentHttpStateBean) customViewModel);
        } else if (customViewModel instanceof DeviceLoginOutBean) {
            // Logout order: route to login, clear the user through exitApp, finish this screen,
            // then terminate the process with System.exit and killProcess.
            ARouter.getInstance().build("/login/Login").navigation();
            UserInfoUtil.getInstance().exitApp();
            finish();
            System.gc();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    protected void onClickRetryButton() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on checkPermission having created mScanDev during initView.
        mScanDev.stopScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with code 0, from Bluetooth settings, always re-checks. Returning from app
        // details re-checks only when the result is RESULT_CANCELED.
        if (requestCode == 0 || (requestCode == REQUEST_PERMISSION_RUNTIME_CODE && resultCode == RESULT_CANCELED)) {
            checkPermission();
        }
    }
}
