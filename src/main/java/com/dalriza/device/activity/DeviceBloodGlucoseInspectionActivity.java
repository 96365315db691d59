/*
 * Runs a Bluetooth blood-pressure or blood-glucose measurement screen, with the mode chosen by the
 * injected deviceSnType ("0" for pressure, "1" for glucose). initView sets up the toolbar and
 * widgets, then checks Bluetooth and permissions before scanning through MulticriteriaSDKManager
 * under a 10-second countdown. Scan hits whose names match fill ChoiceBleDialogHelper. The user's
 * pick cancels the timer, authorises the meter if needed and connects. A reading with code "04"
 * becomes an upload map for the ViewModel, and the success callbacks open
 * DeviceBloodInspectionResultActivity. finish stops the animation, disconnects the SDK devices and
 * cancels the timer.
 */
package com.dalriza.device.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.BluetoothManager;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PermissionGrantUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.BloodGlucoseDeviceSn;
import com.dalriza.device.bean.DeviceBloodGlucoseResultBean;
import com.dalriza.device.bean.DeviceBloodPressureResultBean;
import com.dalriza.device.bean.DeviceInspectResultBean;
import com.dalriza.device.databinding.DeviceActivityBloodInspectBinding;
import com.dalriza.device.dialog.ChoiceBleDialogHelper;
import com.dalriza.device.mvvmview.IDeviceBloodGlucoseInspectView;
import com.dalriza.device.mvvmviewmodel.DeviceBloodGlucoseInspectViewModel;
import com.orhanobut.logger.Logger;
import com.sinocare.multicriteriasdk.MulticriteriaSDKManager;
import com.sinocare.multicriteriasdk.ScanCallBack;
import com.sinocare.multicriteriasdk.SnCallBack;
import com.sinocare.multicriteriasdk.bean.BaseDetectionData;
import com.sinocare.multicriteriasdk.entity.BoothDeviceConnectState;
import com.sinocare.multicriteriasdk.entity.DeviceDetectionState;
import com.sinocare.multicriteriasdk.entity.SNDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *    desc   : 血糖检测界面
 */
@Route(path = "/device/bloodInspection")
public class DeviceBloodGlucoseInspectionActivity extends MvvmBaseActivity<DeviceActivityBloodInspectBinding, DeviceBloodGlucoseInspectViewModel> implements IDeviceBloodGlucoseInspectView, View.OnClickListener {

    /**
     * Static, so every instance of this screen shares it; checkPermission may append
     * BLUETOOTH_CONNECT, and the contains check there stops repeated calls from adding it twice.
     */
    private static ArrayList<String> permissions = new ArrayList<String>();

    static {
        permissions.add("android.permission.BLUETOOTH");
        permissions.add("android.permission.BLUETOOTH_ADMIN");
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");

    }

    String patientUserId = "";
    String deviceSn = "";
    String avatarUrl = "";
    String patientUserName = "";

    /**
     * Selects the measurement mode: "0" means blood pressure and "1" blood glucose; any other
     * value leaves mBloodInspectType null and makes matchBloodDevice reject every device.
     */
    String deviceSnType = "-1";

    /**
     * Sent as detectType in the glucose upload and set on the result bean; RANDOM's index is only
     * the value held before injection runs.
     */
    String inspetType = GlucoseDetectType.RANDOM.getIndex();


    /**
     * Recreated by each startCountDownTimer call, cancelled when a device is picked, and nulled in
     * finish.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Scan window in milliseconds (10 s), counted down in steps of mScanIntervalTime.
     */
    private final int mScanTimeout = 10000;

    private final int mScanIntervalTime = 1000;

    /**
     * Set when the countdown ends; retryScan restarts scanning only while it is true, then clears
     * it.
     */
    private boolean isScanTimeOut = false;

    /**
     * Set once a reading has arrived, so the DISCONNECTED handler that follows keeps the end
     * labels instead of showing a failure.
     */
    private boolean isFinish = false;

    /**
     * Serves as both the countdown label and the retry button: onClick sends taps on it to
     * retryScan.
     */
    private TextView device_tv_state;

    private TextView device_tv_scanState;
    private TextView device_tv_bluetoothStatus;
    private TextView device_tv_deviceSn;
    private TextView device_tv_deviceName;

    private ImageView device_iv_digitBoard;

    /**
     * Loading animation from initWidget; startConnect puts it on device_iv_digitBoard, connection
     * and selection start it, and the result, disconnect, error, shutdown and finish paths stop
     * it.
     */
    private AnimationDrawable frameDrawable;

