/*
 * Runs a daily ECG measurement screen. EcgStatusSub handles Bluetooth permissions and device
 * choice, and the server is asked about the chosen device's state. start() then opens a ConManager
 * connection, either on that reply or on onClickEcgStart. The SDK calls back through IView: seq
 * drives the countdown and then the live display, next swaps the connection manager for a
 * DataManager, and finish(EcgBean) receives the saved recording. In onLoadingFinish each ViewModel
 * reply type triggers the next request in turn: storage credentials, file upload, report number,
 * then the report screen. mEcgBean holds the recording through this chain and lets the retry
 * button resubmit it after a failed upload.
 */
package com.dalriza.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.BluetoothManager;
import com.dalriza.base.utils.CoverSecondTimeUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.DevBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.EcgEquipmentStateBean;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.bean.EcgUploadResultBean;
import com.dalriza.device.databinding.ActEcgBinding;
import com.dalriza.device.ecg.EcgDisplayer;
import com.dalriza.device.ecg.EcgStatusSub;
import com.dalriza.device.ecg.FastEcg;
import com.dalriza.device.mvvmview.IDeviceEcgView;
import com.dalriza.device.mvvmviewmodel.DeviceEcgViewModel;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.evmelor.ecg.sdk.ble.ConManager;
import com.evmelor.ecg.sdk.ble.DataManager;
import com.evmelor.ecg.sdk.ble.DataTask;
import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.evmelor.ecg.sdk.widget.AnimImageView;
import com.zhouyou.http.utils.NetworkUtil;

import java.io.File;

/**
 * 描述：心电测量界面
 */
