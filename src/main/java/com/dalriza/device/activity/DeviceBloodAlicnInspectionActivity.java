/*
 * Runs one blood-pressure reading over BLE. initView builds the dialogs and then checks that
 * Bluetooth is on and the permissions are granted; onActivityResult repeats that check after the
 * system screens. Once granted, a 10 s countdown and a FastBle scan start. Devices that match go
 * both into mScanDevices and into the picker dialog. Picking one stops the countdown and the scan
 * and connects. After connecting, the screen subscribes to the notify characteristic. The first
 * valid result packet is uploaded through the view model, and its success opens the result screen.
 * releaseBle, from finish and onDestroy, stops the scan, the connection and the countdown.
 */
package com.dalriza.device.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.BluetoothManager;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PermissionGrantUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBloodPressureResultBean;
import com.dalriza.device.bean.DeviceInspectResultBean;
import com.dalriza.device.databinding.DeviceActivityAlicnInspectBloodpressureBinding;
import com.dalriza.device.dialog.ChoiceBleDialogHelper;
import com.dalriza.device.mvvmview.IDeviceBloodAlicnInspectView;
import com.dalriza.device.mvvmviewmodel.DeviceAlicnBloodInspectViewModel;
import com.dalriza.device.utils.BleParaseUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *    desc   : 血压检测界面
 * Scans for blood-pressure monitors (names "BP…") with FastBle, connects the one picked, turns on
 * its measurement notifications and parses the result packet with BleParaseUtil.
 */
