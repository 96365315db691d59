/*
 * Drives a screen that creates, edits or shows a follow-up record as two RecyclerView lists of row
 * models: base info (doctor, patient, method, times, body measures) and behaviour (habits,
 * choices, status, remark). The injected intent fields choose the mode. initView builds both
 * lists, then loads a record from the intent JSON or fetches one through the view model, and
 * onLoadingFinish rebuilds the lists from it. Choice dialogs, a date wheel and a "patient" bus
 * write values back into row models by fixed index. Save validates the rows, merges them with
 * diabetes and high-blood sub-records drafted in MMKV or carried by the loaded record, and sends a
 * create or modify request.
 */
package com.galnelor.follow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.adapter.FollowBehaviorAdapter;
import com.galnelor.follow.bean.FollowAdjustMentalityItemBean;
import com.galnelor.follow.bean.FollowAdviseWeightItemBean;
import com.galnelor.follow.bean.FollowBmiItemBean;
import com.galnelor.follow.bean.FollowChoiceUserItemBean;
import com.galnelor.follow.bean.FollowComplianceItemBean;
import com.galnelor.follow.bean.FollowCreateFollowRecordBean;
import com.galnelor.follow.bean.FollowDiabetesDTO;
import com.galnelor.follow.bean.FollowDoctorNameItemBean;
import com.galnelor.follow.bean.FollowHeightItemBean;
import com.galnelor.follow.bean.FollowIdCardItemBean;
import com.galnelor.follow.bean.FollowMethodItemBean;
import com.galnelor.follow.bean.FollowOverTimeItemBean;
import com.galnelor.follow.bean.FollowRemarkItemBean;
import com.galnelor.follow.bean.FollowStartTimeItemBean;
import com.galnelor.follow.bean.FollowThisKindsItemBean;
import com.galnelor.follow.bean.FollowUserStatusItemBean;
import com.galnelor.follow.bean.FollowWeightItemBean;
import com.galnelor.follow.databinding.FollowActivityAddFollowRecordBinding;
import com.galnelor.follow.mvvmview.IFollowAddView;
import com.galnelor.follow.mvvmviewmodel.FollowAddViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.FollowBloodMongo;
import com.dalriza.base.bean.FollowVO;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.dialog.ListSingleEnDialogMethodUtil;
import com.dalriza.base.dialog.ShiftTimeDialog;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AdjustMentality;
import com.dalriza.base.type.Compliance;
import com.dalriza.base.type.FollowClasStatus;
import com.dalriza.base.type.FollowType;
import com.dalriza.base.type.HealthStatus;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.record.bean.FollowDayDrinkAdviceItemBean;
import com.dalriza.record.bean.FollowDayDrinkItemBean;
import com.dalriza.record.bean.FollowDayFoodAdviceItemBean;
import com.dalriza.record.bean.FollowDayFoodItemBean;
import com.dalriza.record.bean.FollowDaySaltAdviceItemBean;
import com.dalriza.record.bean.FollowDaySaltItemBean;
import com.dalriza.record.bean.FollowDaySmokingAdviceItemBean;
import com.dalriza.record.bean.FollowDaySmokingItemBean;
import com.dalriza.record.bean.FollowMintureMovementItemBean;
import com.dalriza.record.bean.FollowWeekMovementItemBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//编辑模式  0新增，1修改，4查看详情
@Route(path = "/follow/addFollow")
public class AddFollowRecordActivity extends MvvmBaseActivity<FollowActivityAddFollowRecordBinding, FollowAddViewModel> implements View.OnClickListener, IFollowAddView {
    /**
     * Adapter for the ten base-info rows. Item clicks, the date wheel and the patient bus all
     * reach its rows by index, so the order set in initBaseInfoData is a contract for those
     * handlers.
     */
    private FollowBaseInfoAdapter mBaseInfoAdapter;
    /**
     * Adapter for the fifteen behaviour rows. The choice dialogs address rows 10 to 13 by index.
     */
    private FollowBehaviorAdapter mBehaviorAdapter;
    /**
     * Index of the last tapped base-info row. The date wheel callback writes into this row, so a
     * tap on row 4 fills the start time and a tap on row 5 fills the end time.
     */
    private int mChoicePosition=0;
    /**
     * Mode as read from the code: 0 new, 1 edit by followId, 2 new with the patient from intent
     * extras, 3 new from the JSON in workFollowData with its id sent as taskId, 4 read-only
     * detail. It is package-private so the generated injector can assign it.
     */
    int followMode=0;
    String followId="";
    String patientUserName = "";
    String patientIdCard = "";
    String patientUserId = "";
    String patientAvatarUrl = "";
    /**
     * JSON of a FollowVO, deserialized in modes 3 and 4.
     */
    String workFollowData;

    /**
     * Record being shown or edited. It stays null in modes 0 and 2 and is set from the intent JSON
     * or a fetch result. The row builders read it, and so do the sub-record buttons and save.
     */
    private FollowVO mFollowVo;


