/*
 * Runs a 24-hour ECG recorder through the states stored on the server. EcgStatusSub handles
 * picking and connecting the device and calls back into this activity. The server's state reply
 * then decides the path: a collecting recorder shows its start time, an exporting one has its
 * history downloaded, and any other state connects through ConManager. That connection reads the
 * firmware, and next() either offers an upgrade or registers the recorder as collecting. Ending
 * the monitoring sets the export state, which starts the download. The merged file then goes
 * through OSS upload, upload and report-number calls before the screen opens the report. The view
 * model's deviceSn, id and firmwareVersion fields and mEcgBean carry state between these
 * asynchronous callbacks.
 */
package com.dalriza.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.type.DeviceStatement;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.DevBean;
import com.dalriza.device.bean.DeviceAddEquipmentResultBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.DeviceExportEquipmentResultBean;
import com.dalriza.device.bean.EcgEquipmentStateBean;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.bean.EcgUploadResultBean;
import com.dalriza.device.databinding.ActEcg24Binding;
import com.dalriza.device.ecg.EcgStatusSub;
import com.dalriza.device.mvvmview.IDeviceEcgView;
import com.dalriza.device.mvvmviewmodel.Device24EcgViewModel;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.evmelor.ecg.sdk.ble.ConManager;
import com.evmelor.ecg.sdk.ble.DataTask;
import com.evmelor.ecg.sdk.ble.h24.SaveHisManager;
import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.zhouyou.http.utils.NetworkUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 描述：24小时动态心电监测界面
 * An idle recorder is connected once for its firmware version and registered as collecting; a
 * collecting one is shown with its start time until the doctor ends the monitoring; an exporting
 * one has its history downloaded, merged, uploaded and reported.
 */
