/*
 * Drives the status panel for linking an ECG device. It checks that Bluetooth is on and
 * permissions are granted, gives the SDK a storage folder, then either scans with a 30-second
 * countdown or selects a preset device at once. Scan results fill a choice dialog, and a chosen
 * device stops the scan and timer and asks the listener for equipment state. The host reports
 * progress through connectUi, timeOut, showS, connectTimeOut and bleCheckFail, which update the
 * labels and the bluetoothStatus that the retry button uses to pick its next action. init must run
 * before the other methods, since they use the views, scanner and dialog it creates.
 */
package com.dalriza.device.ecg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.BluetoothManager;
import com.dalriza.base.utils.PermissionGrantUtil;
import com.dalriza.base.utils.StringAppUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.device.R;
import com.dalriza.device.bean.DevBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.dialog.ChoiceEcgDeviceDialogHelper;
import com.dalriza.device.evmelor.sdk.scan.DlqBluetoothDevice;
import com.dalriza.device.evmelor.sdk.scan.ScanDev;
import com.dalriza.device.evmelor.sdk.scan.ScanResultCallback;
import com.evmelor.ecg.sdk.ble.Utils;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

public class EcgStatusSub implements View.OnClickListener, ScanResultCallback {

    /**
     * Records which stage the panel has reached; onClick branches on it to decide what a retry
     * press does.
     */
    public enum BluetoothStatus {
        BLUETOOTH_STATUS_INIT, //蓝牙状态初始化
        BLUETOOTH_STATUS_CLOSE, //蓝牙未打开
        BLUETOOTH_SEARCHING_SUCCESS, //蓝牙搜索成功
        BLUETOOTH_SEARCHING_TIMEOUT, //蓝牙搜索中超时
        BLUETOOTH_LINK_DEVICE_TIMEOUT //蓝牙连接超时
    }