    @Override
    protected int getLayoutId() {
        return R.layout.follow_activity_add_follow_record;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initImmersionBar() {
        // Fills followMode and the other intent fields. It must have run before initView reads
        // followMode.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    protected FollowAddViewModel getViewModel() {
        // Scoped to this activity, so a configuration change gets back the same view model
        // instance.
        return ViewModelProviders.of(this).get(FollowAddViewModel.class);
    }

    @Override
    protected void onClickRetryButton() {
        // Edit mode and detail mode with a followId re-fetch. In the other modes the data comes
        // from the intent and there is nothing to retry.
        if ((followMode==1||followMode==4)&&followId!=null){
            viewModel.fetchSpecialFollow(followId);
        }
    }

    @Override
    public void initView() {

        initTopBar();
        // The adapters must exist before any load path reaches generalLoadData. The dialogs must
        // exist before a row can be tapped.
        initWidget();
        initClick();
        initDialog();
        viewModel.initModel();
        // Edit mode needs the full record from the server, so the lists keep their first build
        // until onLoadingFinish hands back a FollowVO. Modes 0 and 2 take none of these branches
        // and keep the rows built from intent fields only.
        if (followMode == 1 && followId != null) {
            viewModel.fetchSpecialFollow(followId);
            viewDataBinding.toolbar.setTitle("修改随访记录");
            viewDataBinding.followBtnSave.setTitle("确定修改");
            initLoadSir();
        } else if (followMode == 3 && !TextUtils.isEmpty(workFollowData)) {
            mFollowVo = JsonUtils.deserialize(workFollowData, FollowVO.class);
            generalLoadData(mFollowVo);
        } else if (followMode == 4) {
            viewDataBinding.toolbar.setTitle("查看详情");
            mFollowVo = JsonUtils.deserialize(workFollowData, FollowVO.class);
            // A record without a followId is shown as given. One with a followId is fetched by
            // that id, and the result replaces it through onLoadingFinish.
            if (TextUtils.isEmpty(mFollowVo.getFollowId())) {
                generalLoadData(mFollowVo);
            } else {
                followId = mFollowVo.getFollowId();
                viewModel.fetchSpecialFollow(followId);
                initLoadSir();
            }

            // Detail mode offers no save; the save handler is only reachable through this button.
            viewDataBinding.followBtnSave.setVisibility(View.GONE);
        }
    }

    private void initLoadSir() {
        // Only the fetching paths call this. It hands the swipe layout, an empty-state image and a
        // text to the base class.
        setLoadSir(viewDataBinding.recordSrlSwiper, R.mipmap.base_empty_person_document,
                "暂无随访记录");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears both sub-record drafts so that ones left in storage by an earlier screen are not
        // picked up by save or by the unsaved-changes prompt.
        MmkvHelper.getInstance().getMmkv().encode("add_follow_diabetes", "");
        MmkvHelper.getInstance().getMmkv().encode("add_follow_highBlood", "");
    }

    /**
     * Date wheel shared by the start and end rows. Its result goes into row mChoicePosition.
     */
    private ShiftTimeDialog mShiftDialog;

    private void initDialog() {
        mShiftDialog = new ShiftTimeDialog(this, new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate wheelChoiceDate, int index) {
                // Joins the wheel choice into a date string and converts it with the given
                // pattern. Save later runs Long.parseLong on the stored value and compares it with
                // System.currentTimeMillis, so it must be a decimal long, treated as milliseconds.
                String dateStr = CalendarUtil.linkWheelData(wheelChoiceDate);
                String dateServerStr = CalendarUtil.parseServerLongTime(dateStr, "yyyy-MM-dd HH:mm:ss");
                mBaseInfoAdapter.getData().get(mChoicePosition).setModuleValue(dateServerStr);
                mBaseInfoAdapter.notifyItemChanged(mChoicePosition);
            }

            @Override
            public void onCancelClick() {
                mShiftDialog.dismiss();
            }
        });
        initCommonSetupDialog();
    }

    //初始化提示弹框
    CommonSetupWidget dialogUtil;

    private void initCommonSetupDialog() {
        // Confirming dismisses the dialog and finishes the activity without saving. Cancelling
        // only dismisses it.
        dialogUtil = new CommonSetupWidget(this, true, true);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("随访记录未保存,确定退出?");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("确定退出");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
                finish();
            }
        });
    }

    private void initClick() {
        // All five views route to onClick, which tells them apart by view id.
        viewDataBinding.followIvFunHighBlood.setOnClickListener(this);
        viewDataBinding.followIvFunDiabetes.setOnClickListener(this);
        viewDataBinding.followProviderRlExpandBehavior.setOnClickListener(this);
        viewDataBinding.followProviderRlExpandBaseInfo.setOnClickListener(this);
        viewDataBinding.followBtnSave.setOnClickListener(this);
    }

    /**
     * Both sections start collapsed. Each toggle flips its flag and sets the list visibility and
     * label to match.
     */
    private boolean isExpandBaseInfo = false;
    private boolean isExpandBehavior = false;

    private void initWidget() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mBaseInfoAdapter = new FollowBaseInfoAdapter();
        viewDataBinding.followRlvExpandBaseInfo.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvExpandBaseInfo.addItemDecoration(new LineDividerItemDecoration(this, RecyclerView.VERTICAL, false));
        viewDataBinding.followRlvExpandBaseInfo.setAdapter(mBaseInfoAdapter);
        mBehaviorAdapter = new FollowBehaviorAdapter();
        viewDataBinding.followRlvExpandBehavior.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvExpandBehavior.addItemDecoration(new LineDividerItemDecoration(this, RecyclerView.VERTICAL, false));
        viewDataBinding.followRlvExpandBehavior.setAdapter(mBehaviorAdapter);
        // The first build uses whatever state exists now: intent extras in mode 2 and no loaded
        // record in the other modes. generalLoadData rebuilds both lists after a load.
        initBaseInfoData();
        initBehaviorData();
        mBaseInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so the date wheel callback knows which row to fill.
                mChoicePosition = position;
                // Row 1 is the patient picker and opens only in new mode. A patient posted on the
                // "patient" bus (see initTopBar) fills rows 1 and 2.
                if (position == 1) {
                    if (followMode == 0) {
                        ARouter.getInstance()
                                .build("/archive/HealthyArchive")
                                .withInt("SearchModel", 2)
                                .navigation();
                    }
                } else if (position == 3) {
                    // Row 3 is the follow-up method. Dialog mode 0 makes the selection write into
                    // the base-info adapter.
                    initSingleDialog(0, position, FollowType.getTransferMapDialogList());
                } else if (position == 4) {
                    // Rows 4 and 5 share one wheel, and mChoicePosition decides which of them
                    // receives the result. Read-only mode ignores the tap.
                    if (followMode != 4) {
                        mShiftDialog.show();
                    }
                } else if (position == 5) {
                    if (followMode != 4) {
                        mShiftDialog.show();
                    }
                }
            }
        });
        mBehaviorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows 10 to 13 pick from fixed option maps. Dialog mode 1 makes the selection
                // write into the behaviour adapter at the same position.
                if (position == 10) {
                    initSingleDialog(1, position, AdjustMentality.getTransferMapDialogList());
                } else if (position == 11) {
                    initSingleDialog(1, position, Compliance.getTransferMapDialogList());
                } else if (position == 12) {
                    initSingleDialog(1, position, FollowClasStatus.getTransferMapDialogList());
                } else if (position == 13) {
                    initSingleDialog(1, position, HealthStatus.getTransferMapDialogList());
                }
            }
        });
    }

    //选择dialog
    private void initSingleDialog(int mode, int position, Map<String, String> map) {
        // Read-only mode opens no dialog, so rows 3 and 10 to 13 cannot change there.
        if (followMode == 4) {
            return;
        }
        ListSingleEnDialogMethodUtil dialogUtil = new ListSingleEnDialogMethodUtil(this, true, true);
        // The map supplies the options. The callback receives one selected string, which is stored
        // unchanged as the row's moduleValue.
        dialogUtil.syncMehtodList(map);
        dialogUtil.setListener(new ListSingleEnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String type) {
                // mode picks the target adapter (0 base info, 1 behaviour), and position indexes
                // that adapter's data.
                if (mode == 0) {
                    BaseCustomViewModel model = mBaseInfoAdapter.getData().get(position);
                    model.setModuleValue(type);
                    mBaseInfoAdapter.notifyItemChanged(position);
                } else if (mode == 1) {
                    BaseCustomViewModel model = mBehaviorAdapter.getData().get(position);
                    model.setModuleValue(type);
                    mBehaviorAdapter.notifyItemChanged(position);
                }
            }
        });
        dialogUtil.show();
    }

    private void initBaseInfoData() {
        List<BaseCustomViewModel> list = new ArrayList<>();
        // Logged-in doctor as JSON. When it is present and has a name, it fills row 0 in every
        // mode.
        String serializedObj = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");
        BaseCustomViewModel model1 = new FollowDoctorNameItemBean();
        BaseCustomViewModel model2 = new FollowChoiceUserItemBean();
        BaseCustomViewModel model3 = new FollowIdCardItemBean();
        BaseCustomViewModel model4 = new FollowMethodItemBean();
        BaseCustomViewModel model5 = new FollowStartTimeItemBean();
        BaseCustomViewModel model6 = new FollowOverTimeItemBean();
        BaseCustomViewModel model7 = new FollowWeightItemBean();
        BaseCustomViewModel model8 = new FollowHeightItemBean();
        BaseCustomViewModel model9 = new FollowBmiItemBean();
        BaseCustomViewModel model10 = new FollowAdviseWeightItemBean();
        // Module keys double as the request field names in save, and save's required checks match
        // on them. Renaming one therefore changes both the request and the validation.
        model1.setModuleKey("doctorUserId");
        model2.setModuleKey("patientUserId");
        model3.setModuleKey("idCard");
        model4.setModuleKey("type");
        model5.setModuleKey("startTime");
        model6.setModuleKey("endTime");
        model7.setModuleKey("nowWeight");
        model8.setModuleKey("nowHeight");
        model9.setModuleKey("bmi");
        model10.setModuleKey("weightSuggest");

        // Prefill depends on mode: 1 and 3 use the loaded record, 2 uses intent extras, and 4 uses
        // the loaded record with most rows disabled. Mode 0, and mode 1 before its fetch returns,
        // leaves everything but the doctor empty.
        if (followMode == 1 && mFollowVo != null) {
            // The patient row is filled only when both id and name exist. The avatar is optional.
            if (mFollowVo.getPatientUserId() != null && mFollowVo.getPatientUserName() != null) {
                ((FollowChoiceUserItemBean) model2).setSelectText(mFollowVo.getPatientUserName());
                model2.setModuleValue(String.valueOf(mFollowVo.getPatientUserId()));
                if (mFollowVo.getPatientAvatarUrl() != null) {
                    ((FollowChoiceUserItemBean) model2).setAvatarUrl(mFollowVo.getPatientAvatarUrl());
                }
            }
            if (mFollowVo.getPatientIdCard() != null) {
                model3.setModuleValue(mFollowVo.getPatientIdCard());
            }
            if (mFollowVo.getType() != null) {
                model4.setModuleValue(String.valueOf(mFollowVo.getType()));
            }

            if (mFollowVo.getStartTime() != null) {
                ((FollowStartTimeItemBean) model5).setSelectText(String.valueOf(mFollowVo.getStartTime()));
                model5.setModuleValue(String.valueOf(mFollowVo.getStartTime()));
            }

            if (mFollowVo.getEndTime() != null) {
                ((FollowOverTimeItemBean) model6).setSelectText(mFollowVo.getEndTime());
                model6.setModuleValue(String.valueOf(mFollowVo.getEndTime()));
            }

            if (mFollowVo.getNowWeight() != null) {
                model7.setModuleValue(String.valueOf(mFollowVo.getNowWeight()));
            }

            if (mFollowVo.getNowHeight() != null) {
                model8.setModuleValue(String.valueOf(mFollowVo.getNowHeight()));
            }
            if (mFollowVo.getWeightSuggest() != null) {
                ((FollowAdviseWeightItemBean) model10).setModuleValue(String.valueOf(mFollowVo.getWeightSuggest()));
            }
        } else if (followMode == 2) {
            if (patientUserName != null && patientUserId != null) {
                ((FollowChoiceUserItemBean) model2).setSelectText(patientUserName);
                model2.setModuleValue(String.valueOf(patientUserId));
                if (patientAvatarUrl != null) {
                    ((FollowChoiceUserItemBean) model2).setAvatarUrl(patientAvatarUrl);
                }
            }
            if (patientIdCard != null) {
                model3.setModuleValue(patientIdCard);
            }
        } else if (followMode == 3 && mFollowVo != null) {
            if (mFollowVo.getPatientUserId() != null && mFollowVo.getPatientUserName() != null) {
                ((FollowChoiceUserItemBean) model2).setSelectText(mFollowVo.getPatientUserName());
                model2.setModuleValue(String.valueOf(mFollowVo.getPatientUserId()));
                if (mFollowVo.getPatientAvatarUrl() != null) {
                    ((FollowChoiceUserItemBean) model2).setAvatarUrl(mFollowVo.getPatientAvatarUrl());
                }
            }
            if (mFollowVo.getPatientIdCard() != null) {
                model3.setModuleValue(mFollowVo.getPatientIdCard());
            }
            if (mFollowVo.getType() != null) {
                model4.setModuleValue(String.valueOf(mFollowVo.getType()));
            }

            if (mFollowVo.getStartTime() != null) {
                ((FollowStartTimeItemBean) model5).setSelectText(String.valueOf(mFollowVo.getStartTime()));
                model5.setModuleValue(String.valueOf(mFollowVo.getStartTime()));
            }

            if (mFollowVo.getEndTime() != null) {
                ((FollowOverTimeItemBean) model6).setSelectText(mFollowVo.getEndTime());
                model6.setModuleValue(String.valueOf(mFollowVo.getEndTime()));
            }

            if (mFollowVo.getNowWeight() != null) {
                model7.setModuleValue(String.valueOf(mFollowVo.getNowWeight()));
            }

            if (mFollowVo.getNowHeight() != null) {
                model8.setModuleValue(String.valueOf(mFollowVo.getNowHeight()));
            }
            // In mode 3 the text weight and height, when non-empty, overwrite the nowWeight and
            // nowHeight values set just above.
            if (!TextUtils.isEmpty(mFollowVo.getWeight())) {
                model7.setModuleValue(mFollowVo.getWeight());
            }

            if (!TextUtils.isEmpty(mFollowVo.getHeight())) {
                model8.setModuleValue(mFollowVo.getHeight());
            }
            if (mFollowVo.getWeightSuggest() != null) {
                ((FollowAdviseWeightItemBean) model10).setModuleValue(String.valueOf(mFollowVo.getWeightSuggest()));
            }
        } else if (followMode == 4) {
            if (mFollowVo != null) {
                if (mFollowVo.getPatientUserId() != null && mFollowVo.getPatientUserName() != null) {
                    ((FollowChoiceUserItemBean) model2).setSelectText(mFollowVo.getPatientUserName());
                    model2.setModuleValue(String.valueOf(mFollowVo.getPatientUserId()));
                    if (mFollowVo.getPatientAvatarUrl() != null) {
                        ((FollowChoiceUserItemBean) model2).setAvatarUrl(mFollowVo.getPatientAvatarUrl());
                    }
                }
                if (mFollowVo.getPatientIdCard() != null) {
                    model3.setModuleValue(mFollowVo.getPatientIdCard());
                }
                if (mFollowVo.getType() != null) {
                    model4.setModuleValue(String.valueOf(mFollowVo.getType()));
                }
                // Rows 4 to 7 and 9 are disabled here. Taps on rows 1 and 3 are already ignored in
                // this mode by followMode checks in the click handlers.
                model5.setEnable(false);
                if (mFollowVo.getStartTime() != null) {
                    ((FollowStartTimeItemBean) model5).setSelectText(String.valueOf(mFollowVo.getStartTime()));
                    model5.setModuleValue(String.valueOf(mFollowVo.getStartTime()));
                }
                model6.setEnable(false);
                if (mFollowVo.getEndTime() != null) {
                    ((FollowOverTimeItemBean) model6).setSelectText(mFollowVo.getEndTime());
                    model6.setModuleValue(String.valueOf(mFollowVo.getEndTime()));
                }
                model7.setEnable(false);
                if (mFollowVo.getNowWeight() != null) {
                    model7.setModuleValue(String.valueOf(mFollowVo.getNowWeight()));
                }
                model8.setEnable(false);
                if (mFollowVo.getNowHeight() != null) {
                    model8.setModuleValue(String.valueOf(mFollowVo.getNowHeight()));
                }
                model7.setEnable(false);
                if (!TextUtils.isEmpty(mFollowVo.getWeight())) {
                    model7.setModuleValue(mFollowVo.getWeight());
                }
                model8.setEnable(false);
                if (!TextUtils.isEmpty(mFollowVo.getHeight())) {
                    model8.setModuleValue(mFollowVo.getHeight());
                }
                model10.setEnable(false);
                if (mFollowVo.getWeightSuggest() != null) {
                    ((FollowAdviseWeightItemBean) model10).setModuleValue(String.valueOf(mFollowVo.getWeightSuggest()));
                }
            }
        }
        // Doctor info is applied after the mode branches and does not depend on mode. A missing or
        // empty string leaves row 0 unset.
        if (!TextUtils.isEmpty(serializedObj)) {
            BaseDoctorInfoBean bean = JsonUtils.deserialize(serializedObj, BaseDoctorInfoBean.class);
            if (!TextUtils.isEmpty(bean.getName())) {
                ((FollowDoctorNameItemBean) model1).setSelectText(bean.getName());
                model1.setModuleValue(bean.getDoctorUserId());
            }
        }
        // This order fixes the indices used elsewhere: 1 patient, 2 id card, 3 method, 4 start, 5
        // end, 6 weight, 7 height, 8 bmi, 9 suggested weight.
        list.add(model1);
        list.add(model2);
        list.add(model3);
        list.add(model4);
        list.add(model5);
        list.add(model6);
        list.add(model7);
        list.add(model8);
        list.add(model9);
        list.add(model10);
        // Replaces any earlier list, so each call starts from fresh row models and earlier edits
        // to the old models are dropped.
        mBaseInfoAdapter.setNewData(list);
    }


    private void initBehaviorData() {
        List<BaseCustomViewModel> list = new ArrayList<>();
        BaseCustomViewModel model1 = new FollowDaySmokingItemBean();
        BaseCustomViewModel model2 = new FollowDaySmokingAdviceItemBean();
        BaseCustomViewModel model3 = new FollowDayDrinkItemBean();
        BaseCustomViewModel model4 = new FollowDayDrinkAdviceItemBean();
        BaseCustomViewModel model5 = new FollowWeekMovementItemBean();
        BaseCustomViewModel model6 = new FollowMintureMovementItemBean();
        BaseCustomViewModel model7 = new FollowDayFoodItemBean();
        BaseCustomViewModel model8 = new FollowDayFoodAdviceItemBean();
        BaseCustomViewModel model9 = new FollowDaySaltItemBean();
        BaseCustomViewModel model10 = new FollowDaySaltAdviceItemBean();
        BaseCustomViewModel model11 = new FollowAdjustMentalityItemBean();
        BaseCustomViewModel model12 = new FollowComplianceItemBean();
        BaseCustomViewModel model13 = new FollowThisKindsItemBean();
        BaseCustomViewModel model14 = new FollowUserStatusItemBean();
        BaseCustomViewModel model15 = new FollowRemarkItemBean();

        model1.setModuleKey("daySmoking");
        model2.setModuleKey("daySmokingSuggest");
        model3.setModuleKey("dayDrink");
        model4.setModuleKey("dayDrinkSuggest");
        model5.setModuleKey("weekMovement");
        model6.setModuleKey("minuteMovement");
        model7.setModuleKey("dayFood");
        model8.setModuleKey("dayFoodSuggest");
        model9.setModuleKey("saltIntake");
        model10.setModuleKey("saltIntakeSuggest");
        model11.setModuleKey("adjustMentality");
        model12.setModuleKey("compliance");
        model13.setModuleKey("followClassStatus");
        model14.setModuleKey("userStatus");
        model15.setModuleKey("content");
        // Without a loaded record every behaviour row starts empty and enabled.
        if (mFollowVo != null) {
            if (followMode == 4) {
                model1.setEnable(false);
                model2.setEnable(false);
                model3.setEnable(false);
                model4.setEnable(false);
                model5.setEnable(false);
                model6.setEnable(false);
                model7.setEnable(false);
                model8.setEnable(false);
                model9.setEnable(false);
                model10.setEnable(false);
                model11.setEnable(false);
                model12.setEnable(false);
                model13.setEnable(false);
                model14.setEnable(false);
                model15.setEnable(false);
            }
            // The counts go into the rows' edit text, which their providers show, and into
            // moduleValue, which the save sends.
            if (mFollowVo.getDaySmoking() != null) {
                ((FollowDaySmokingItemBean) model1).setEditText(String.valueOf(mFollowVo.getDaySmoking()));
                model1.setModuleValue(String.valueOf(mFollowVo.getDaySmoking()));
            }
            if (mFollowVo.getDaySmokingSuggest() != null) {
                ((FollowDaySmokingAdviceItemBean) model2).setEditText(String.valueOf(mFollowVo.getDaySmokingSuggest()));
                model2.setModuleValue(String.valueOf(mFollowVo.getDaySmokingSuggest()));
            }
            if (mFollowVo.getDayDrink() != null) {
                ((FollowDayDrinkItemBean) model3).setEditText(String.valueOf(mFollowVo.getDayDrink()));
                model3.setModuleValue(String.valueOf(mFollowVo.getDayDrink()));
            }
            if (mFollowVo.getDayDrinkSuggest() != null) {
                ((FollowDayDrinkAdviceItemBean) model4).setEditText(String.valueOf(mFollowVo.getDayDrinkSuggest()));
                model4.setModuleValue(String.valueOf(mFollowVo.getDayDrinkSuggest()));
            }
            if (mFollowVo.getWeekMovement() != null) {
                ((FollowWeekMovementItemBean) model5).setEditText(String.valueOf(mFollowVo.getWeekMovement()));
                model5.setModuleValue(String.valueOf(mFollowVo.getWeekMovement()));
            }
            if (mFollowVo.getMinuteMovement() != null) {
                ((FollowMintureMovementItemBean) model6).setEditText(String.valueOf(mFollowVo.getMinuteMovement()));
                model6.setModuleValue(String.valueOf(mFollowVo.getMinuteMovement()));
            }
            if (mFollowVo.getDayFood() != null) {
                ((FollowDayFoodItemBean) model7).setEditText(String.valueOf(mFollowVo.getDayFood()));
                model7.setModuleValue(String.valueOf(mFollowVo.getDayFood()));
            }
            if (mFollowVo.getDayFoodSuggest() != null) {
                ((FollowDayFoodAdviceItemBean) model8).setEditText(String.valueOf(mFollowVo.getDayFoodSuggest()));
                model8.setModuleValue(String.valueOf(mFollowVo.getDayFoodSuggest()));
            }
            if (mFollowVo.getSaltIntake() != null) {
                ((FollowDaySaltItemBean) model9).setEditText(String.valueOf(mFollowVo.getSaltIntake()));
                model9.setModuleValue(String.valueOf(mFollowVo.getSaltIntake()));
            }
            if (mFollowVo.getSaltIntakeSuggest() != null) {
                ((FollowDaySaltAdviceItemBean) model10).setEditText(String.valueOf(mFollowVo.getSaltIntakeSuggest()));
                model10.setModuleValue(String.valueOf(mFollowVo.getSaltIntakeSuggest()));
            }
            // The four choice rows and the remark get only a moduleValue, with no edit text.
            if (mFollowVo.getAdjustMentality() != null) {
                model11.setModuleValue(String.valueOf(mFollowVo.getAdjustMentality()));
            }
            if (mFollowVo.getCompliance() != null) {
                model12.setModuleValue(String.valueOf(mFollowVo.getCompliance()));
            }
            if (mFollowVo.getFollowClassStatus() != null) {
                model13.setModuleValue(String.valueOf(mFollowVo.getFollowClassStatus()));
            }
            if (mFollowVo.getUserStatus() != null) {
                model14.setModuleValue(String.valueOf(mFollowVo.getUserStatus()));
            }

            if (mFollowVo.getContent() != null) {
                model15.setModuleValue(String.valueOf(mFollowVo.getContent()));
            }
        }
        // Indices 10 to 13 must stay the choice rows addressed in initRecyclerView. Index 13 is
        // user status and 14 the remark, and save requires both.
        list.add(model1);
        list.add(model2);
        list.add(model3);
        list.add(model4);
        list.add(model5);
        list.add(model6);
        list.add(model7);
        list.add(model8);
        list.add(model9);
        list.add(model10);
        list.add(model11);
        list.add(model12);
        list.add(model13);
        list.add(model14);
        list.add(model15);
        mBehaviorAdapter.setNewData(list);
    }

    private void initTopBar() {
        // When saveHint reports drafts, back shows the exit confirmation; otherwise the activity
        // finishes at once.
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                if (saveHint()) {
                    initSaveHintDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void clickRightIcon(View v) {

            }
        });
        // The observer is tied to this activity's lifecycle. Row 1 changes only when the posted
        // name is non-empty, but row 2 is overwritten on every post, with an empty value when the
        // id card is null.
        LiveDatabus.getInstance().with("patient", ArouteManualRecordBean.class).observe(this, bean -> {
            if (!TextUtils.isEmpty(bean.patientName)) {
                FollowChoiceUserItemBean model = (FollowChoiceUserItemBean) mBaseInfoAdapter.getData().get(1);
                if (bean.patientId == null) {
                    model.setModuleValue("");
                } else {
                    model.setModuleValue(bean.patientId);
                }
                if (bean.patientName == null) {
                    model.setSelectText("");
                } else {
                    model.setSelectText(bean.patientName);
                }
                // A missing avatar is stored as "default" rather than left at its old value.
                if (!TextUtils.isEmpty(bean.patientAvatorUrl)) {
                    model.setAvatarUrl(bean.patientAvatorUrl);
                } else {
                    model.setAvatarUrl("default");
                }
                mBaseInfoAdapter.notifyItemChanged(1);
            }

            if (bean.getIdCard() == null) {
                mBaseInfoAdapter.getData().get(2).setModuleValue("");
            } else {
                mBaseInfoAdapter.getData().get(2).setModuleValue(bean.getIdCard());
            }
            mBaseInfoAdapter.notifyItemChanged(2);
        });
    }

    private void modifyExpandBaseInfo() {
        // Each call flips the state. generalLoadData relies on this to open both sections after a
        // load that starts from collapsed.
        isExpandBaseInfo = !isExpandBaseInfo;
        if (isExpandBaseInfo) {
            viewDataBinding.followProviderTvExpandBaseInfo.setText("收起");
            viewDataBinding.followRlvExpandBaseInfo.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.followProviderTvExpandBaseInfo.setText("展开");
            viewDataBinding.followRlvExpandBaseInfo.setVisibility(View.GONE);
        }
        // Mirrors the flag on the arrow view's selected state so it matches the section.
        viewDataBinding.followProviderIvExpandBaseInfo.setSelected(isExpandBaseInfo);
    }

    private void modifyExpandBehaviorInfo() {
        isExpandBehavior = !isExpandBehavior;
        if (isExpandBehavior) {
            viewDataBinding.followProviderTvExpandBehavior.setText("收起");
            viewDataBinding.followRlvExpandBehavior.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.followProviderTvExpandBehavior.setText("展开");
            viewDataBinding.followRlvExpandBehavior.setVisibility(View.GONE);
        }
        viewDataBinding.followProviderIvExpandBehavior.setSelected(isExpandBehavior);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.follow_provider_rl_expandBaseInfo) {
            modifyExpandBaseInfo();
        } else if (view.getId() == R.id.follow_provider_rl_expandBehavior) {
            modifyExpandBehaviorInfo();
        } else if (view.getId() == R.id.follow_iv_funDiabetes) {
            // The sub-screen gets the loaded sub-record as historyData when there is one, and
            // always the current followMode. The high-blood branch below follows the same pattern.
            if (mFollowVo != null && mFollowVo.getFollowDiabetesMongo() != null) {
                ARouter.getInstance().build("/follow/addDiabetesFollow")
                        .withString("historyData", JsonUtils.serialize(mFollowVo.getFollowDiabetesMongo()))
                        .withInt("followMode", followMode)
                        .navigation();
            } else {

                ARouter.getInstance().build("/follow/addDiabetesFollow")
                        .withInt("followMode", followMode)
                        .navigation();
            }
        } else if (view.getId() == R.id.follow_iv_funHighBlood) {
            if (mFollowVo != null && mFollowVo.getFollowBloodMongo() != null) {
                ARouter.getInstance().build("/follow/addHighBlood")
                        .withString("historyData", JsonUtils.serialize(mFollowVo.getFollowBloodMongo()))
                        .withInt("followMode", followMode)
                        .navigation();
            } else {

                ARouter.getInstance().build("/follow/addHighBlood")
                        .withInt("followMode", followMode)
                        .navigation();
            }
        } else if (view.getId() == R.id.follow_btn_save) {
            // Validates the rows, builds a field map keyed by moduleKey, attaches the sub-records,
            // then sends a create or modify request.
            List<BaseCustomViewModel> baseList = mBaseInfoAdapter.getData();
            List<BaseCustomViewModel> behaList = mBehaviorAdapter.getData();
            Map<String, Object> map = new HashMap<>();
            // Draft sub-records are read from MMKV, and an empty string means no draft.
            String followDiabetesSerialized = MmkvHelper.getInstance().getMmkv().decodeString("add_follow_diabetes", "");
            String followBloodSerialized = MmkvHelper.getInstance().getMmkv().decodeString("add_follow_highBlood", "");
            // A loaded record keeps the parts that were not drafted again.
            if (TextUtils.isEmpty(followDiabetesSerialized) && mFollowVo != null && mFollowVo.getFollowDiabetesMongo() != null) {
                followDiabetesSerialized = JsonUtils.serialize(mFollowVo.getFollowDiabetesMongo());
            }
            if (TextUtils.isEmpty(followBloodSerialized) && mFollowVo != null && mFollowVo.getFollowBloodMongo() != null) {
                followBloodSerialized = JsonUtils.serialize(mFollowVo.getFollowBloodMongo());
            }
            // Both start at 0, but an empty start or end row returns early. By the time of the
            // range checks both hold parsed values.
            long startTimeS = 0;
            long endTimeS = 0;
            for (BaseCustomViewModel model : baseList) {
                // The required base rows are patient, method, start, end, weight and height. The
                // first empty one shows its toast and aborts, so nothing is sent.
                if (model.getModuleKey().equals("patientUserId")) {
                    if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                        ToastUtil.showToast("请选择用户");
                        return;
                    }
                }
                if (model.getModuleKey().equals("type")) {
                    if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                        ToastUtil.showToast("请选择随访方式");
                        return;
                    }
                }
                if (model.getModuleKey().equals("startTime")) {
                    if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                        ToastUtil.showToast("请选择开始时间");
                        return;
                    } else {
                        // Long.parseLong needs the decimal value written by the date wheel or
                        // copied from the loaded record.
                        startTimeS = Long.parseLong(String.valueOf(model.getModuleValue()));
                    }
                }
                if (model.getModuleKey().equals("endTime")) {
                    if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                        ToastUtil.showToast("请选择结束时间");
                        return;
                    } else {
                        endTimeS = Long.parseLong(String.valueOf(model.getModuleValue()));
                    }
                }
                if (model.getModuleKey().equals("nowWeight")) {
                    if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                        ToastUtil.showToast("请输入体重");
                        return;
                    }
                }
                if (model.getModuleKey().equals("nowHeight")) {
                    if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                        ToastUtil.showToast("请输入身高");
                        return;
                    }
                }
                // Only rows with both a key and a non-empty value reach the request, so empty
                // optional rows are left out rather than sent blank.
                if (!TextUtils.isEmpty(model.getModuleKey()) && !TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    map.put(model.getModuleKey(), model.getModuleValue());
                }
                Logger.i("key:" + model.getModuleKey() + "--value:" + model.getModuleValue() + "\n");
            }
            // Equal times are rejected as well: start 1000 with end 1000 fails. Start 1000 with
            // end 2000 passes here and must then also be no later than the current time.
            if (startTimeS >= endTimeS) {
                ToastUtil.showToast("随访开始时间不能大于结束时间");
                return;
            }
            if (endTimeS > System.currentTimeMillis()) {
                ToastUtil.showToast("随访结束时间不能大于当前时间");
                return;
            }
            // In the behaviour list only user status and the remark are required. The other
            // behaviour values are sent only when non-empty.
            for (BaseCustomViewModel model : behaList) {
                if (model.getModuleKey().equals("userStatus")) {
                    if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                        ToastUtil.showToast("请选择用户状态");
                        return;
                    }
                }
                if (model.getModuleKey().equals("content")) {
                    if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                        ToastUtil.showToast("请输入随访备注");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(model.getModuleKey()) && !TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    map.put(model.getModuleKey(), model.getModuleValue());
                }
                Logger.i("key:" + model.getModuleKey() + "--value:" + model.getModuleValue() + "\n");
            }


            // At least one sub-record, diabetes or high blood, must have been drafted into MMKV or
            // loaded with the record before it can be saved.
            if (TextUtils.isEmpty(followDiabetesSerialized) && TextUtils.isEmpty(followBloodSerialized)) {
                ToastUtil.showToast("还未添加随访,不可保存");
                return;
            }
            // Each sub-record is deserialized and added to the map as an object under
            // followDiabetesDTO or followBloodDTO. One of the two may be absent.
            FollowDiabetesDTO followDiabetesDTO;
            FollowBloodMongo followBloodDTO;
            if (!TextUtils.isEmpty(followDiabetesSerialized)) {
                followDiabetesDTO = JsonUtils.deserialize(followDiabetesSerialized, FollowDiabetesDTO.class);
                map.put("followDiabetesDTO", followDiabetesDTO);
            }
            if (!TextUtils.isEmpty(followBloodSerialized)) {
                followBloodDTO = JsonUtils.deserialize(followBloodSerialized, FollowBloodMongo.class);
                map.put("followBloodDTO", followBloodDTO);
            }
            // Mode 3 adds the loaded record's id as taskId when it is non-empty.
            if (followMode == 3) {
                if (!TextUtils.isEmpty(mFollowVo.getId())) {
                    map.put("taskId", mFollowVo.getId());
                }
            }

            // Only edit mode modifies by followId. Modes 0, 2 and 3 create, and mode 4 hides the
            // save button.
            if (followMode == 1) {
                viewModel.modifyFollowUp(map, followId);
            } else {
                viewModel.createFollowUp(map);
            }
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // A create or modify result shows a toast for bean mode 0 or 1 and then always finishes. A
        // FollowVO is a fetch result and rebuilds the lists.
        if (model instanceof FollowCreateFollowRecordBean) {
            FollowCreateFollowRecordBean bean = (FollowCreateFollowRecordBean) model;
            if (bean.getMode() == 0) {
                ToastUtil.showToast("添加随访记录成功");
            } else if (bean.getMode() == 1) {
                ToastUtil.showToast("修改随访记录成功");
            }
            finish();
        } else if (model instanceof FollowVO) {
            generalLoadData((FollowVO) model);
        }
    }

    private void generalLoadData(FollowVO bean) {
        // Toggling expands both sections when they start collapsed. mFollowVo must be set before
        // the rebuilds because they read it.
        modifyExpandBaseInfo();
        modifyExpandBehaviorInfo();
        mFollowVo = bean;
        initBaseInfoData();
        initBehaviorData();
    }

    @Override
    public void onLoadMoreFailure(String message) {
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed when saveHint has shown the prompt; otherwise default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (saveHint()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drafts live in shared storage rather than in this activity, so they are cleared here as
        // well as in onCreate.
        MmkvHelper.getInstance().getMmkv().encode("add_follow_diabetes", "");
        MmkvHelper.getInstance().getMmkv().encode("add_follow_highBlood", "");
    }

    public boolean saveHint() {
        String followDiabetesSerialized = MmkvHelper.getInstance().getMmkv().decodeString("add_follow_diabetes", "");
        String followBloodSerialized = MmkvHelper.getInstance().getMmkv().decodeString("add_follow_highBlood", "");
        // && binds tighter than ||. There is no prompt when both drafts are empty, or when the
        // network is unavailable whatever the drafts hold.
        if (TextUtils.isEmpty(followDiabetesSerialized) && TextUtils.isEmpty(followBloodSerialized) || !NetworkUtil.isNetworkAvailable()) {
            return false;
        }
        // Side effect: shows the prompt, or finishes in mode 4, before returning true.
        initSaveHintDialog();
        return true;
    }

    private void initSaveHintDialog() {
        // Detail mode has nothing to save, so it leaves without asking.
        if (followMode != 4) {
            dialogUtil.show();
        } else {
            finish();
        }
    }
}
