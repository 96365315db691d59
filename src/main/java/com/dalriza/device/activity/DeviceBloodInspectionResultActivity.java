/*
 * Shows the outcome of one blood-pressure or blood-glucose reading that arrives as a JSON intent
 * extra, on the screen reached through the ARouter path below. initTopBar reads and deserializes
 * that extra and the patient id. initWidget then binds the views and fills either the
 * blood-pressure block (systolic, diastolic and pulse, each with a progress view) or the glucose
 * block, stamping the current time and a Bluetooth source label. initWidget depends on mResultData
 * already being set, so initView must call initTopBar first. The record type chosen in initWidget
 * is sent with the patient id when the toolbar's right icon reopens the inspection screen.
 */
package com.dalriza.device.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.BloodGlucoseProgressView;
import com.dalriza.base.view.BloodLowPressureProgressView;
import com.dalriza.base.view.BloodShrinkPressureProgressView;
import com.dalriza.base.view.TextCursorProgressView;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectResultBean;
import com.dalriza.device.databinding.DeviceActivityBloodInspectResultBinding;
import com.dalriza.device.mvvmview.IDeviceBloodInspectView;
import com.dalriza.device.mvvmviewmodel.DeviceBloodInspectViewModel;

@Route(path = "/device/bloodInspectionResult")
public class DeviceBloodInspectionResultActivity extends MvvmBaseActivity<DeviceActivityBloodInspectResultBinding, DeviceBloodInspectViewModel> implements IDeviceBloodInspectView {

