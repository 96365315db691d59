/*
 * Runs a firmware upgrade of an ECG recorder from a file bundled with the app. initView reads the
 * serial number, MAC and current version from the launching intent and registers the device with
 * EcgSdk. A tap on the start button copies the firmware asset to a file and starts a ConTask on
 * DataTask's looper, which reports a countdown, a timeout or a connection through ConBack. On
 * connection the ConTask is closed and a VersionMananger gets this activity as its IVersionView
 * and the firmware file. Its success, fail and progress callbacks update the bar and state text,
 * and isUpgrading and isSuccess decide what the next tap does.
 */
package com.dalriza.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.config.Constant;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.device.R;
import com.dalriza.device.databinding.DeviceActivityEcgFirmwareGradeBinding;
import com.evmelor.ecg.sdk.ble.ConTask;
import com.evmelor.ecg.sdk.ble.DataTask;
import com.evmelor.ecg.sdk.ble.VersionMananger;
import com.evmelor.ecg.sdk.ecg.IVersionView;
import com.evmelor.ecg.sdk.util.EcgSdk;

import java.io.File;

/**
 * 描述：心电设备固件升级界面
 * Connects to the recorder and hands the firmware file the app carries to VersionMananger, which
 * sends it chunk by chunk and resends what the recorder reports missing.
 */
@Route(path = "/device/ecgFirmwareGrade")
public class EcgFirmwareGradeActivity extends MvvmBaseActivity<DeviceActivityEcgFirmwareGradeBinding, IMvvmBaseViewModel>
        implements IVersionView, ConTask.ConBack, View.OnClickListener {

    /**
     * Created anew on each start tap; closed once connected or when the screen is destroyed.
     */
    private ConTask mConTask;
    private VersionMananger mVersionMananger;
    /**
     * Set on the UI thread by onClick and read when connect posts the upgrade, so it names the
     * file of the current attempt.
     */
    private String mFirmwarePath;
    /**
     * True from a start tap until a timeout, success or failure; while set, further taps are
     * ignored.
     */
    private boolean isUpgrading = false;
    /**
     * Once set, the start button (now labelled 完成) closes the screen instead of upgrading again.
     */
    private boolean isSuccess = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity is in the foreground; onDestroy clears the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_ecg_firmware_grade;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model: all state of the upgrade lives in this activity's fields.
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String deviceSn = intent.getStringExtra("deviceSn");
        String deviceMac = intent.getStringExtra("deviceMac");
        String firmwareVersion = intent.getStringExtra("firmwareVersion");
        EcgSdk.Companion.getInstance().init(this);
        // The device is only registered with the SDK when a MAC was passed; the serial number may
        // be null here.
        if (!TextUtils.isEmpty(deviceMac)) {
            EcgSdk.Companion.getInstance().initDev(deviceMac, deviceSn);
        }
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View v) {
            }
        });
        // A missing current version shows as V--; the target version comes from
        // Constant.ECG_UPGRADE_VERSION, not from the device.
        viewDataBinding.deviceTvFirmwareVersion.setText("当前版本：V" + (TextUtils.isEmpty(firmwareVersion) ? "--" : firmwareVersion)
                + "  升级版本：V" + Constant.ECG_UPGRADE_VERSION);
        viewDataBinding.deviceTvFirmwareStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.device_tv_firmwareStart) {
            if (isSuccess) {
                finish();
                return;
            }
            if (isUpgrading) {
                return;
            }
            // The asset is copied on every start tap, including retries after a failure; an empty
            // path stops the attempt before any connection is made.
            mFirmwarePath = FileUtil.copyAssetGetFilePath(Constant.ECG_UPGRADE_NAME);
            if (TextUtils.isEmpty(mFirmwarePath)) {
                ToastUtil.showToast("固件文件不存在");
                return;
            }
            isUpgrading = true;
            viewDataBinding.deviceTvFirmwareState.setText("设备连接中");
            // ConTask runs on DataTask's looper, so its ConBack callbacks below post their UI work
            // with runOnUiThread.
            mConTask = new ConTask(this, DataTask.create().getHandler().getLooper());
            mConTask.connect();
        }
    }

    /*************************************** ConTask.ConBack (DataTask thread) **********************************/

    @Override
    public void time(int time) {
        runOnUiThread(() -> viewDataBinding.deviceTvFirmwareState.setText("设备连接中 " + time + "s"));
    }

    @Override
    public void conTimeOut() {
        runOnUiThread(() -> {
            // Cleared here so the next tap retries the connection.
            isUpgrading = false;
            viewDataBinding.deviceTvFirmwareState.setText("连接设备超时,请重试");
        });
    }

    @Override
    public void connect() {
        // Runs on the DataTask thread; the ConTask is closed before the upgrade is posted to the
        // UI thread.
        mConTask.close();
        runOnUiThread(() -> {
            viewDataBinding.deviceTvFirmwareState.setText("固件升级中,请勿离开");
            mVersionMananger = new VersionMananger();
            // This activity is registered as the IVersionView before update starts sending the
            // file.
            mVersionMananger.init(this);
            mVersionMananger.update(new File(mFirmwarePath));
        });
    }

    /*************************************** IVersionView **********************************/

    @Override
    public void setBuffer(float[] buffer) {
    }

    @Override
    public void setNoEcg(int eng, int leadoff, int hr, int temp) {
    }

    @Override
    public void success() {
        isUpgrading = false;
        isSuccess = true;
        viewDataBinding.devicePbFirmware.setProgress(100);
        viewDataBinding.deviceTvFirmwareProgress.setText("100%");
        viewDataBinding.deviceTvFirmwareState.setText("升级成功");
        viewDataBinding.deviceTvFirmwareStart.setText("完成");
        ToastUtil.showToast("固件升级成功");
    }

    @Override
    public void fail() {
        isUpgrading = false;
        viewDataBinding.deviceTvFirmwareState.setText("升级失败,请重试");
        viewDataBinding.deviceTvFirmwareStart.setText("重新升级");
    }

    @Override
    public void progress(int size, int all) {
        // Integer percent, truncated: 1023 of 2048 gives 102300 / 2048 = 49; an all of 0 or below
        // shows 0 instead of dividing by zero.
        int percent = all <= 0 ? 0 : size * 100 / all;
        viewDataBinding.devicePbFirmware.setProgress(percent);
        viewDataBinding.deviceTvFirmwareProgress.setText(percent + "%");
    }

    @Override
    protected void onClickRetryButton() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either object may still be null if the upgrade never got that far.
        if (mConTask != null) {
            mConTask.close();
        }
        if (mVersionMananger != null) {
            mVersionMananger.close();
        }
        // Drops the link the SDK holds for the registered MAC, then closes DataTask.
        String mac = EcgSdk.Companion.getInstance().getMac();
        if (!TextUtils.isEmpty(mac)) {
            EcgSdk.Companion.getInstance().getClient().disconnect(mac);
        }
        DataTask.Companion.close();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
