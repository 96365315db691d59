/*
 * Shows the device monitoring home screen for one patient, whose id, name, avatar and ID card
 * arrive as router extras. initRecyclerView fills an adapter with two fixed sections, ECG and
 * chronic-disease monitoring, and the adapter's callback sends each tap to another screen. Before
 * the 24-hour ECG screen opens, the exam-mode flag must be known. When the hospital is not synced
 * with an exam system, the view model is asked for the exam-mode state, and onLoadingFinish stores
 * the answer in MMKV and then calls doEcg24Inspect, which reads that same key back. Blood glucose
 * first opens a picker of measurement types and then navigates.
 */
package com.dalriza.device.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonListMethodUtil;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceMainInspectAdapter;
import com.dalriza.device.bean.DeviceMainInspectionBean;
import com.dalriza.device.databinding.DeviceActivityMainBinding;
import com.dalriza.device.mvvmview.IDeviceMainView;
import com.dalriza.device.mvvmviewmodel.DeviceEcgMainViewModel;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so other modules open it through the router, passing the extras that
 * the generated injector reads.
 */
@Route(path = "/device/Device")
public class DeviceMainActivity extends MvvmBaseActivity<DeviceActivityMainBinding, DeviceEcgMainViewModel> implements IDeviceMainView, View.OnClickListener {

    private final String TAG = "DeviceMainActivity";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fills the @Autowired fields from the Intent. Until this runs they hold their
        // empty-string defaults, so any code that reads them earlier sees "".
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected DeviceEcgMainViewModel getViewModel() {
        // The provider returns the same view model instance across configuration changes of this
        // activity.
        return ViewModelProviders.of(this).get(DeviceEcgMainViewModel.class);
    }
    /*设备监测主页面*/
    private DeviceMainInspectAdapter mAdapter;
    /**
     * Holds the two sections built by initDeviceData, and the adapter is given this same list.
     */
    private List<DeviceMainInspectionBean> mDatas;

    /**
     * Kept as a field so the glucose picker outlives showBloodSugarType. Each tap on the glucose
     * entry builds a new picker.
     */
    private CommonListMethodUtil mSugarTypeDialog;

    @Autowired(name = "patientUserId")
    String patientUserId ="";//监测用户的id
    @Autowired(name = "avatarUrl")
    String avatarUrl="";
    @Autowired(name = "patientUserName")
    String patientUserName ="";

    /**
     * With no name given, the key is the field name, which is why the generated injector reads
     * "patientIdCard".
     */
    @Autowired
    String patientIdCard ="";

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_main;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {
        initToolbar();
        initWidget();
        viewModel.initModel();
    }

    private void initWidget() {
        initRecyclerView();
    }