    /**
     * Intent extra key holding the JSON form of a DeviceInspectResultBean; nothing is parsed when
     * it is missing or empty.
     */
    public static final String BUNDLE_FLAG = "bloodResult";
    public static final String PATIENT_USER_ID = "patientUserId";
    /**
     * Stays null when the result extra is absent or empty, and initWidget then leaves both result
     * containers as the layout defines them.
     */
    private DeviceInspectResultBean mResultData;
    private String patientUserId;
    private TextView device_tv_inspectHeartTime;
    private TextView device_tv_heartValue;
    private TextView device_tv_heartResourceType;
    private TextView device_tv_inspectSugarResourceType;
    private TextView device_tv_bloodResourceType;
    private TextView device_tv_glucoseValue;
    private LinearLayout device_ll_glucoseResultContainer;
    private LinearLayout device_ll_bloodResultContainer;
    private TextView device_tv_diastolicBloodValue;
    private TextView device_tv_adjusabletValue;
    private TextView device_tv_inspectResultHit;
    private BloodShrinkPressureProgressView ll_bloodHighPressureProgress;
    private BloodLowPressureProgressView ll_bloodLowPressureProgress;
    private BloodGlucoseProgressView ll_bloodGlucoseProgress;
    private TextCursorProgressView base_tv_progress;
    private TextView device_tv_inspectBloodTime;
    private TextView device_tv_inspectBloodSugarTime;
    /**
     * Set only by initWidget, to "HIGH_BLOOD" or "DIABETES"; it stays null for any other result
     * type or when there is no result.
     */
    private String mRecordType;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Injects route parameters into this activity before the status and navigation bars are
        // styled.
        ARouter.getInstance().inject(this);
        // Light status-bar text over the header and dark navigation-bar icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected DeviceBloodInspectViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceBloodInspectViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_blood_inspect_result;
    }

    @Override
    protected void initView() {
        // Order matters: initTopBar fills mResultData and patientUserId from the intent, and
        // initWidget reads them to choose which result block to show.
        initTopBar();
        initWidget();
        viewModel.initModel();
    }

    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                DeviceBloodInspectionResultActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {
                // The right icon is inert without a patient id, which is only read when result
                // JSON was also passed.
                if (!TextUtils.isEmpty(patientUserId)) {
                    // The string concatenation turns a null mRecordType into the text "null"
                    // rather than passing a null extra.
                    ARouter.getInstance().build("/device/Inspection")
                            .withString(PATIENT_USER_ID, patientUserId)
                            .withString("patientUserDisease","" + mRecordType)
                            .navigation();
                    // Finishing here keeps this result screen out of the back stack behind the new
                    // inspection screen.
                    DeviceBloodInspectionResultActivity.this.finish();
                }
            }
        });
        if (getIntent() != null) {
            String data = getIntent().getStringExtra(BUNDLE_FLAG);
            if (!TextUtils.isEmpty(data)) {
                mResultData = JsonUtils.deserialize(data, DeviceInspectResultBean.class);
                // Read only inside this branch, so a patient id sent without result data is
                // ignored.
                patientUserId = getIntent().getStringExtra(PATIENT_USER_ID);
            }
        }
    }

    private void initWidget() {
        device_tv_inspectResultHit = findViewById(R.id.device_tv_inspectResultHit);
        //血压高压
        device_tv_adjusabletValue = findViewById(R.id.device_tvBloodShrinkValue);
        //血压低压
        device_tv_diastolicBloodValue = findViewById(R.id.device_tvBloodLowPressureValue);
        //血压资源类型
        device_tv_bloodResourceType = findViewById(R.id.device_tvInspectResourceType);
        //心率值
        device_tv_heartValue = findViewById(R.id.device_tv_heartValue);
        //血糖值
        device_tv_glucoseValue = findViewById(R.id.device_tv_glucoseValue);
        //血压高压进度容器
        ll_bloodHighPressureProgress = findViewById(R.id.base_ll_bloodHighPressureProgress);
        //血压低压进度容器
        ll_bloodLowPressureProgress = findViewById(R.id.base_ll_bloodLowPressureProgress);
        //血糖进度容器
        ll_bloodGlucoseProgress = findViewById(R.id.base_ll_bloodGlucoseProgress);
        //心率进度容器
        base_tv_progress = findViewById(R.id.base_tv_progress);
        //血压结果容器
        device_ll_bloodResultContainer = findViewById(R.id.device_ll_bloodResultContainer);
        //血糖结果容器
        device_ll_glucoseResultContainer = findViewById(R.id.device_ll_glucoseResultContainer);
        //血压检查时间
        device_tv_inspectBloodTime = findViewById(R.id.device_tv_inspectTime);
        //血糖检查时间
        device_tv_inspectBloodSugarTime = findViewById(R.id.device_tv_inspectBloodSugarTime);
        //血糖资源类型
        device_tv_inspectSugarResourceType = findViewById(R.id.device_tv_inspectSugarResourceType);
        //心率资源类型
        device_tv_heartResourceType = findViewById(R.id.device_tv_heartResourceType);
        //心率监测时间
        device_tv_inspectHeartTime = findViewById(R.id.device_tv_inspectHeartTime);
        //设置结果
        if (mResultData != null) {
            // Only "bloodPressure" and "bloodGlucose" are handled; any other type leaves every
            // value view untouched and mRecordType null.
            switch (mResultData.getType()) {
                case "bloodPressure":
                    device_ll_bloodResultContainer.setVisibility(View.VISIBLE);
                    device_ll_glucoseResultContainer.setVisibility(View.GONE);
                    device_tv_inspectResultHit.setText("已完成血压监测");
                    // The text shows the value string exactly as received, for example "128".
                    device_tv_adjusabletValue.setText(mResultData.getResult().getBloodMeasureHigh().getValue() + "");
                    device_tv_diastolicBloodValue.setText(mResultData.getResult().getBloodMeasureLow().getValue() + "");
                    device_tv_heartValue.setText(mResultData.getResult().getP().getValue() + "");
                    // The same strings are parsed for the progress views, so they must be whole
                    // numbers: "128" becomes 128, while "128.5" makes Integer.parseInt throw
                    // NumberFormatException.
                    int maxBlood = Integer.parseInt(mResultData.getResult().getBloodMeasureHigh().getValue());
                    ll_bloodHighPressureProgress.setValue(maxBlood);
                    int miniBlood = Integer.parseInt(mResultData.getResult().getBloodMeasureLow().getValue());
                    ll_bloodLowPressureProgress.setValue(miniBlood);
                    int heartData = Integer.parseInt(mResultData.getResult().getP().getValue());
                    base_tv_progress.setValue(heartData);
                    // The time shown is when this screen builds its views, not a time taken from
                    // the result bean; the current milliseconds are passed as a string along with
                    // the display pattern.
                    device_tv_inspectBloodTime.setText(DynamicTimeFormat.MonthAndDayFormat(System.currentTimeMillis() + "", "MM月dd日 HH:mm"));
                    device_tv_inspectHeartTime.setText(DynamicTimeFormat.MonthAndDayFormat(System.currentTimeMillis() + "", "MM月dd日 HH:mm"));
                    // Blood pressure and pulse are both labelled with the Bluetooth source
                    // regardless of the bean's contents.
                    device_tv_bloodResourceType.setText(EquipmentResourceType.BLUE_TOOTH.getName());
                    device_tv_heartResourceType.setText(EquipmentResourceType.BLUE_TOOTH.getName());
                    // Sent as the patientUserDisease extra when the right icon reopens the
                    // inspection screen.
                    mRecordType = "HIGH_BLOOD";
                    break;
                case "bloodGlucose":
                    device_ll_bloodResultContainer.setVisibility(View.GONE);
                    device_ll_glucoseResultContainer.setVisibility(View.VISIBLE);
                    device_tv_inspectResultHit.setText("已完成血糖监测");
                    device_tv_glucoseValue.setText(mResultData.getResult().getGLU().getValue() + "");
                    // Glucose keeps its decimals, so "6.2" is parsed to 6.2f for the progress
                    // view, unlike the integer pressure values.
                    float maxBloodSugar = Float.parseFloat(mResultData.getResult().getGLU().getValue());
                    ll_bloodGlucoseProgress.setValue(maxBloodSugar);
                    device_tv_inspectBloodSugarTime.setText(DynamicTimeFormat.MonthAndDayFormat(System.currentTimeMillis() + "", "MM月dd日 HH:mm"));
                    String resourceType = EquipmentResourceType.BLUE_TOOTH.getName();
                    // Converts the bean's detect type into its Chinese display label through
                    // GlucoseDetectType.
                    String type = GlucoseDetectType.getTransferCN(mResultData.getGlucoseDetectType());
                    // Source and detect type are joined as "source | type"; trim only removes
                    // whitespace at the two ends of the joined text.
                    device_tv_inspectSugarResourceType.setText((resourceType + " | " + type).trim());
                    mRecordType = "DIABETES";
                    break;
            }
        }
    }

    /**
     * The loading callbacks do nothing, since the screen renders only from the intent data and
     * never from a load result.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
    }

    @Override
    public void onLoadMoreFailure(String message) {
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    /**
     * Retry has no effect here because nothing is fetched that could fail.
     */
    @Override
    protected void onClickRetryButton() {
    }
}