    /**
     * Shared by every instance. On Android 12 and later, checkPermission appends
     * BLUETOOTH_CONNECT, and the contains check keeps it from being added twice.
     */
    private static ArrayList<String> permissions = new ArrayList<>();
    static {
        permissions.add(Manifest.permission.BLUETOOTH);
        permissions.add(android.Manifest.permission.BLUETOOTH_ADMIN);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Hooks into the host. requestEquipmentBindInfo fires for each newly scanned device,
     * syncCanConnect when a chosen device is marked as not connectable, requestEquipmentState once
     * a target is chosen, and onClickEcgStart on retry after a link timeout.
     */
    public interface ICallbackListener {
        void requestEquipmentState();

        void requestEquipmentBindInfo(DevBean bean);

        void showDeviceSnNotMatch(); //当前连接的设备与要连接的设备不匹配

        void onClickEcgStart(); //用户主动要连接设备

        void syncCanConnect(DevBean bean); //同步该设备是否可以连接
    }

    public enum EcgMode {
        DAILY_MODE,  //日常
        HOUR24_MODE //24小时
    }

    public ICallbackListener mListener;

    private Activity mContext;

    private ImageView big_show;
    private TextView device_tv_bluetoothStatus; //是否连接蓝牙
    private TextView device_tv_deviceStatus; //当前心电设备状态
    private TextView device_tv_ecgDeviceNo; //心电设备设备号
    private TextView device_tv_ecgReTry; //重新连接

    private TextView device_tv_promptAction;  //提示操作

    private TextView device_tv_exception;

    private CountDownTimer mCountTimer;
    //自动连接的心电
    private String mDeviceSn;
    private String mDeviceMac;
    private String mPatientUserId;
    //搜索超时 定死30S
    private final long mSearchTimeout = 30 * 1000;
    //搜索时间还剩下可以loading 和刷新界面
    private final long mSearchDurationTime = 1000;
    //连接超时
    public static int mMaxTimeout = 30;
    /**
     * Starts at -1 so the first scanned device gets index 0; clearing the list on retry does not
     * reset it.
     */
    private int mCurrentIndex = -1;

    public ChoiceEcgDeviceDialogHelper mChoiceDeviceDialog;
    //扫描蓝牙
    private ScanDev mScanDev;

    public boolean isBluetoothOpen = false;
    /**
     * Once set, updateHttpEquipmentState stops auto-selecting the preset device; nothing here
     * clears it.
     */
    public boolean isAutoLinkEcg = false;

    public BluetoothStatus bluetoothStatus = BluetoothStatus.BLUETOOTH_STATUS_INIT;

    //最终连接的设备
    public DevBean mTargetDevBean;

    //请求权限返回code
    public int REQUEST_PERMISSION_RUNTIME_CODE = 4387;

    /**
     * Only stores the listener; views, scanner and dialog are created later in init.
     */
    public EcgStatusSub(ICallbackListener listener) {
        mListener = listener;
    }


    /**
     * Looks up the views, picks the image and prompt for the mode, wires the click handlers and
     * builds the device dialog. It ends by calling checkPermission, which starts the Bluetooth
     * flow.
     */
    public void init(View containerView, Activity activity,
                     EcgMode ecgMode,
                     String deviceSn,
                     String deviceMac,
                     String patientUserId) {
        mContext = activity;
        mDeviceSn = deviceSn;
        mDeviceMac = deviceMac;
        mPatientUserId = patientUserId;
        mScanDev = new ScanDev(this);

        big_show = containerView.findViewById(R.id.big_show);
        device_tv_bluetoothStatus = containerView.findViewById(R.id.device_tv_bluetoothStatus);
        device_tv_deviceStatus = containerView.findViewById(R.id.device_tv_deviceStatus);
        device_tv_ecgDeviceNo = containerView.findViewById(R.id.device_tv_ecgDeviceNo);
        device_tv_exception = containerView.findViewById(R.id.device_tv_ecg_exception_manual);

        device_tv_ecgReTry = containerView.findViewById(R.id.device_tv_ecgReTry);
        device_tv_promptAction = containerView.findViewById(R.id.device_tv_promptAction);

        if (ecgMode == EcgMode.DAILY_MODE) {
            big_show.setImageResource(com.dalriza.device.R.mipmap.device_pic_use_ecg);
            device_tv_promptAction.setText("请根据图片所示将手指按压在指定位置");
        } else {
            big_show.setImageResource(R.mipmap.device_pic_use_24_ecg);
            device_tv_promptAction.setText("请根据图片所示将设备固定在指定位置");
        }

        device_tv_ecgReTry.setOnClickListener(this);
        device_tv_bluetoothStatus.setOnClickListener(this);
        device_tv_deviceStatus.setOnClickListener(this);
        device_tv_exception.setOnClickListener(this);

        mChoiceDeviceDialog = new ChoiceEcgDeviceDialogHelper(mContext, false, false);
        mChoiceDeviceDialog.setListener(new ChoiceEcgDeviceDialogHelper.ICallBackListener() {

            @Override
            public void selectEcgDevice(DevBean devBean) {
                // A device the server marks as not connectable is passed to the listener to sync
                // its state instead of becoming the target.
                if (!devBean.getCanConnect()) {
                    mListener.syncCanConnect(devBean);
                } else {
                    choiceTargetDev(devBean);
                }
            }

            @Override
            public void clickClose() {
                // Closing the dialog ends the search and sets SEARCHING_TIMEOUT, so the next retry
                // press restarts the timer and the scan.
                mCountTimer.cancel();
                mScanDev.stopScan();

                device_tv_ecgReTry.setClickable(true); //可点击
                device_tv_ecgReTry.setText("重试");
                device_tv_deviceStatus.setText("搜索已停止");
                bluetoothStatus = BluetoothStatus.BLUETOOTH_SEARCHING_TIMEOUT;
            }
        });

        checkPermission();
    }


    private void showBluetoothOpenDialog() {

        // The cancel button, labelled as settings, opens the system Bluetooth settings for a
        // result, and the confirm button only closes the dialog.
        CommonSetupWidget dialogUtil = new CommonSetupWidget(mContext, false, false);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("监测需要开启蓝牙");
        dialogUtil.setCancelText("设置");
        dialogUtil.setConfirmText("关闭");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {

            @Override
            public void onClickCancel() {
                Intent enableBtIntent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                mContext.startActivityForResult(enableBtIntent, Constant.REQUEST_BLUETOOTH_TOGGLE_ACTION_CODE);
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
            }
        });
        dialogUtil.show();
    }