@Route(path = "/device/newHourInspection")
public class Ecg24Activity extends MvvmBaseActivity<ActEcg24Binding, Device24EcgViewModel> implements IView,
        EcgStatusSub.ICallbackListener, IDeviceEcgView, View.OnClickListener {
    /** 24小时监测的心电入口方式 */
    public static final String ECG_COMING_MODE_24 = "5";

    EcgStatusSub ecgStatusSub;
    HisView hisView;
    ConManager conManager;
    /**
     * Set in finish(EcgBean) and read later by the OSS-info and upload-result callbacks, so it
     * must outlive the whole upload chain.
     */
    EcgBean mEcgBean;
    EcgEquipmentStateBean mStateBean;
    TextView device_tv_sleepStartTime;
    TextView device_tv_endMonitor;
    TextView device_tv_hisHint;

    String patientIdCard;
    String patientUserId;
    String deviceSn;
    String deviceMac;
    String patientUserName;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on through the long connection and download; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected Device24EcgViewModel getViewModel() {
        return ViewModelProviders.of(this).get(Device24EcgViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ecg24;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        patientIdCard = intent.getStringExtra("patientIdCard");
        patientUserId = intent.getStringExtra("patientUserId");
        deviceSn = intent.getStringExtra("deviceSn");
        deviceMac = intent.getStringExtra("deviceMac");
        patientUserName = intent.getStringExtra("patientUserName");
        viewModel.initModel();
        // These fields tell the view model that this is a 24-hour record and not a daily one.
        viewModel.ecgComingMode = ECG_COMING_MODE_24;
        viewModel.isDaily = false;
        // A missing patient id becomes "", so the SDK's setUserId below never receives null.
        viewModel.patientUserId = patientUserId == null ? "" : patientUserId;

        // The SDK is set up before EcgStatusSub is created, because that helper then works with
        // the same EcgSdk instance.
        EcgSdk.Companion.getInstance().init(this);
        EcgSdk.Companion.getInstance().setUserId(viewModel.patientUserId);
        if (!TextUtils.isEmpty(patientUserName)) {
            viewDataBinding.toolbar.setTitle(patientUserName);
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
        // These views sit inside included layouts, so they are looked up by id on each container.
        device_tv_sleepStartTime = viewDataBinding.layoutClmBDlqSleep.findViewById(R.id.device_tv_sleepStartTime);
        device_tv_endMonitor = viewDataBinding.layoutClmBDlqSleep.findViewById(R.id.device_tv_endMonitor);
        device_tv_hisHint = viewDataBinding.layoutEcgAcrossDlqUpload.findViewById(R.id.device_tv_hisHint);
        device_tv_endMonitor.setOnClickListener(this);
        hisView = new HisView();
        // hisView is the callback that SaveHisManager gets in downloadHistory; it reports its
        // results back to this activity.
        hisView.init(viewDataBinding.layoutEcgAcrossDlqUpload, this);
        ecgStatusSub = new EcgStatusSub(this);
        // The status helper runs in 24-hour mode with the device serial number, MAC and patient id
        // from the intent.
        ecgStatusSub.init(viewDataBinding.layoutEcgBStatusDlqSub, this, EcgStatusSub.EcgMode.HOUR24_MODE,
                deviceSn, deviceMac, patientUserId);
    }

    @Override
    protected void onClickRetryButton() {
    }

    /** Connects to the chosen recorder to read its firmware version. */
    public void start() {
        // The ConManager is created once and reused when start() is called again; next() closes it
        // without clearing it.
        if (conManager == null) {
            conManager = new ConManager();
            conManager.init(this, 1);
        }
        conManager.start(this);
    }

    /** Downloads the recorder's history; HisView shows the progress and hands back the merged file. */
    private void downloadHistory() {
        // The status and collecting panels are hidden and only the upload panel is shown for the
        // export.
        viewDataBinding.layoutEcgBStatusDlqSub.setVisibility(View.GONE);
        viewDataBinding.layoutClmBDlqSleep.setVisibility(View.GONE);
        viewDataBinding.layoutEcgAcrossDlqUpload.setVisibility(View.VISIBLE);
        device_tv_hisHint.setText("正在导出设备数据,请保持设备靠近手机");
        viewDataBinding.toolbar.setTitle("数据导出中...");
        SaveHisManager.create().init(hisView);
    }

    /** The recorder is recording on its own: its start time and the way to end the monitoring. */
    private void showCollecting() {
        viewDataBinding.layoutEcgBStatusDlqSub.setVisibility(View.GONE);
        viewDataBinding.layoutClmBDlqSleep.setVisibility(View.VISIBLE);
        String startTime = viewModel.ecgStartTime;
        // Without a start time from the server, the start-time text keeps its previous content.
        if (!TextUtils.isEmpty(startTime)) {
            device_tv_sleepStartTime.setText("开始时间：" + DynamicTimeFormat.MonthAndDayFormat(startTime, "yyyy年MM月dd日 HH:mm"));
        }
        viewDataBinding.toolbar.setTitle("监测中");
    }

    /** Registers the recorder as collecting for this patient, with the scanned exam form in physical-exam mode. */
    private void addEquipmentState() {
        // Physical-exam mode applies only when the stored string is exactly "true" and a scanned
        // exam bean exists. Otherwise the plain registration is used.
        String enablePhysicalMode = MmkvHelper.getInstance().getMmkv().decodeString("启用体检模式", "");
        if ("true".equals(enablePhysicalMode) && Constant.mPhysicalExamBean != null) {
            HashMap<String, String> stateMap = new HashMap<>();
            stateMap.put("thirdApplyNum", Constant.mPhysicalExamBean.getThirdApplyNum());
            stateMap.put("thirdCheckNum", Constant.mPhysicalExamBean.getThirdCheckNum());
            viewModel.addEquipmentThirdPhysicalExam(stateMap);
        } else {
            viewModel.addEquipmentState();
        }
    }

    /** A firmware older than the one the app carries is offered for upgrade while the upgrade switch is on. */
    private boolean needUpgrade(String version) {
        // The switch counts as on when it was never stored. An empty version never asks for an
        // upgrade.
        boolean upgradeEnable = MmkvHelper.getInstance().getMmkv().decodeBool("\u56fa\u4ef6\u5347\u7ea7", true);
        return upgradeEnable && !TextUtils.isEmpty(version) && compareVersion(version, Constant.ECG_UPGRADE_VERSION) < 0;
    }

    /** Compares dotted versions number by number, e.g. "1.0.0.27" is below "1.0.0.28". */
    static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            // Non-digits are removed first, so "V2" gives 2. A part with no digits, or one too
            // large for an int, throws NumberFormatException and counts as 0.
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUpgradeDialog() {
        CommonSetupWidget upgradeDialog = new CommonSetupWidget(this, false, false);
        upgradeDialog.setTitle("提示");
        upgradeDialog.setContent("设备固件版本为V" + viewModel.firmwareVersion + ",可升级至V" + Constant.ECG_UPGRADE_VERSION + ",是否现在升级？");
        upgradeDialog.setCancelText("暂不升级");
        upgradeDialog.setConfirmText("立即升级");
        upgradeDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                // Declining the upgrade still registers the recorder, so monitoring starts on the
                // current firmware.
                upgradeDialog.dismiss();
                addEquipmentState();
            }

            @Override
            public void onClickConfirm() {
                // Accepting opens the upgrade screen with the device's serial number, MAC and
                // version and closes this one; the recorder is not registered here.
                upgradeDialog.dismiss();
                ARouter.getInstance().build("/device/ecgFirmwareGrade")
                        .withString("deviceSn", viewModel.deviceSn)
                        .withString("deviceMac", EcgSdk.Companion.getInstance().getMac())
                        .withString("firmwareVersion", viewModel.firmwareVersion)
                        .navigation();
                finish();
            }
        });
        upgradeDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.device_tv_endMonitor) {
            CommonSetupWidget endDialog = new CommonSetupWidget(this, false, false);
            endDialog.setTitle("提示");
            endDialog.setContent("结束监测后将导出设备中的数据并上传,确定结束？");
            endDialog.setCancelText("取消");
            endDialog.setConfirmText("确定");
            endDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
                @Override
                public void onClickCancel() {
                    endDialog.dismiss();
                }

                @Override
                public void onClickConfirm() {
                    endDialog.dismiss();
                    // Only the server status changes to export here. The
                    // DeviceExportEquipmentResultBean reply in onLoadingFinish is what starts the
                    // download.
                    HashMap<String, String> stateMap = new HashMap<>();
                    stateMap.put("deviceSn", viewModel.deviceSn);
                    stateMap.put("patientUserId", viewModel.patientUserId);
                    stateMap.put("deviceStatus", DeviceStatement.DEVICE_EXPORT.getIndex());
                    viewModel.updateEquipmentExportState(stateMap);
                }
            });
            endDialog.show();
        }
    }

    /*************************************** EcgStatusSub **********************************/

    @Override
    public void requestEquipmentState() {
        // Without a network, nothing is requested. A target device with a serial number is also
        // needed, and that number is copied into the view model before the request.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showToast("请检查网络是否链接");
            return;
        }
        if (ecgStatusSub.mTargetDevBean != null && ecgStatusSub.mTargetDevBean.getDeviceSn() != null) {
            viewModel.deviceSn = ecgStatusSub.mTargetDevBean.getDeviceSn();
            viewModel.requestEquipmentState();
        }
    }

    @Override
    public void requestEquipmentBindInfo(DevBean bean) {
        // Both this path and syncCanConnect fetch the bind info for the chosen serial number.
        viewModel.fetchDeviceBindInfo(bean.getDeviceSn());
    }

    @Override
    public void showDeviceSnNotMatch() {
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
    public void onClickEcgStart() {
        start();
    }

    @Override
    public void syncCanConnect(DevBean bean) {
        ToastUtil.showToast("数据同步中,请稍候");
        viewModel.fetchDeviceBindInfo(bean.getDeviceSn());
    }

    /*************************************** IView / HisView **********************************/

    @Override
    public void setVersion(String equVersion) {
        // The version is only stored here; next() reads it from the view model for the upgrade
        // check and the dialog text.
        viewModel.firmwareVersion = equVersion;
    }

    @Override
    public void connectOk() {
        ecgStatusSub.connectOk();
    }

    @Override
    public void timeOut(int time) {
        // At or past EcgStatusSub.mMaxTimeout the connection counts as failed and the status panel
        // is shown again; below that the elapsed time is passed on as progress.
        if (time >= EcgStatusSub.mMaxTimeout) {
            connectTimeOut();
        } else {
            ecgStatusSub.timeOut(time);
        }
    }

    @Override
    public void next(String equVersion) {
        // The connection is closed before the upgrade or registration choice, because only the
        // version was needed.
        conManager.close();
        if (needUpgrade(viewModel.firmwareVersion)) {
            showUpgradeDialog();
        } else {
            addEquipmentState();
        }
    }

    @Override
    public void save(int length) {
    }

    @Override
    public void finish(EcgBean ecgBean) {
        // A null bean means the recorder held no data; the hint shows this and no upload starts.
        if (ecgBean == null) {
            ToastUtil.showToast("设备中暂无监测数据");
            device_tv_hisHint.setText("设备中暂无监测数据");
            return;
        }
        File file = new File(ecgBean.getFilePath());
        // A missing or empty merged file stops the upload, and mEcgBean keeps its earlier value.
        if (!file.exists() || file.length() == 0) {
            ToastUtil.showToast("保存数据失败,请重新进入上传");
            return;
        }
        mEcgBean = ecgBean;
        device_tv_hisHint.setText("数据上传中,请稍候...");
        // Fetching OSS info starts the chain: the BaseOosUploadBean reply uploads the file, and
        // the EcgUploadResultBean reply requests the report number.
        viewModel.fetchEcgOssInfo(AliUpType.ECG_DATA);
    }

    @Override
    public void startFail() {
        ToastUtil.showToast("请选择设备");
    }

    @Override
    public void bleCheckFail() {
        viewDataBinding.layoutEcgBStatusDlqSub.setVisibility(View.VISIBLE);
        ecgStatusSub.bleCheckFail();
    }

    @Override
    public void seq(int seq) {
        ecgStatusSub.showS(seq);
    }

    @Override
    public void setBuffer(float[] buffer) {
    }

    @Override
    public void setNoEcg(int eng, int leadoff, int hr, int temp) {
    }

    @Override
    public void connectUi() {
        ecgStatusSub.connectUi();
    }

    @Override
    public void connectTimeOut() {
        viewDataBinding.layoutEcgBStatusDlqSub.setVisibility(View.VISIBLE);
        ecgStatusSub.connectTimeOut();
    }

    @Override
    public void HisTimeOut() {
        ToastUtil.showToast("设备连接超时,请靠近设备后重新导出");
        device_tv_hisHint.setText("设备连接超时,请靠近设备后重新导出");
    }

    @Override
    public void takeEcgLength(int noEcgLength, int ecgLength) {
        device_tv_hisHint.setText("正在导出设备数据(共" + (noEcgLength + ecgLength) + "包),请保持设备靠近手机");
    }

    /*************************************** IDeviceEcgView **********************************/

    @Override
    public void onLoadingFinish(BaseCustomViewModel t) {
        if (t instanceof DeviceEquipmentHttpStateBean) {
            ecgStatusSub.updateHttpEquipmentState((DeviceEquipmentHttpStateBean) t);
        } else if (t instanceof EcgEquipmentStateBean) {
            EcgEquipmentStateBean stateBean = (EcgEquipmentStateBean) t;
            // A non-empty server serial number that differs from the selected device stops here
            // with the mismatch dialog. An empty one is accepted.
            if (!TextUtils.isEmpty(stateBean.getDeviceSn()) && !stateBean.getDeviceSn().equals(ecgStatusSub.mTargetDevBean.getDeviceSn())) {
                showDeviceSnNotMatch();
                return;
            }
            mStateBean = stateBean;
            // The SDK is bound to the selected device before any branch, so a later connection or
            // history download uses that MAC.
            EcgSdk.Companion.getInstance().initDev(ecgStatusSub.mTargetDevBean.getMac(), ecgStatusSub.mTargetDevBean.getDeviceSn());
            ecgStatusSub.mChoiceDeviceDialog.dismiss();
            viewModel.id = stateBean.getId();
            viewModel.ecgStartTime = stateBean.getEcgStartTime();
            if (DeviceStatement.DEVICE_COLLECT.getIndex().equals(stateBean.getDeviceStatus())) {
                showCollecting();
            } else if (DeviceStatement.DEVICE_EXPORT.getIndex().equals(stateBean.getDeviceStatus())) {
                downloadHistory();
            } else {
                // Any status other than collecting or export connects to read the firmware. The
                // upgrade check and registration follow in next().
                start();
            }
        } else if (t instanceof DeviceAddEquipmentResultBean) {
            // An empty id from the registration shows nothing and leaves the screen in the
            // connecting state.
            if (!TextUtils.isEmpty(((DeviceAddEquipmentResultBean) t).getId())) {
                viewModel.id = ((DeviceAddEquipmentResultBean) t).getId();
                ToastUtil.showToast("已开始24小时监测");
                showCollecting();
            }
        } else if (t instanceof DeviceExportEquipmentResultBean) {
            downloadHistory();
        } else if (t instanceof BaseOosUploadBean) {
            // Without a stored bean the upload reply is ignored, and the chain stops.
            if (mEcgBean != null) {
                viewModel.uploadEcg(viewModel.deviceSn, (BaseOosUploadBean) t, mEcgBean);
            }
        } else if (t instanceof EcgUploadResultBean) {
            viewModel.filePath = ((EcgUploadResultBean) t).getEcgHttpPath();
            // The recorded length, duration and heart rates come from the bean kept in
            // finish(EcgBean) and go into the report-number request.
            viewModel.length = mEcgBean.getLength();
            viewModel.takeTime = mEcgBean.getTakeTime();
            viewModel.heartRates = mEcgBean.getRates();
            viewModel.isDaily = false;
            viewModel.fetchReportNo();
        } else if (t instanceof EcgReportBean) {
            EcgReportBean reportBean = (EcgReportBean) t;
            // Only a non-empty report number opens the detail screen and closes this one.
            if (!TextUtils.isEmpty(reportBean.getReportNo())) {
                ARouter.getInstance().build("/device/Detail").withString("reportno", reportBean.getReportNo())
                        .withString("patientUserId", patientUserId).navigation();
                finish();
            }
        }
    }

    @Override
    public void onExceptionEcgOnly(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onExceptionEcgUploadFail() {
        if (device_tv_hisHint != null) {
            device_tv_hisHint.setText("服务器开小差");
        }
    }

    @Override
    public void onExceptionEcg(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onExceptionAddEcgState(String message) {
    }

    @Override
    public void onExceptionAddEcgExportState(String message) {
    }

    @Override
    public void onLoadMoreFailure(String errMsg) {
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the Bluetooth toggle request, request codes 101 or 110, or a cancelled
        // runtime-permission request, the permissions are checked again.
        if (requestCode == Constant.REQUEST_BLUETOOTH_TOGGLE_ACTION_CODE || requestCode == 101 || requestCode == 110
                || (requestCode == ecgStatusSub.REQUEST_PERMISSION_RUNTIME_CODE && resultCode == RESULT_CANCELED)) {
            ecgStatusSub.checkPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: stop the history transfer, close the ConManager, disconnect the SDK
        // client, close DataTask, then release the status helper.
        SaveHisManager.closeT();
        if (conManager != null) {
            conManager.close();
        }
        String mac = EcgSdk.Companion.getInstance().getMac();
        // The disconnect is skipped when the SDK has no MAC or an empty one.
        if (!(mac == null || mac.equals(""))) {
            EcgSdk.Companion.getInstance().getClient().disconnect(mac);
        }
        DataTask.Companion.close();
        if (ecgStatusSub != null) {
            ecgStatusSub.destroy();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