    //监测设备
    private final List<SNDevice> mSnDevices = new ArrayList<>();

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while a measurement runs; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fills deviceSnType and the other extras through the generated injector; initTopBar and
        // matchBloodDevice read deviceSnType, so they depend on this having run first.
        ARouter.getInstance().inject(this);
        ((ImmersionBar.with(this).statusBarDarkFont(true))).navigationBarDarkIcon(true).init();
    }

    @Override
    protected DeviceBloodGlucoseInspectViewModel getViewModel() {
        // ViewModelProviders scopes the ViewModel to this activity, so it survives configuration
        // changes.
        return ViewModelProviders.of(this).get(DeviceBloodGlucoseInspectViewModel.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_blood_inspect;
    }

    @Override
    protected void initView() {
        // Order matters: initTopBar sets mBloodInspectType before initWidget hands it to the
        // device dialog, and initWidget creates the text views and mBleHintDialog that
        // checkPermission uses.
        initTopBar();
        initWidget();
        checkPermission();
        viewModel.initModel();
    }


    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {

            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });

        // Type "0" shows the prompt and selects the pressure dialog; type "1" swaps in the glucose
        // background and prompt text; other types change nothing here.
        if (deviceSnType.equals("0")) {
            viewDataBinding.deviceTvPromptAction.setVisibility(View.VISIBLE);
            mBloodInspectType = ChoiceBleDialogHelper.BloodInspectType.BLOOD_PRESSURE;
        } else if (deviceSnType.equals("1")) {
            mBloodInspectType = ChoiceBleDialogHelper.BloodInspectType.BLOOD_GLUCOSE;
            viewDataBinding.deviceIvInspectBg.setImageResource(R.mipmap.device_ic_blood_sugar_bg);
            viewDataBinding.deviceTvPromptAction.setText("根据图片所示将试纸插入血糖仪采血后进行测");
        }
    }

    /**
     * Built in initBleHitDialog and shown by checkPermission when the adapter is off.
     */
    private CommonSetupWidget mBleHintDialog;

    /**
     * Lists scan hits that pass matchBloodDevice and reports the user's pick to selectEcgDevice.
     */
    private ChoiceBleDialogHelper mChoiceBleDialog;

    private ChoiceBleDialogHelper.BloodInspectType mBloodInspectType;

    /**
     * The device the user picked; startConnect uses its name to choose the SDK device type and its
     * address as the MAC, and its name goes into the upload map.
     */
    private BluetoothDevice mTargetBle;

    /**
     * 检查蓝牙权限
     */
    public void checkPermission() {
        // With Bluetooth off, no permission request is made; scanning then waits for
        // onActivityResult to find the adapter enabled.
        if (!BluetoothManager.isBluetoothEnable()) {
            mBleHintDialog.show();
            device_tv_bluetoothStatus.setText("蓝牙未开启");
            device_tv_scanState.setText("请开启蓝牙");
        } else {
            device_tv_bluetoothStatus.setText("蓝牙已开启");
            // Android 12 and later require BLUETOOTH_CONNECT at runtime, so it joins the request
            // list only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && !permissions.contains("android.permission.BLUETOOTH_CONNECT")) {
                permissions.add("android.permission.BLUETOOTH_CONNECT");
            }
            // A grant starts the scan directly; a denial offers the app settings screen instead.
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

    /**
     * onActivityResult matches this code to recognise the return from the app details settings
     * screen.
     */
    public int REQUEST_PERMISSION_RUNTIME_CODE = 4387;

    /**
     * Cancel closes the screen; Settings opens this app's details page, and coming back from it
     * runs checkPermission again through onActivityResult.
     */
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
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_PERMISSION_RUNTIME_CODE);
            }
        });
        dialogUtil.show();
    }


    private void beginScanBluetooth() {
        // The SDK is initialised with the application context on every scan start, retries
        // included.
        MulticriteriaSDKManager.init(BaseApplication.mApplication);
        // The countdown runs separately from the scan: on expiry only the labels and isScanTimeOut
        // change, and the scan is stopped only by selectEcgDevice or retryScan.
        startCountDownTimer();
        //开始扫描蓝牙
        MulticriteriaSDKManager.scanDevice(DeviceBloodGlucoseInspectionActivity.this, "", true, 100, new ScanCallBack() {
            @Override
            public void getData(BluetoothDevice bleDevice, byte[] bytes) {

            }

            @Override
            public void complete() {

            }

            @Override
            public void getScanResult(BluetoothDevice bleDevice) {

                Logger.i(bleDevice.toString());
                // The empty-name check also rejects null names before matchBloodDevice calls
                // startsWith on them; only devices that match reach the selection dialog.
                if (!TextUtils.isEmpty(bleDevice.getName()) && matchBloodDevice(bleDevice)) {
                    Logger.i("匹配");
                    mChoiceBleDialog.addScanBle(bleDevice);
                } else {
                    Logger.i("不匹配");
                }
            }
        });
    }

    private void startCountDownTimer() {
        device_tv_scanState.setText("搜索设备中");
        // Cancelling any running timer first keeps two countdowns from writing the same labels
        // after a retry.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(mScanTimeout, mScanIntervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds left, e.g. 9987 ms shows "9s"; a tick under
                // 1000 ms yields 0 and is skipped, so the label never shows "0s".
                int time = (int) (millisUntilFinished / mScanIntervalTime);
                if (time >= 1) {
                    device_tv_state.setText(time + "s");
                }
            }

            @Override
            public void onFinish() {
                // Marks the scan as timed out, so a tap on device_tv_state, which now shows the
                // retry text, can restart scanning.
                isScanTimeOut = true;
                device_tv_state.setText("重试");
                device_tv_scanState.setText("搜索设备超时");
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 通过名称确定设备类型
     */
    private boolean matchBloodDevice(BluetoothDevice device) {
        String name = device.getName();
        boolean isCanConnect = false;
        // Pressure mode accepts names that start with "BP" and are longer than five characters, so
        // "BP1234" passes and "BP123" fails; glucose mode uses the same length rule with "BDE" or
        // "SN-4Y" prefixes, so a bare "SN-4Y" is rejected.
        if (deviceSnType.equals("0")) {
            if (name.startsWith("BP")) {
                if(name.length() > 5) {
                    isCanConnect = true;
                }
            }
            return isCanConnect;
        }else if(deviceSnType.equals("1")){
            if ((name.startsWith("BDE") || name.startsWith("SN-4Y"))){
                if(name.length() > 5) {
                    isCanConnect = true;
                }
            }
            return isCanConnect;
        }
        return isCanConnect;

    }

    private void startConnect() {
        // Blocks a connect attempt before the user has picked a device.
        if (mTargetBle == null) {
            ToastUtil.showToast("请选择设备");
            return;
        }
        // Names starting with "SN" map to the ZHIZHEN type and all others to UG11, e.g.
        // "SN-4Y0001" gives ZHIZHEN while "BDE123" or "BP1234" give UG11; the picked address is
        // then set as the MAC.
        SNDevice snDevice = BloodGlucoseDeviceSn.Companion.getSnDevice(mTargetBle.getName().startsWith("SN") ? BloodGlucoseDeviceSn.DeviceType.ZHIZHEN : BloodGlucoseDeviceSn.DeviceType.UG11);
        snDevice.setMac(mTargetBle.getAddress());
        Logger.i("targetDevice:" + snDevice.toString());
        //使用帧动画
        device_iv_digitBoard.setImageDrawable(frameDrawable);
        // mSnDevices holds the devices handed to the SDK; finish disconnects and clears everything
        // in it.
        mSnDevices.add(snDevice);
        device_tv_scanState.setText("设备连接中");
        device_tv_state.setText("请稍后");
        MulticriteriaSDKManager.startConnect(mSnDevices, false, new SnCallBack() {
            @Override
            public void onDataComing(SNDevice device, BaseDetectionData baseDetectionData) {
                Logger.i("血糖结果：" + baseDetectionData.toString());
                if(baseDetectionData != null) {
                    // Only code "04" counts as a finished reading; its data string is deserialised
                    // from JSON into DeviceInspectResultBean.
                    if (baseDetectionData.code.equals("04")) {
                        DeviceInspectResultBean deviceInspectResultBean = JsonUtils.deserialize(baseDetectionData.data, DeviceInspectResultBean.class);
                        Logger.i("血压结果：" + deviceInspectResultBean.toString());
                        frameDrawable.stop();
                        if(deviceSnType.equals("0")) {
                            // isFinish is set before the upload so that the disconnect that
                            // follows keeps the end labels.
                            isFinish = true;
                            device_tv_scanState.setText("监测结束");
                            device_tv_state.setText("监测结束");
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", patientUserId);
                            map.put("name", mTargetBle.getName());
                            map.put("equipmentResourceType", EquipmentResourceType.BLUE_TOOTH.getIndex());
                            // Systolic and diastolic values are copied as strings straight from
                            // the result bean.
                            map.put("shrinkHighPressure", deviceInspectResultBean.getResult().getBloodMeasureHigh().getValue());
                            map.put("diastoleLowPressure", deviceInspectResultBean.getResult().getBloodMeasureLow().getValue());
                            // The timestamp is the current epoch milliseconds minus 5000, e.g. a
                            // current time of 1000000 is sent as "995000".
                            map.put("inspectionTime", "" + (System.currentTimeMillis() - 5000));
                            viewModel.createInspectBloodResult(deviceInspectResultBean, map);
                        }else if(deviceSnType.equals("1")) {
                                isFinish = true;
                                device_tv_scanState.setText("监测结束");
                                device_tv_state.setText("监测结束");
                                // The glucose bean is tagged with inspetType, which is also sent
                                // as detectType alongside the GLU value.
                                deviceInspectResultBean.setGlucoseDetectType(inspetType);
                            device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                            Map<String, String> map = new HashMap<>();
                                map.put("userId", patientUserId);
                                map.put("name", mTargetBle.getName());
                                map.put("equipmentResourceType", EquipmentResourceType.BLUE_TOOTH.getIndex());
                            map.put("detectType", inspetType);
                            map.put("glucoseScore", "" + deviceInspectResultBean.getResult().getGLU().getValue());
                                map.put("inspectionTime", "" + (System.currentTimeMillis()-5000));
                                viewModel.createInspectBloodGlucoseResult(deviceInspectResultBean,map );
                        }
                    }
                }
            }

            @Override
            public void onDeviceStateChange(SNDevice device, BoothDeviceConnectState boothDeviceConnectState) {
                Logger.i("onDeviceStateChange:" + boothDeviceConnectState.getmState());
                // Other states only log.
                switch (boothDeviceConnectState.getmState()) {
                    // A successful connection starts the loading animation and switches both
                    // labels to the measuring text.
                    case BoothDeviceConnectState.DEVICE_STATE_CONNECTED://连接成功
                        device_tv_scanState.setText("监测血糖中");
                        device_tv_state.setText("监测中");
                        frameDrawable.start();
                        break;
                    case BoothDeviceConnectState.DEVICE_STATE_DISCONNECTED://断开连接
                        // After a completed reading, isFinish keeps the end labels; otherwise a
                        // disconnect is shown as a failed measurement.
                        if(!isFinish){
                            device_tv_scanState.setText("设备断开连接");
                            device_tv_state.setText("监测失败");
                        }
                        frameDrawable.stop();
                        // Every disconnect replaces the animation with the static board image.
                        device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                        break;
                }
            }

            @Override
            public void onDetectionStateChange(SNDevice device, DeviceDetectionState deviceDetectionState) {
                Logger.i("onDetectionStateChange:" + deviceDetectionState.getStatus());
                switch (deviceDetectionState.getStatus()) {
                    // Device errors and shutdowns both stop the animation and restore the static
                    // board; they differ only in the scan-state label.
                    case STATE_DEVICE_ERROR://设备内部错误
                        device_tv_state.setText("血糖监测失败");
                        device_tv_scanState.setText("仪器错误");
                        frameDrawable.stop();
                        device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);

                        break;
                    case STATE_SHUTDOWN://设备关机
                        device_tv_state.setText("血糖监测失败");
                        device_tv_scanState.setText("设备关机");
                        frameDrawable.stop();
                        device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                        break;
                }
            }
        });

        MulticriteriaSDKManager.onResume();

    }

    private void initWidget() {
        device_tv_state = findViewById(R.id.device_tv_state);
        device_tv_scanState = findViewById(R.id.device_tv_scanState);
        device_tv_bluetoothStatus = findViewById(R.id.device_tv_bluetoothStatus);
        device_iv_digitBoard = findViewById(R.id.device_iv_digitBoard);
        device_tv_deviceSn = findViewById(R.id.device_tv_deviceSn);
        device_tv_deviceName = findViewById(R.id.device_tv_deviceName);

        device_tv_state.setOnClickListener(this);
        // The animation is loaded once here and reused by every connect attempt on this screen.
        frameDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_loading_ble);
        // initBleHitDialog reads mBloodInspectType, so initTopBar must already have run.
        initBleHitDialog();
    }


    private void initBleHitDialog() {
        mBleHintDialog = new CommonSetupWidget(this, false, false);
        mBleHintDialog.setTitle("提示");
        mBleHintDialog.setContent("使用设备监测需要打开蓝牙，请在系统设置中开启蓝牙权限");
        mBleHintDialog.setCancelText("取消");
        mBleHintDialog.setConfirmText("开启");
        mBleHintDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                // Cancel ends the screen; Confirm asks the system to enable Bluetooth, and
                // onActivityResult checks the outcome against REQUEST_OPEN_BLUETOOTH.
                mBleHintDialog.dismiss();
                finish();
            }

            @Override
            public void onClickConfirm() {
                BluetoothManager.openBluetoothToggle(DeviceBloodGlucoseInspectionActivity.this);
                mBleHintDialog.dismiss();
            }
        });

        mChoiceBleDialog = new ChoiceBleDialogHelper(this, false, false);
        mChoiceBleDialog.setDeviceType(mBloodInspectType);
        mChoiceBleDialog.setListener(new ChoiceBleDialogHelper.ICallBackListener() {

            @Override
            public void clickClose() {

            }

            @Override
            public void selectEcgDevice(BluetoothDevice bluetoothDevice) {
                mTargetBle = bluetoothDevice;
                device_tv_state.setText("请稍候");
                // Picking a device ends the scan phase: cancelling the timer stops the timeout
                // from setting isScanTimeOut or changing the labels during connection.
                mCountDownTimer.cancel();
                if(!TextUtils.isEmpty(bluetoothDevice.getName())){
                    device_tv_deviceSn.setText(bluetoothDevice.getName());
                }
                    if(deviceSnType.equals("0")) {
                        device_tv_deviceName.setText("血压计");
                    }else if(deviceSnType.equals("1")){
                        device_tv_deviceName.setText("血糖计");
                    }

                // When the meter is not yet authorised, initBloodGlucoseMeter runs first and
                // startConnect follows only from its auth callback; both callbacks are posted to
                // the UI thread because they touch views.
                if (BaseApplication.getInstance().isAuth) {
                    startConnect();
                } else {
                    BaseApplication.getInstance().initBloodGlucoseMeter(new BaseApplication.GlucoseListener() {

                        @Override
                        public void auth() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startConnect();
                                }
                            });
                        }

                        @Override
                        public void fail() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast("授权失败");
                                }
                            });

                        }
                    });
                }
                // The animation start and stopScan run straight after selection, whether the
                // connection began at once or still waits on authorisation.
                frameDrawable.start();
                MulticriteriaSDKManager.stopScan();
            }
        });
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
    public void onHttpBloodPressureResultSuccess(Object obj, DeviceBloodPressureResultBean deviceBloodPressureResultBean) {
        Logger.i("上报成功血压:" + obj.toString());
        // The upload response is serialised into the bloodResult extra for the result screen, and
        // this screen then closes, which also disconnects the device through finish.
        Bundle bundle = new Bundle();
        bundle.putString("patientUserId", patientUserId);
        bundle.putString("bloodResult", JsonUtils.serialize(obj));
        skipActivity(DeviceBloodInspectionResultActivity.class, bundle);
        finish();
    }

    @Override
    public void onHttpBloodGlucoseResultSuccess(Object obj, DeviceBloodGlucoseResultBean deviceBloodGlucoseResultBean) {
        Logger.i("上报成功血糖:" + obj.toString());
        // The same hand-off as the pressure case, with the glucose response passed as bloodResult.
        Bundle bundle = new Bundle();
        bundle.putString("patientUserId", patientUserId);
        bundle.putString("bloodResult", JsonUtils.serialize(obj));
        skipActivity(DeviceBloodInspectionResultActivity.class, bundle);
        finish();
    }

    /**
     * 重新扫描蓝牙设备
     */
    private void retryScan() {
        // Taps made while scanning or connecting are ignored; only a timed-out scan can be
        // restarted.
        if (isScanTimeOut) {
            isScanTimeOut = false;
            // The meter SDK's scan is stopped before a new one starts.
            MulticriteriaSDKManager.stopScan();
            beginScanBluetooth();
        }
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.device_tv_state) {//重试
            retryScan();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the keep-screen-on flag added in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void finish() {
        // Teardown lives in finish, so the toolbar back button, both dialog cancels and both
        // upload successes all stop the animation, disconnect the SDK devices, clear the list and
        // cancel the timer.
        super.finish();
        frameDrawable.stop();
        MulticriteriaSDKManager.disConectDevice(mSnDevices);
        mSnDevices.clear();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan starts only if Bluetooth is now enabled.
        if (requestCode == BluetoothManager.REQUEST_OPEN_BLUETOOTH) {
            if (BluetoothManager.isBluetoothEnable()) {
                beginScanBluetooth();
            }
        }
        if (requestCode == REQUEST_PERMISSION_RUNTIME_CODE) {
            // RESULT_CANCELED is the code returned on coming back from the settings screen.
            // Permissions are then checked again.
            if (resultCode == RESULT_CANCELED) {
                checkPermission();
            }
        }
    }
}