    //蓝牙权限
    private void showBluetoothPermissionDialog() {
        // Shown when permissions are refused. Confirm opens this app's details page for a result
        // with REQUEST_PERMISSION_RUNTIME_CODE so the user can grant them there.
        CommonSetupWidget dialogUtil = new CommonSetupWidget(mContext, false, false);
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
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                mContext.startActivityForResult(intent, REQUEST_PERMISSION_RUNTIME_CODE);
            }
        });
        dialogUtil.show();
    }


    /**
     * 扫描到蓝牙设备回调
     */
    @Override
    public boolean findEcgDevice(final DlqBluetoothDevice dev) {

        // A device lacking a name or MAC can be neither shown nor matched, so it is ignored.
        if (dev == null || TextUtils.isEmpty(dev.getName()) || TextUtils.isEmpty(dev.getMac())) {
            return false;
        }
        //是否已经存在
        boolean hasHad = false;
        // A device counts as already listed if its name equals a stored serial or its MAC matches,
        // because the scanned name is stored as the serial below.
        for (DevBean bean : mChoiceDeviceDialog.mAdapter.getData()) {
            if (dev.getName().equals(bean.getDeviceSn()) ||
                    dev.getMac().equals(bean.getMac())) {
                hasHad = true;
                break;
            }
        }
        if (hasHad) {
            return false;
        }

        // 新增 加入到弹框内部数据
        DevBean bean = new DevBean();
        bean.setDeviceSn(dev.getName());
        bean.setMac(dev.getMac());
        bean.setSyncStatus(DevBean.SyncStatus.BLUETOOTH_FIND);
        // Pre-increment, so indexes run 0, 1, 2 in discovery order.
        bean.setIndex(++mCurrentIndex);
        mChoiceDeviceDialog.mAdapter.addData(bean);

        // 同步服务权限列表 和绑定状态
        //展示dialog
        mListener.requestEquipmentBindInfo(bean);
        mChoiceDeviceDialog.show();
        // Every path in this callback returns false.
        return false;
    }



    /**
     * Used for a dialog choice, the direct-connect preset and the auto-select match. It cancels
     * mCountTimer, so beginTimerTask must already have run.
     */
    private void choiceTargetDev(DevBean devBean) {

        bluetoothStatus = BluetoothStatus.BLUETOOTH_SEARCHING_SUCCESS;

        mTargetDevBean = devBean;
        mTargetDevBean.setSyncStatus(DevBean.SyncStatus.FETCHING);
        mCountTimer.cancel();
        mScanDev.stopScan();

        mListener.requestEquipmentState();

        device_tv_deviceStatus.setText("设备连接中");

        if (!TextUtils.isEmpty(devBean.getDeviceSn())) {
            device_tv_ecgDeviceNo.setVisibility(View.VISIBLE); //设备sn
            device_tv_ecgDeviceNo.setText("设备号：" + devBean.getDeviceSn());
        }
    }

    /**
     * If Bluetooth is off, it only shows the open dialog, and a later retry or activity result
     * must continue the flow. Otherwise it requests the permissions and, on a grant, hands the SDK
     * a freshly made folder before beginBluetooth.
     */
    public void checkPermission() {
        //蓝牙开关没有打开
        if (!BluetoothManager.isBluetoothEnable()) {
            isBluetoothOpen = false;
            showBluetoothOpenDialog();
        } else {
            //是否有蓝牙权限
            isBluetoothOpen = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && !permissions.contains(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                permissions.add(android.Manifest.permission.BLUETOOTH_CONNECT);
            }

            PermissionGrantUtil.getInstance().permissionBluetooth(mContext, permissions.toArray(new String[permissions.size()]), new PermissionGrantUtil.IPermissionListener() {
                @Override
                public void resultStatus(boolean result) {
                    if (result) {

                        // The folder name is six random characters under the app root, so each
                        // grant points the SDK at a new folder; if mkdirs fails, a toast is shown
                        // and the flow stops there.
                        File dir = new File(AppUtils.adjustAppVersionRootDir(), StringAppUtils.getRandomString(6));
                        if (!dir.exists()) {
                            if (!dir.mkdirs()) {
                                ToastUtil.showToast("创建本地存储数据文件夹失败");
                                return;
                            }
                        }

                        EcgSdk.Companion.getInstance().initRoot(dir);
                        beginBluetooth();

                    } else {
                        showBluetoothPermissionDialog();
                    }
                }
            });
        }
    }

    //打开蓝牙后 连接搜索
    public void beginBluetooth() {

        // Without a usable BLE check, the status becomes STATUS_CLOSE, so a retry press calls this
        // method again.
        if (Utils.INSTANCE.checkBle(mContext)) {

            bluetoothStatus = BluetoothStatus.BLUETOOTH_STATUS_INIT;

            device_tv_ecgReTry.setClickable(false); //不可点击
            device_tv_bluetoothStatus.setText("蓝牙已开启");
            device_tv_deviceStatus.setVisibility(View.VISIBLE); //设备状态
            device_tv_deviceStatus.setText("搜索设备中");
            // The timer is created before the direct-connect branch because choiceTargetDev
            // cancels it.
            beginTimerTask();
            // Only when both a preset MAC and serial are present is the scan skipped and the
            // device selected directly.
            if (TextUtils.isEmpty(mDeviceMac) || TextUtils.isEmpty(mDeviceSn)) {
                mScanDev.startScan();
            } else {
                //直接连接
                DevBean bean = new DevBean();
                bean.setDeviceSn(mDeviceSn);
                bean.setMac(mDeviceMac);
                choiceTargetDev(bean);
            }
        } else {
            device_tv_bluetoothStatus.setText("蓝牙未开启");
            bluetoothStatus = BluetoothStatus.BLUETOOTH_STATUS_CLOSE;
        }
    }

    private void beginTimerTask() {

        device_tv_ecgReTry.setClickable(false); //不可点击
        // Each call builds a new 30-second timer that ticks once a second, and stores it in the
        // field used by cancel and restart.
        mCountTimer = new CountDownTimer(mSearchTimeout, mSearchDurationTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown truncated, so 29,500 ms left shows "29s", and a tick
                // with under 1,000 ms left goes to the timeout path.
                int timeout = (int) (millisUntilFinished / 1000);
                if (timeout <= 0) {
                    searchDeviceTimeout();
                } else {
                    device_tv_ecgReTry.setText(timeout + "s");
                }
            }

            @Override
            public void onFinish() {
                searchDeviceTimeout();
            }
        };
        mCountTimer.start();
    }

    /**
     * Requires that beginTimerTask has already created the timer.
     */
    public void stopCountDownTimer() {
        mCountTimer.cancel();
    }

    /**
     * Ends a search: it enables retry, shows the link to the exception help, closes the dialog and
     * stops the scan. SEARCHING_TIMEOUT makes the next retry search again.
     */
    private void searchDeviceTimeout() {

        device_tv_ecgReTry.setClickable(true); //可点击
        device_tv_ecgReTry.setText("重试");
        device_tv_deviceStatus.setText("搜索设备超时");
        device_tv_exception.setVisibility(View.VISIBLE); //设备异常
        bluetoothStatus = BluetoothStatus.BLUETOOTH_SEARCHING_TIMEOUT;

        mChoiceDeviceDialog.dismiss();
        mScanDev.stopScan();
    }

    public void connectUi() {
        device_tv_deviceStatus.setText("设备连接中");
        device_tv_ecgReTry.setText("请稍候");
        device_tv_ecgReTry.setVisibility(View.VISIBLE);
    }

    public void connectOk() {

    }

    /**
     * LINK_DEVICE_TIMEOUT makes the next retry press ask the listener to start the connection
     * again.
     */
    public void connectTimeOut() {
        device_tv_deviceStatus.setText("连接设备超时");
        device_tv_ecgReTry.setText("重试");
        device_tv_ecgReTry.setClickable(true); //可点击
        bluetoothStatus = BluetoothStatus.BLUETOOTH_LINK_DEVICE_TIMEOUT;
    }

    /**
     * Sets SEARCHING_TIMEOUT rather than a link state, so retry rescans instead of reconnecting.
     */
    public void bleCheckFail() {
        device_tv_deviceStatus.setText("连接设备超时");
        device_tv_ecgReTry.setText("蓝牙异常");
        device_tv_ecgReTry.setClickable(true); //可点击
        bluetoothStatus = BluetoothStatus.BLUETOOTH_SEARCHING_TIMEOUT;
    }

    public void timeOut(int times) {
        Logger.i("设备timeOut:" + times);
        device_tv_deviceStatus.setText("设备连接中");
        // Shows the distance from mMaxTimeout, so times 12 shows "18s" and times 35 shows "5s",
        // because of the absolute value.
        device_tv_ecgReTry.setText(Math.abs(mMaxTimeout - times) + "s");
        device_tv_ecgReTry.setVisibility(View.VISIBLE);
    }


    public void showS(int seq) {
        Logger.i("设备准备中:" + seq);
        // Counts down from 4 and stops at 0. For example, seq=1 shows "3s", and seq of 4 or more
        // shows "0s".
        int left = 4 - seq;
        left = left <= 0 ? 0 : left;
        device_tv_deviceStatus.setText("设备准备中");
        device_tv_ecgReTry.setText(left + "s");
        device_tv_ecgReTry.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the server state to the matching dialog row. If a preset serial and patient id exist
     * and no auto-select has happened yet, a row with the preset serial becomes the target.
     */
    public void updateHttpEquipmentState(DeviceEquipmentHttpStateBean bean) {
        mChoiceDeviceDialog.mAdapter.updateViewItem(bean);

        //选中指定设备 自动连接逻辑
        if (!TextUtils.isEmpty(mDeviceSn) && !TextUtils.isEmpty(mPatientUserId) && !isAutoLinkEcg) {
            for (DevBean b : mChoiceDeviceDialog.mAdapter.getData()) {
                if (!TextUtils.isEmpty(b.getDeviceSn()) && b.getDeviceSn().equals(mDeviceSn)) {
                    isAutoLinkEcg = true;
                    choiceTargetDev(b);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The list is emptied first so a fresh scan does not treat earlier devices as already
        // listed.
        if (view.getId() == R.id.device_tv_ecgReTry) { //重试 也是状态
            //每次重试前 列表需要清空
            mChoiceDeviceDialog.mAdapter.setNewData(new ArrayList<DevBean>());
            device_tv_exception.setVisibility(View.GONE); //隐藏 设备异常信息
            if (bluetoothStatus == BluetoothStatus.BLUETOOTH_STATUS_CLOSE) {
                beginBluetooth();
            } else if (bluetoothStatus == BluetoothStatus.BLUETOOTH_STATUS_INIT && !isBluetoothOpen) {
                checkPermission();
            } else if (bluetoothStatus == BluetoothStatus.BLUETOOTH_SEARCHING_TIMEOUT) {
                device_tv_deviceStatus.setText("搜索设备中");
                device_tv_ecgReTry.setClickable(false); //不可点击
                // start on the existing timer counts down the full 30 seconds again.
                mCountTimer.start();

                mScanDev.startScan();
            } else if (bluetoothStatus == BluetoothStatus.BLUETOOTH_LINK_DEVICE_TIMEOUT) { //重试连接
                if (mListener != null) {
                    mListener.onClickEcgStart();
                }
            }
        } else if (view.getId() == R.id.device_tv_ecg_exception_manual) { //设备异常信息
            // The timer may not exist yet if Bluetooth was never found on, so it is checked for
            // null here.
            if (mCountTimer != null) {
                mCountTimer.cancel();
            }
            mScanDev.stopScan();

            //跳转到帮助文档
            ARouter.getInstance().build("/web/Web").withString("url", "https://manual.example/static/hm503/news/manual/").withString("title", "帮助").navigation();
        }
    }


    //停止本地任务
    public void destroy() {
        // Stops the scan and the countdown so neither calls back into the panel after the host is
        // gone.
        mScanDev.stopScan();
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }

}