    private void initToolbar() {
        /**
         默认用户姓名
         */
        if (!TextUtils.isEmpty(patientUserName)){
            viewDataBinding.toolbar.setTitle(patientUserName);
        }
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View iconView) {//进入异常页面
                // Without a patient id the right icon does nothing.
                if (!TextUtils.isEmpty(patientUserId)){
                    ARouter.getInstance().build("/device/deviceException")
                            .withString("patientUserId",patientUserId)
                            .navigation();
                }
            }
        });
    }


    private void showHintDialog(String hintContent) {
        // Builds a one-button notice: the cancel button is hidden, confirm only dismisses the
        // dialog, and the cancel callback has no work.
        CommonSetupWidget commonSetupWidget = new CommonSetupWidget(this,false,false);
        commonSetupWidget.setTitle("提示");
        commonSetupWidget.setContent(hintContent);
        commonSetupWidget.setCancelText("取消");
        commonSetupWidget.setGoneCancel();
        commonSetupWidget.setConfirmText("我知道了");
        commonSetupWidget.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickConfirm() {
                commonSetupWidget.dismiss();
            }

            @Override
            public void onClickCancel() {

            }
        });
        commonSetupWidget.show();
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mDatas.addAll(initDeviceData());
        mAdapter = new DeviceMainInspectAdapter();
        mAdapter.setNewData(mDatas);
        mAdapter.setmListener(new DeviceMainInspectAdapter.ICallBackInspectListener() {
            @Override
            public void choiceInspectType(int first, int second) {
                if (first == 1){//心电
                    if (second == 0){//日常监测
                        ARouter.getInstance().build("/device/dailyInspection")
                                .withString("patientUserId",patientUserId)
                                .withString("avatarUrl",avatarUrl)
                                .withString("patientUserName",patientUserName)
                                .navigation();
                    }else if (second == 1){//24小时监测
                        /**
                         * 开启24小时监测前,需要先检查用户的体检情况
                         */
                        boolean isSyncPhysicalExam = UserInfoUtil.getInstance().isSyncPhysicalExam();
                        // If the hospital is not synced with an exam system, the view model is
                        // asked for the exam-mode state, and doEcg24Inspect runs later from
                        // onLoadingFinish once a MedicalBean arrives. If it is synced, the code
                        // goes straight to doEcg24Inspect with whatever flag MMKV already holds.
                        String hospitalId = UserInfoUtil.getInstance().getHospitalId();

                        if (!isSyncPhysicalExam){ //未对接体检系统,先查询体检模式状态
                            viewModel.fetchPhysicalState(hospitalId);
                        }else { //对接体检系统
                            doEcg24Inspect();
                        }

                    }
                }else if (first == 2){//慢病
                    if (second == 0){//血压监测
                        // deviceSnType is "0" here and "1" on the blood glucose route.
                        ARouter.getInstance().build("/device/bloodAlicnInspection")
                                .withString("patientUserId",patientUserId)
                                .withString("avatarUrl",avatarUrl)
                                .withString("patientUserName",patientUserName)
                                .withString("deviceSnType","0")
                                .navigation();
                        // Only this branch closes the home screen after navigating, so going back
                        // from blood pressure monitoring does not return here.
                        finish();
                    }else if (second == 1){//血糖监测
                        Log.i(TAG, "开始检测血糖");
                        showBloodSugarType();
                    }
                }
            }
        });
        viewDataBinding.deviceMainRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.deviceMainRlvSwipe.setAdapter(mAdapter);
    }

    /**
     * Reads the exam-mode flag from MMKV. With no stored value the default "" is not "true", so
     * the 24-hour screen opens without any checks. In exam mode the screen opens only when
     * Constant.mPhysicalExamBean exists, both of its third-party numbers are set, and its ID card
     * matches the patient's, ignoring case. Otherwise a notice is shown and the method returns.
     */
    public void doEcg24Inspect(){
        /**
         * 体检模式下,需已扫描与当前监测用户匹配的体检单,才能进入24小时监测
         */
        MMKV mMkv = MmkvHelper.getInstance().getMmkv();
        String enablePhysicalFlag = "启用体检模式";
        String enablePhysicalMode = mMkv.decodeString(enablePhysicalFlag,"");
        String userIdCard = patientIdCard;
        String avatarUrlBean = avatarUrl;
        String patientUserIdBean = patientUserId;
        String patientUserNameBean = patientUserName;
        if (enablePhysicalMode.equals("true")){//当前是体检模式,需要进入判断
            if (Constant.mPhysicalExamBean != null && !TextUtils.isEmpty(Constant.mPhysicalExamBean.getThirdApplyNum())
                    && !TextUtils.isEmpty(Constant.mPhysicalExamBean.getThirdCheckNum())){
                // An empty or null exam name or ID card becomes "", so the comparison below always
                // has a non-null receiver.
                String physicalPatientName = TextUtils.isEmpty(Constant.mPhysicalExamBean.getName()) ?
                        "" : Constant.mPhysicalExamBean.getName() ;
                String physicalIdCard = TextUtils.isEmpty(Constant.mPhysicalExamBean.getIdCard()) ?
                        "" : Constant.mPhysicalExamBean.getIdCard();
                // For example, an exam ID card "ab12" and a patient ID card "AB12" pass this
                // check. A null patientIdCard, left by a missing extra, never matches, so the
                // mismatch notice is shown.
                if (!physicalIdCard.equalsIgnoreCase(userIdCard)){ //两者不相同
                    String hintText = "已扫描【"+physicalPatientName+"】的体检单号,与当前监测用户不匹配.";
                    showHintDialog(hintText);
                    return;
                }
                // Only the 24-hour screen receives the patient ID card. The other entry screens
                // get just id, avatar and name.
                ARouter.getInstance().build("/device/newHourInspection")
                        .withString("patientIdCard",userIdCard)
                        .withString("patientUserId",patientUserIdBean)
                        .withString("avatarUrl",avatarUrlBean)
                        .withString("patientUserName",patientUserNameBean)
                        .navigation();
            }else { //未体检
                String hintText = "当前是体检模式,请先扫描体验单号后开始监测.";
                showHintDialog(hintText);
                return;
            }
        }else { //不需要判断
            // Same navigation as the exam-mode branch, reached whenever the stored flag is
            // anything other than "true".
            ARouter.getInstance().build("/device/newHourInspection")
                    .withString("patientIdCard",userIdCard)
                    .withString("patientUserId",patientUserIdBean)
                    .withString("avatarUrl",avatarUrlBean)
                    .withString("patientUserName",patientUserNameBean)
                    .navigation();
        }
    }

    private void showBloodSugarType() {
        // The picker shows the Chinese labels, and the chosen label is mapped back to its English
        // code for the inspetType extra.
        List<String> bloodSugarTypes = GlucoseDetectType.getTransferCNList();
        mSugarTypeDialog = new CommonListMethodUtil(this,true,true);
        mSugarTypeDialog.syncMehtodList(bloodSugarTypes);
        mSugarTypeDialog.syncChoiceType(-1);
        mSugarTypeDialog.setListener(new CommonListMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int position) {
                // position indexes the same list handed to the picker, so the label always matches
                // the row that was tapped.
                String selectType = bloodSugarTypes.get(position);
                ARouter.getInstance().build("/device/bloodInspection")
                        .withString("patientUserId",patientUserId)
                        .withString("avatarUrl",avatarUrl)
                        .withString("patientUserName",patientUserName)
                        .withString("deviceSnType","1")
                        .withString("inspetType", GlucoseDetectType.getTransferEN(selectType))
                        .navigation();
            }
        });
        mSugarTypeDialog.show();
    }

    /**
     * Builds the fixed menu: sections numbered 1 and 2, each with two icon-and-title elements. The
     * element order within each section is the order assumed by the branches in choiceInspectType.
     */
    private List<DeviceMainInspectionBean> initDeviceData() {
        List<DeviceMainInspectionBean> deviceDatas = new ArrayList<>();
        DeviceMainInspectionBean first = new DeviceMainInspectionBean(1);
        List<DeviceMainInspectionBean.Element> firstElements = new ArrayList<>();
        first.setTitle("心电监测");
        DeviceMainInspectionBean.Element one = new DeviceMainInspectionBean.Element();
        DeviceMainInspectionBean.Element two = new DeviceMainInspectionBean.Element();
        one.setSrc(R.mipmap.device_ic_fun_daily);
        one.setTitle("日常监测");
        firstElements.add(one);
        two.setSrc(R.mipmap.device_ic_fun_inspetion24);
        two.setTitle("24小时监测");
        firstElements.add(two);
        first.setElements(firstElements);

        DeviceMainInspectionBean second = new DeviceMainInspectionBean(2);
        second.setTitle("慢病监测");
        List<DeviceMainInspectionBean.Element> secondElements = new ArrayList<>();
        DeviceMainInspectionBean.Element three = new DeviceMainInspectionBean.Element();
        DeviceMainInspectionBean.Element four = new DeviceMainInspectionBean.Element();
        three.setSrc(R.mipmap.device_ic_fun_blood_pressure);
        three.setTitle("血压监测");
        secondElements.add(three);
        four.setSrc(R.mipmap.device_ic_fun_blood_glucose);
        four.setTitle("血糖监测");
        secondElements.add(four);
        second.setElements(secondElements);

        deviceDatas.add(first);
        deviceDatas.add(second);
        return deviceDatas;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        // Other result types are ignored, so only the exam-mode query leads on to doEcg24Inspect.
        if (baseCustomViewModel instanceof MedicalBean){//当前给予返回结果
            boolean isMedical = ((MedicalBean) baseCustomViewModel).getMedical();
            String mMedicalFlag = "启用体检模式";
            // The flag is saved as "true" or "false" before doEcg24Inspect, which reads it back.
            MmkvHelper.getInstance().getMmkv().encode(mMedicalFlag,"" + isMedical);
            doEcg24Inspect();
        }
    }
}