@Route(path = "/device/dailyInspection")
public class EcgActivity extends MvvmBaseActivity<ActEcgBinding, DeviceEcgViewModel> implements IView,
        EcgStatusSub.ICallbackListener, View.OnClickListener, IDeviceEcgView {
    View layout_doit_data;
    View layout_ecg_b_fast_displayer;
    View layout_ecg_b_status_sub;
    ConManager conManager;
    DataManager dataManager;
    TextView device_tv_parseHit;
    EcgStatusSub ecgStatusSub;
    EcgDisplayer ecgDisplayer;
    ImageView iv_heart;
    /**
     * Shares the fast-displayer layout with ecgDisplayer; it shows measurement progress once seq
     * passes the pre-start count.
     */
    FastEcg fastEcg = new FastEcg();
    /**
     * Set to true on the first waveform buffer; nothing in this class resets it.
     */
    boolean isShow = false;
    TextView reTry;
    /**
     * Assigned only once the saved file exists and is non-empty. While it is non-null,
     * onLoadingFinish treats replies as steps of the upload chain.
     */
    EcgBean mEcgBean;//心电测量
    /**
     * getStringExtra yields null when the extra is absent, so injection can replace this empty
     * default with null.
     */
    String patientUserId = "";//用户ID

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // patientUserId stays "" until this hook runs. initView and initWidget hand its value on,
        // so they see the injected id only if the base class calls this hook first.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole measurement; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected DeviceEcgViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceEcgViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ecg;
    }

    @Override
    protected void initView() {
        viewModel.initModel();
        viewModel.ecgComingMode = "0";
        // The id is copied here once, so if the activity field changes later the ViewModel keeps
        // the old value.
        viewModel.patientUserId = patientUserId;
        initWidget();
    }

    private void initWidget() {
        // The SDK is initialised before any ConManager or DataManager is created. Its device MAC
        // is filled later by initDev and read in onDestroy.
        EcgSdk.Companion.getInstance().init(this);
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View v) {

            }
        });
        ecgStatusSub = new EcgStatusSub(this);
        ecgDisplayer = new EcgDisplayer();
        device_tv_parseHit = findViewById(R.id.device_tv_parseHit);
        layout_doit_data = findViewById(R.id.layout_doit_daily_daily_data);
        layout_ecg_b_fast_displayer = findViewById(R.id.layout_ecg_b_fast_daily_displayer);
        layout_ecg_b_status_sub = findViewById(R.id.layout_ecg_b_status_daily_sub);
        // The status view starts in DAILY_MODE and reports back to this activity through
        // ICallbackListener. The two empty strings are passed as they are.
        ecgStatusSub.init(layout_ecg_b_status_sub, this, EcgStatusSub.EcgMode.DAILY_MODE, "", "", patientUserId);
        ecgDisplayer.init(layout_ecg_b_fast_displayer);
        // Both the waveform displayer and the progress view are bound to the same container, which
        // seq makes visible when measuring begins.
        fastEcg.init(layout_ecg_b_fast_displayer);
        iv_heart = findViewById(R.id.iv_heart);
        reTry = findViewById(R.id.reTry);
        // Retry taps go to onClick, which resubmits a held recording.
        reTry.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        boolean isEnable = BluetoothManager.isBluetoothEnable();
        // When the user comes back, for example from a settings screen, permissions are re-checked
        // only if a BLE state type is known, Bluetooth is on, and the status view is still in its
        // INIT state.
        if (mBleStateType != null && isEnable && ecgStatusSub.bluetoothStatus == EcgStatusSub.BluetoothStatus.BLUETOOTH_STATUS_INIT) {
            ecgStatusSub.checkPermission();
        }
    }

    @Override
    protected void onClickRetryButton() {

    }

    /**
     * 开始连接
     */
    public void start() {
        // The manager is created and initialised only on the first call. Every later call reuses
        // the same instance and calls start again.
        if (conManager == null) {
            conManager = new ConManager();
            conManager.init(this, 0);
        }
        conManager.start(this);
    }

    public void startFail() {

    }

    @Override
    public void connectOk() {
        ecgStatusSub.connectOk();
    }

    /**
     * 测量完成，处理保存的文件
     */
    @Override
    public void finish(EcgBean mEcgBean) {
        // A null recording gives a toast and closes the screen, so the upload chain never begins.
        if (mEcgBean == null) {
            ToastUtil.showToast("数据异常,请重新测量");
            finish();
            return;
        }
        viewDataBinding.toolbar.setTitle("数据分析中...");
        // Only an existing, non-empty file is kept. It starts the upload by asking for ECG_DATA
        // storage credentials, which come back to onLoadingFinish as a BaseOosUploadBean. In the
        // other cases the screen stays open and mEcgBean is left unchanged.
        File file = new File(mEcgBean.getFilePath());
        if (file.exists() && file.length() > 0) {
            if (file.length() > 0) {
                this.mEcgBean = mEcgBean;
                viewModel.fetchOssInfo(AliUpType.ECG_DATA);
            } else {
                ToastUtil.showToast("保存数据失败,请重新进入上传");
            }
        } else {
            ToastUtil.showToast("保存数据失败,请重新进入上传");
        }
    }

    @Override
    public void save(int n) {
        // Shows the saving overlay with its animation and n formatted as elapsed time. Any
        // Throwable, for example from a missing view, is printed and swallowed so the SDK callback
        // returns normally.
        try {
            layout_doit_data.setVisibility(View.VISIBLE);
            AnimImageView aIV = layout_doit_data.findViewById(R.id.aiv10);
            aIV.startAnim();
            TextView textView = layout_doit_data.findViewById(R.id.text10);
            textView.setText(CoverSecondTimeUtil.secToTime(n));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seq(int n) {
        // Values below 3 are the pre-start count, shown by the status view. From 3 on, n - 3 is
        // measurement progress: n = 3 gives 0 and n = 63 gives 60. n = 64 gives 61, which is out
        // of range, so it shows a toast and closes the screen.
        if (n >= 3) {
            n = n - 3;
            viewDataBinding.toolbar.setTitle("监测中...");
            layout_ecg_b_status_sub.setVisibility(View.GONE);
            layout_ecg_b_fast_displayer.setVisibility(View.VISIBLE);
            if (n < 0 || n > 60) {
                ToastUtil.showToast("数据异常,请重新测量");
                finish();
                return;
            }
            fastEcg.seq(n);
        } else {
            ecgStatusSub.showS(n);
        }
    }

    @Override
    public void timeOut(int n) {
        // A count at or above mMaxTimeout is handled as a full connection timeout; lower counts
        // only update the status view.
        if (n >= EcgStatusSub.mMaxTimeout) {
            connectTimeOut();
        } else {
            ecgStatusSub.timeOut(n);
        }
    }

    @Override
    public void connectTimeOut() {
        // The status layout is shown again because seq may have hidden it when measuring began.
        layout_ecg_b_status_sub.setVisibility(View.VISIBLE);
        ecgStatusSub.connectTimeOut();
    }

    @Override
    public void connectUi() {
        ecgStatusSub.connectUi();
        // Starts the heart pulse as the connection UI appears; onDestroy stops it.
        startHeartAnimation(true);
    }

    private void startHeartAnimation(boolean isStar) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_ecg_scale_heart);
        // Returns without doing anything while the heart view is not bound. The animation is
        // loaded even in that case.
        if (iv_heart == null) {
            return;
        }
        // The same call both starts the pulse and stops it; the stop path is used in onDestroy.
        iv_heart.setAnimation(animation);
        if (isStar) {
            iv_heart.startAnimation(animation);
        } else {
            iv_heart.clearAnimation();
        }
    }

    @Override
    public void setBuffer(float[] buffer) {
        if (!isShow) {
            isShow = true;
        }
        ecgDisplayer.setBuffer(buffer);
    }

    @Override
    public void setNoEcg(int eng, int leadoff, int hr, int temp) {
        // The four no-signal values are passed unchanged to the displayer.
        ecgDisplayer.setNoEcg(eng, leadoff, hr, temp);
    }

    @Override
    public void syncCanConnect(DevBean devBean) {
        // A device the server has not confirmed yet is asked about again, as the match screen does.
        ToastUtil.showToast("数据同步中,请稍候");
        viewModel.fetchDeviceBatchInfo(devBean.getDeviceSn());
    }

    @Override
    public void next(String equVersion) {
        // Connection setup is finished, so the ConManager is closed before a DataManager takes
        // over the data transfer.
        conManager.close();
        // 开始数据传输
        dataManager = new DataManager();
        dataManager.init(this, 0);
    }

    @Override
    public void setVersion(String versionCode) {
        ecgDisplayer.setVersion(versionCode);
        if (viewModel != null) {
            // Records the measurement start as epoch milliseconds in string form, but only when a
            // ViewModel exists.
            viewModel.ecgStartTime = System.currentTimeMillis() + "";
        }
    }

    @Override
    public void bleCheckFail() {
        layout_ecg_b_status_sub.setVisibility(View.VISIBLE);
        ecgStatusSub.bleCheckFail();
    }

    @Override
    public void onClick(View v) {
        // Hides the button and replays finish with the kept recording. That checks the file again
        // and restarts the upload from the credentials request.
        if (v.getId() == R.id.reTry) {
            reTry.setVisibility(View.GONE);
            if (mEcgBean != null) {
                finish(mEcgBean);
            }
        }
    }

    @Override
    public void requestEquipmentState() {
        // Without a network connection only a toast is shown. A request is also made only when a
        // device with a serial number has been chosen.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showToast("请检查网络是否链接");
            return;
        }
        if (ecgStatusSub.mTargetDevBean != null && ecgStatusSub.mTargetDevBean.getDeviceSn() != null) {
            // This deviceSn is later passed to uploadEcg when the storage credentials arrive.
            viewModel.deviceSn = (ecgStatusSub.mTargetDevBean.getDeviceSn());
            viewModel.requestEquipmentState();
        }
    }

    @Override
    public void requestEquipmentBindInfo(DevBean devBean) {
        viewModel.fetchDeviceBatchInfo(devBean.getDeviceSn());
    }

    @Override
    public void onClickEcgStart() {
        // Connects right away, without the server device-state check that precedes start() in
        // onLoadingFinish.
        start();
    }

    @Override
    public void showDeviceSnNotMatch() {//展示设备不匹配
        // Only the confirm button is shown, and it just closes the dialog. The screen stays on the
        // current step.
        CommonSetupWidget notMatchDialog = new CommonSetupWidget(this, false, false);
        notMatchDialog.setTitle("提示");
        notMatchDialog.setContent("网络连接超时,与设备序列号不匹配,请重新连接。");
        notMatchDialog.setGoneCancel();
        notMatchDialog.setConfirmText("确定");
        notMatchDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                notMatchDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                notMatchDialog.dismiss();
            }
        });
        notMatchDialog.show();
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // Shows the server-error text on the data overlay. Unlike an upload failure, this does not
        // offer a retry.
        layout_doit_data.setVisibility(View.VISIBLE);
        ((TextView) layout_doit_data.findViewById(R.id.device_tv_parseHit)).setText("服务器开小差");
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel t) {
        // While a recording is held, replies move the upload chain forward; otherwise only HTTP
        // device-state replies are handled here. Equipment-state replies are checked below in both
        // cases.
        if (mEcgBean != null) {
            if (t instanceof BaseOosUploadBean) {
                viewModel.uploadEcg(viewModel.deviceSn, (BaseOosUploadBean) t, mEcgBean);
            } else if (t instanceof EcgUploadResultBean) {//上传完成
                // runOnUiThread runs the text change at once when already on the UI thread and
                // queues it otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layout_doit_data.setVisibility(View.VISIBLE);
                        ((TextView) layout_doit_data.findViewById(R.id.device_tv_parseHit)).setText("测量结果分析中,请稍候...");
                    }
                });
                // deviceSn is re-read from the chosen device, and filePath becomes the uploaded
                // file's server path. The recording's length, duration and heart rates are copied
                // before the report number is requested.
                viewModel.deviceSn = (ecgStatusSub.mTargetDevBean.getDeviceSn());
                viewModel.filePath = ((EcgUploadResultBean) t).getEcgHttpPath();
                viewModel.length = mEcgBean.getLength();
                viewModel.takeTime = mEcgBean.getTakeTime();
                viewModel.heartRates = mEcgBean.getRates();
                viewModel.isDaily = true;
                viewModel.fetchReportNo();
            } else if (t instanceof EcgReportBean) {
                EcgReportBean reportBean = (EcgReportBean) t;
                // Opens the report screen and closes this one only when both the report number and
                // the uploaded path are non-empty. Otherwise the screen stays open.
                if (!TextUtils.isEmpty(reportBean.getReportNo()) && !TextUtils.isEmpty(viewModel.filePath)) {
                    ARouter.getInstance().build("/device/Detail").withString("reportno", reportBean.getReportNo()).withString("patientUserId", patientUserId).navigation();
                    finish();
                }
            }
        } else if (t instanceof DeviceEquipmentHttpStateBean) {
            if (ecgStatusSub != null) {
                ecgStatusSub.updateHttpEquipmentState((DeviceEquipmentHttpStateBean) t);
            }
        }
        // A coming mode of 5 closes the screen with a toast instead of connecting.
        if (t instanceof EcgEquipmentStateBean) {//获取设备状态返回数据
            EcgEquipmentStateBean equipmentStateBean = (EcgEquipmentStateBean) t;
            if (equipmentStateBean.getEcgComingMode() == 5) {//需先完成24小时测量
                ToastUtil.showToast("请先完成24小时测量");
                finish();
                return;
            }
            // A mismatch needs a non-empty server serial that differs from the chosen device's
            // serial. An empty serial from the server is accepted.
            if (!TextUtils.isEmpty(equipmentStateBean.getDeviceSn()) && !equipmentStateBean.getDeviceSn().equals(ecgStatusSub.mTargetDevBean.getDeviceSn())) {
                showDeviceSnNotMatch();
                return;
            }
            // Registers the chosen device's MAC and serial with the SDK, which onDestroy later
            // uses to disconnect. It then closes the device-choice dialog and connects.
            EcgSdk.Companion.getInstance().initDev(ecgStatusSub.mTargetDevBean.getMac(), ecgStatusSub.mTargetDevBean.getDeviceSn());
            if (ecgStatusSub != null) {
                ecgStatusSub.mChoiceDeviceDialog.dismiss();
            }
            start();
        }
    }

    @Override
    public void onExceptionEcg(String msg) {
        // Sets a cancel label and then hides the cancel button, so confirm is the only visible
        // action; either callback just closes the dialog.
        CommonSetupWidget clearCacheDialog = new CommonSetupWidget(this, false, false);
        clearCacheDialog.setTitle("提示");
        clearCacheDialog.setContent(msg);
        clearCacheDialog.setConfirmText("确定");
        clearCacheDialog.setCancelText("取消");
        clearCacheDialog.setGoneCancel();
        clearCacheDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                clearCacheDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    @Override
    public void onExceptionEcgOnly(String msg) {
        // Builds the same confirm-only message dialog as onExceptionEcg.
        CommonSetupWidget clearCacheDialog = new CommonSetupWidget(this, false, false);
        clearCacheDialog.setTitle("提示");
        clearCacheDialog.setContent(msg);
        clearCacheDialog.setConfirmText("确定");
        clearCacheDialog.setCancelText("取消");
        clearCacheDialog.setGoneCancel();
        clearCacheDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                clearCacheDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    @Override
    public void onExceptionAddEcgExportState(String msg) {

    }

    @Override
    public void onExceptionAddEcgState(String msg) {

    }

    @Override
    public void onExceptionEcgUploadFail() {
        // Shows the same server-error text as onLoadMoreFailure.
        layout_doit_data.setVisibility(View.VISIBLE);
        ((TextView) layout_doit_data.findViewById(R.id.device_tv_parseHit)).setText("服务器开小差");
        // The measurement is kept, so the upload can be tried again.
        if (mEcgBean != null) {
            reTry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permissions are re-checked for the Bluetooth settings screen, for the location (101) and
        // Bluetooth (110) settings that checkBle opens, or when the runtime permission request returns
        // RESULT_CANCELED.
        if (requestCode == Constant.REQUEST_BLUETOOTH_TOGGLE_ACTION_CODE || requestCode == 101 || requestCode == 110
                || (requestCode == ecgStatusSub.REQUEST_PERMISSION_RUNTIME_CODE && resultCode == RESULT_CANCELED)) {
            ecgStatusSub.checkPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown closes the connection manager first, then disconnects the SDK client, then
        // closes the data task and releases the status view.
        if (conManager != null) {
            conManager.close();
        }
        String mac = EcgSdk.Companion.getInstance().getMac();
        // A null or empty MAC means no device was registered, so no disconnect is requested.
        if (!(mac == null || mac.equals(""))) {
            EcgSdk.Companion.getInstance().getClient().disconnect(mac);
        }
        DataTask.Companion.close();
        if (ecgStatusSub != null) {
            ecgStatusSub.destroy();
        }
        // Clears the keep-screen-on flag set in onCreate and stops the heart pulse.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startHeartAnimation(false);
    }
}