@Route(path = "/device/bloodAlicnInspection")
public class DeviceBloodAlicnInspectionActivity extends MvvmBaseActivity<DeviceActivityAlicnInspectBloodpressureBinding, DeviceAlicnBloodInspectViewModel>
        implements IDeviceBloodAlicnInspectView, View.OnClickListener {

    /** The monitor's measurement service and its notifying characteristic. */
    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    /**
     * The characteristic passed with UUID_SERVICE to BleManager.notify once connected.
     */
    public static final String UUID_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";

    /**
     * The list is static, so it outlives each screen. Later additions stay in it for the rest of
     * the process.
     */
    private static ArrayList<String> permissions = new ArrayList<String>();

    static {
        permissions.add("android.permission.BLUETOOTH");
        permissions.add("android.permission.BLUETOOTH_ADMIN");
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Taken from the "patientUserId" extra. It is sent as userId with the reading and passed on to
     * the result screen.
     */
    String patientUserId = "";

    /**
     * The scan countdown lasts 10 000 ms and ticks every 1 000 ms. It only drives the on-screen
     * text and the retry state.
     */
    private final int mScanTimeout = 10000;
    private final int mScanIntervalTime = 1000;
    private CountDownTimer mCountDownTimer;
    /**
     * Set when the countdown ends or a connection fails. Only while it is true does a tap on
     * deviceTvState start a new scan.
     */
    private boolean isScanTimeOut = false;
    /**
     * Set once a reading has been accepted. It drops later packets and hides the disconnect
     * message.
     */
    private boolean isFinish = false;

    private AnimationDrawable frameDrawable;
    private CommonSetupWidget mBleHintDialog;
    private ChoiceBleDialogHelper mChoiceBleDialog;
    /**
     * Keyed by MAC address, so a device seen again replaces its entry. The picker hands back a
     * BluetoothDevice, and its address finds the BleDevice here.
     */
    private final Map<String, BleDevice> mScanDevices = new HashMap<>();
    /**
     * The device being connected. releaseBle disconnects it when it is set.
     */
    private BleDevice mTargetBle;

    public int REQUEST_PERMISSION_RUNTIME_CODE = 4387;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole measurement. onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected DeviceAlicnBloodInspectViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceAlicnBloodInspectViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_alicn_inspect_bloodpressure;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {
        patientUserId = getIntent().getStringExtra("patientUserId");
        // The view model's model has to exist before createInspectBloodResult is called when a
        // reading arrives.
        viewModel.initModel();
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
        viewDataBinding.deviceTvState.setOnClickListener(this);
        frameDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_loading_ble);
        // FastBle is initialised before checkPermission below can start a scan.
        BleManager.getInstance().init(getApplication());
        // The dialogs are built before checkPermission, which may show mBleHintDialog right away.
        initDialog();
        checkPermission();
    }

    private void initDialog() {
        mBleHintDialog = new CommonSetupWidget(this, false, false);
        mBleHintDialog.setTitle("提示");
        mBleHintDialog.setContent("使用设备监测需要打开蓝牙，请在系统设置中开启蓝牙权限");
        mBleHintDialog.setCancelText("取消");
        mBleHintDialog.setConfirmText("开启");
        mBleHintDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                mBleHintDialog.dismiss();
                finish();
            }

            @Override
            public void onClickConfirm() {
                // onActivityResult re-runs checkPermission for
                // BluetoothManager.REQUEST_OPEN_BLUETOOTH, so the flow resumes from here.
                BluetoothManager.openBluetoothToggle(DeviceBloodAlicnInspectionActivity.this);
                mBleHintDialog.dismiss();
            }
        });

        mChoiceBleDialog = new ChoiceBleDialogHelper(this, false, false);
        mChoiceBleDialog.setDeviceType(ChoiceBleDialogHelper.BloodInspectType.BLOOD_PRESSURE);
        mChoiceBleDialog.setListener(new ChoiceBleDialogHelper.ICallBackListener() {
            @Override
            public void clickClose() {
            }

            @Override
            public void selectEcgDevice(BluetoothDevice bluetoothDevice) {
                // A device that is not in the scan map is ignored.
                BleDevice device = mScanDevices.get(bluetoothDevice.getAddress());
                if (device == null) {
                    return;
                }
                mTargetBle = device;
                // Cancelling the countdown keeps its onFinish from switching to the timeout state
                // while connecting. The scan stops before the connection starts.
                mCountDownTimer.cancel();
                BleManager.getInstance().cancelScan();
                viewDataBinding.deviceTvDeviceSn.setText(device.getName());
                viewDataBinding.deviceTvDeviceName.setText("血压计");
                startConnect();
            }
        });
    }

    public void checkPermission() {
        if (!BluetoothManager.isBluetoothEnable()) {
            mBleHintDialog.show();
            viewDataBinding.deviceTvBluetoothStatus.setText("蓝牙未开启");
            viewDataBinding.deviceTvScanState.setText("请开启蓝牙");
        } else {
            viewDataBinding.deviceTvBluetoothStatus.setText("蓝牙已开启");
            // From API 31 (Android 12) Bluetooth scanning and connecting need their own runtime
            // permissions. The contains check stops them from being added again on later checks,
            // since the list is static.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !permissions.contains("android.permission.BLUETOOTH_CONNECT")) {
                permissions.add("android.permission.BLUETOOTH_SCAN");
                permissions.add("android.permission.BLUETOOTH_CONNECT");
            }
            // Granted goes to scanning. Denied shows a dialog that leads to the app's system
            // settings page.
            PermissionGrantUtil.getInstance().permissionBluetooth(this, permissions.toArray(new String[permissions.size()]), new PermissionGrantUtil.IPermissionListener() {
                @Override
                public void resultStatus(boolean isTrue) {
                    if (isTrue) {
                        beginScanBluetooth();
                    } else {
                        showBluetoothPermissionDialog();
                    }
                }
            });
        }
    }

    private void showBluetoothPermissionDialog() {
        CommonSetupWidget dialogUtil = new CommonSetupWidget(this, false, false);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("蓝牙权限被拒绝，功能无法正常使用");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("设置");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
                finish();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                // On return from settings, onActivityResult checks again only when the result is
                // RESULT_CANCELED.
                startActivityForResult(intent, REQUEST_PERMISSION_RUNTIME_CODE);
            }
        });
        dialogUtil.show();
    }

    private void beginScanBluetooth() {
        // The countdown starts with the scan. Its timeout only changes the texts and enables
        // retry.
        startCountDownTimer();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    viewDataBinding.deviceTvScanState.setText("蓝牙异常");
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Blood-pressure monitors advertise names "BP…" longer than 5 characters.
                String name = bleDevice.getName();
                // For example, "BP1234" (6 characters) is kept and "BP12" is skipped. Unnamed
                // devices are skipped too.
                if (!TextUtils.isEmpty(name) && name.startsWith("BP") && name.length() > 5) {
                    mScanDevices.put(bleDevice.getMac(), bleDevice);
                    mChoiceBleDialog.addScanBle(bleDevice.getDevice());
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    private void startCountDownTimer() {
        viewDataBinding.deviceTvScanState.setText("搜索设备中");
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(mScanTimeout, mScanIntervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. At 9 500 ms this shows "9s". Under 1 000 ms it
                // computes 0 and leaves the text unchanged.
                int time = (int) (millisUntilFinished / mScanIntervalTime);
                if (time >= 1) {
                    viewDataBinding.deviceTvState.setText(time + "s");
                }
            }

            @Override
            public void onFinish() {
                // This enables the retry tap in onClick.
                isScanTimeOut = true;
                viewDataBinding.deviceTvState.setText("重试");
                viewDataBinding.deviceTvScanState.setText("搜索设备超时");
            }
        };
        mCountDownTimer.start();
    }

    private void startConnect() {
        // The board shows the loading animation, which only starts moving once the connection
        // succeeds.
        viewDataBinding.deviceIvDigitBoard.setImageDrawable(frameDrawable);
        viewDataBinding.deviceTvScanState.setText("设备连接中");
        viewDataBinding.deviceTvState.setText("请稍后");
        BleManager.getInstance().connect(mTargetBle, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Logger.i("onConnectFail:" + exception);
                // The timeout flag is reused so that tapping retry scans again after a failed
                // connection.
                isScanTimeOut = true;
                viewDataBinding.deviceTvScanState.setText("设备连接失败");
                viewDataBinding.deviceTvState.setText("重试");
                stopBoard();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                viewDataBinding.deviceTvScanState.setText("监测血压中");
                viewDataBinding.deviceTvState.setText("监测中");
                frameDrawable.start();
                // Measurement packets now arrive in mNotifyCallback.onCharacteristicChanged.
                BleManager.getInstance().notify(bleDevice, UUID_SERVICE, UUID_NOTIFY, mNotifyCallback);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // The message is shown only for a drop the app did not ask for, before a reading.
                // The disconnect from releaseBle is an active one. The board is reset in every
                // case.
                if (!isFinish && !isActiveDisConnected) {
                    viewDataBinding.deviceTvScanState.setText("设备断开连接");
                    viewDataBinding.deviceTvState.setText("监测失败");
                }
                stopBoard();
            }
        });
    }

    private final BleNotifyCallback mNotifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            viewDataBinding.deviceTvScanState.setText("仪器错误");
            viewDataBinding.deviceTvState.setText("血压监测失败");
            stopBoard();
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Only the full result packet is a reading; the shorter ones report the cuff while it inflates.
            if (isFinish || !BleParaseUtil.isRelaxValid(data)) {
                return;
            }
            DeviceInspectResultBean deviceInspectResultBean = BleParaseUtil.HexConverToString(data);
            // A packet that parses to no result is skipped, and the screen waits for the next one.
            if (deviceInspectResultBean.getResult() == null) {
                return;
            }
            Logger.i("血压结果：" + JsonUtils.serialize(deviceInspectResultBean));
            deviceInspectResultBean.setType("bloodPressure");
            // The flag is set before the upload, so packets arriving meanwhile are dropped.
            isFinish = true;
            stopBoard();
            viewDataBinding.deviceTvScanState.setText("监测结束");
            viewDataBinding.deviceTvState.setText("监测结束");
            Map<String, String> map = new HashMap<>();
            map.put("userId", patientUserId);
            map.put("name", mTargetBle.getName());
            map.put("equipmentResourceType", EquipmentResourceType.BLUE_TOOTH.getIndex());
            map.put("shrinkHighPressure", deviceInspectResultBean.getResult().getBloodMeasureHigh().getValue());
            map.put("diastoleLowPressure", deviceInspectResultBean.getResult().getBloodMeasureLow().getValue());
            // Epoch milliseconds minus 5 000, sent as a decimal string.
            map.put("inspectionTime", "" + (System.currentTimeMillis() - 5000));
            // On success of the upload, onHttpBloodPressureResultSuccess is expected to open the
            // result screen.
            viewModel.createInspectBloodResult(deviceInspectResultBean, map);
        }
    };

    private void stopBoard() {
        frameDrawable.stop();
        // The static board image replaces the animation on every stop: failure, disconnect or
        // finished reading.
        viewDataBinding.deviceIvDigitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
    }

    @Override
    public void onHttpBloodPressureResultSuccess(Object tag, DeviceBloodPressureResultBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("patientUserId", patientUserId);
        // The tag is passed to the result screen as JSON in the "bloodResult" extra, with the
        // patient id.
        bundle.putString("bloodResult", JsonUtils.serialize(tag));
        skipActivity(DeviceBloodInspectionResultActivity.class, bundle);
        // finish also runs releaseBle, which disconnects the monitor.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing while a scan or connection is running. A retry first empties the scan
        // map so only fresh sightings can be picked.
        if (view.getId() == R.id.device_tv_state && isScanTimeOut) {
            isScanTimeOut = false;
            mScanDevices.clear();
            beginScanBluetooth();
        }
    }

    @Override
    protected void onClickRetryButton() {
    }

    @Override
    public void onLoadMoreFailure(String errorMessage) {
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the enable-Bluetooth screen the whole check runs again, and shows the hint again
        // if Bluetooth is still off.
        if (requestCode == BluetoothManager.REQUEST_OPEN_BLUETOOTH) {
            checkPermission();
        } else if (requestCode == REQUEST_PERMISSION_RUNTIME_CODE && resultCode == RESULT_CANCELED) {
            checkPermission();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The BLE resources are released as soon as the screen starts finishing, not only when it
        // is destroyed.
        releaseBle();
    }

    /** Stops the scan, the connection and the countdown; finish and onDestroy both call it. */
    private void releaseBle() {
        BleManager.getInstance().cancelScan();
        // Calling disconnect here makes the later onDisConnected an active disconnect, so no
        // failure message is shown.
        if (mTargetBle != null) {
            BleManager.getInstance().disconnect(mTargetBle);
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Clearing the field makes the second call, from onDestroy, skip the cancel.
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // This also covers a screen destroyed without finish, for example by the system.
        releaseBle();
        super.onDestroy();
        // The keep-screen-on flag set in onCreate is cleared here.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
