/*
 * Shows a diabetes follow-up form as a vertical list of rows, each a BaseCustomViewModel holding a
 * module key and a value, and saves what the user enters as a JSON draft. initTopBar injects the
 * ARouter extras and parses the starting record, preferring a draft already stored in MMKV under
 * "add_follow_diabetes" over the passed historyData. initData then builds the rows in a fixed
 * order and pre-fills them, turning stored codes into Chinese labels. Tapping a choice row opens a
 * single- or multiple-choice dialog that writes the chosen labels back into that row. The add
 * button runs checkInputValid, which turns labels back into codes, requires three text fields,
 * writes the map to the same MMKV key and closes the screen.
 */
package com.galnelor.follow.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesBloodGlucoseRandomItemBean;
import com.galnelor.follow.bean.FollowDiabetesComplicationTypeItemBean;
import com.galnelor.follow.bean.FollowDiabetesDTO;
import com.galnelor.follow.bean.FollowDiabetesDiastoleLowPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesDorsalArteryStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesDrugReactionItemBean;
import com.galnelor.follow.bean.FollowDiabetesFastingBloodGlucoseItemBean;
import com.galnelor.follow.bean.FollowDiabetesGlycosyLatedHemoglobinItemBean;
import com.galnelor.follow.bean.FollowDiabetesHealthyEducationTypesItemBean;
import com.galnelor.follow.bean.FollowDiabetesHypoglycemiaReactionItemBean;
import com.galnelor.follow.bean.FollowDiabetesInsulinUsingsItemBean;
import com.galnelor.follow.bean.FollowDiabetesInsulinVarietiesTypeItemBean;
import com.galnelor.follow.bean.FollowDiabetesMedicationStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesShrinkHighPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesSymptomTypeItemBean;
import com.galnelor.follow.databinding.FollowActivityAddDiabetesRecordBinding;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.ListMultipleCnChoiceDialogMethodUtil;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.ComplicationType;
import com.dalriza.base.type.DorsalArteryStatus;
import com.dalriza.base.type.DrugReaction;
import com.dalriza.base.type.HealthEducationType;
import com.dalriza.base.type.HypoglycemiaReaction;
import com.dalriza.base.type.InsulinUsing;
import com.dalriza.base.type.InsulinVarietiesType;
import com.dalriza.base.type.MedicationStatus;
import com.dalriza.base.type.ReferralReasonStatus;
import com.dalriza.base.type.SymptomDiabetesType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.record.bean.FollowDiabetesCompanyNameItemBean;
import com.dalriza.record.bean.FollowDiabetesDrugDosageItemBean;
import com.dalriza.record.bean.FollowDiabetesDrugNameItemBean;
import com.dalriza.record.bean.FollowDiabetesGiveDrugModeItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageBeforeSleepItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageMorningItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNightItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNoonItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherHealthyEducationItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherInspectionItemBean;
import com.dalriza.record.bean.FollowDiabetesReactionRemarkItemBean;
import com.dalriza.record.bean.FollowDiabetesSymptomOtherTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesUsingItemBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Other screens open this form through ARouter with this path; the extras historyData and
 * followMode are only copied into the fields when initTopBar calls inject.
 */
@Route(path = "/follow/addDiabetesFollow")
public class AddFollowDiabetesRecordActivity extends MvvmBaseActivity<FollowActivityAddDiabetesRecordBinding, IMvvmBaseViewModel> implements View.OnClickListener {

    /**
     * Holds the form rows. A row's index in its data list is the position that the dialog
     * callbacks write to, and the index that checkInputValid walks in order.
     */
    private FollowAddDiabetesAdapter mAdapter;

    /**
     * Starting record parsed in initTopBar; it stays null when neither a draft nor historyData is
     * present, and initData then leaves every row blank.
     */
    private FollowDiabetesDTO mFollowDiabetesDTO;

    /**
     * JSON of a FollowDiabetesDTO passed by the caller; initTopBar overwrites it with the stored
     * draft whenever that draft is non-empty.
     */
    @Autowired
    String historyData;

    //1：修改，4：查看
    @Autowired
    int followMode=0;

    /**
     * Uses dark status bar text and a dark navigation bar icon. keyboardEnable makes ImmersionBar
     * adjust the layout for the soft keyboard, so text rows low in the list stay reachable while
     * typing.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_activity_add_diabetes_record;
    }

    /**
     * Zero means no data binding variable is set; the layout is filled by hand through
     * viewDataBinding.
     */
    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * No view model is used: all form state lives in the adapter rows and, after saving, in MMKV.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Order matters: initTopBar must run before initWidget, because it injects followMode and
     * parses mFollowDiabetesDTO, and initData (reached through initWidget) reads both to lock and
     * pre-fill the rows.
     */
    @Override
    public void initView() {
        initTopBar();

        initWidget();

        initClick();

    }

    /**
     * Only the submit button is routed to onClick; row taps go through the adapter listener set in
     * initRecyclerView.
     */
    private void initClick() {
        viewDataBinding.recordBtnAdd.setOnClickListener(this);
    }

    private void initWidget() {
        initRecyclerView();
    }

    /**
     * Sets up the list, registers the row tap handler and only then fills the data, so setNewData
     * always has a live adapter attached to the RecyclerView.
     */
    private void initRecyclerView() {
        mAdapter = new FollowAddDiabetesAdapter();
        viewDataBinding.followRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, RecyclerView.VERTICAL, false));
        viewDataBinding.followRlvSwipe.setAdapter(mAdapter);
        // Picks the dialog by the tapped row's module key. Multiple-choice fields get a list of
        // Chinese labels, and single-choice fields get the label map their type class builds. Keys
        // not matched here, such as shrinkHighPressure or drugName, open no dialog.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row in the adapter is a BaseCustomViewModel subclass, so this cast holds
                // for each position initData or the drugReaction handler can create.
                BaseCustomViewModel mBaseCustomViewModel = (BaseCustomViewModel) adapter.getData().get(position);
                String modeKey = mBaseCustomViewModel.getModuleKey();
                Logger.i("modeKey:" + modeKey);
                // For example, tapping the first row (key symptomTypes) opens a multiple-choice
                // dialog over SymptomDiabetesType's Chinese list, and the chosen labels land back
                // in position 0.
                if (modeKey.equals("symptomTypes")) {
                    initMultipleDialog(position, SymptomDiabetesType.getTransferCNList());
                } else if (modeKey.equals("dorsalArteryStatus")) {
                    initSingleDialog(position, DorsalArteryStatus.getTransferMapDialogList());
                } else if (modeKey.equals("complicationType")) {
                    initMultipleDialog(position, ComplicationType.getTransferCNList());
                } else if (modeKey.equals("referralReasonStatuses")) {
                    // The type class receives "diabetic" here, unlike the other calls, so the list
                    // it returns depends on that argument.
                    initMultipleDialog(position, ReferralReasonStatus.getTransferCNList("diabetic"));
                } else if (modeKey.equals("insulinVarietiesType")) {
                    initSingleDialog(position, InsulinVarietiesType.getTransferMapDialogList());
                } else if (modeKey.equals("insulinUsings")) {
                    initMultipleDialog(position, InsulinUsing.getTransferCNList());
                } else if (modeKey.equals("medicationStatus")) {
                    initSingleDialog(position, MedicationStatus.getTransferMapDialogList());
                } else if (modeKey.equals("drugReaction")) {
                    initSingleDialog(position, DrugReaction.getTransferMapDialogList());
                } else if (modeKey.equals("hypoglycemiaReaction")) {
                    initSingleDialog(position, HypoglycemiaReaction.getTransferMapDialogList());
                } else if (modeKey.equals("healthEducationTypes")) {
                    initMultipleDialog(position, HealthEducationType.getTransferCNList());
                }
            }
        });
        // Called last so the rows are built after the adapter and its click listener are in place.
        initData();
    }

    /**
     * Builds one row per form field, sets each row's module key, locks every row in view mode,
     * pre-fills values from mFollowDiabetesDTO and hands the finished list to the adapter. The
     * list order is the on-screen order and fixes the row positions the dialogs rely on.
     */
    private void initData() {
        List<BaseCustomViewModel> data = new ArrayList<>();
        FollowDiabetesSymptomTypeItemBean symptomTypeBean = new FollowDiabetesSymptomTypeItemBean();
        FollowDiabetesSymptomOtherTypeItemBean symptomOtherBean = new FollowDiabetesSymptomOtherTypeItemBean();
        FollowDiabetesDorsalArteryStatusItemBean dorsalArteryStatusBean = new FollowDiabetesDorsalArteryStatusItemBean();
        FollowDiabetesShrinkHighPressureItemBean shrinkHighPressureBean = new FollowDiabetesShrinkHighPressureItemBean();
        FollowDiabetesDiastoleLowPressureItemBean diastoleLowPressureBean = new FollowDiabetesDiastoleLowPressureItemBean();
        FollowDiabetesFastingBloodGlucoseItemBean fastingBloodGlucoseBean = new FollowDiabetesFastingBloodGlucoseItemBean();
        FollowDiabetesBloodGlucoseRandomItemBean bloodGlucoseRandomBean = new FollowDiabetesBloodGlucoseRandomItemBean();
        FollowDiabetesGlycosyLatedHemoglobinItemBean glycosyLatedHemoglobinBean = new FollowDiabetesGlycosyLatedHemoglobinItemBean();
        FollowDiabetesOtherInspectionItemBean otherInspectionBean = new FollowDiabetesOtherInspectionItemBean();
        FollowDiabetesComplicationTypeItemBean complicationTypeBean = new FollowDiabetesComplicationTypeItemBean();
        FollowDiabetesDrugNameItemBean drugNameBean = new FollowDiabetesDrugNameItemBean();
        FollowDiabetesDrugDosageItemBean drugDosageBean = new FollowDiabetesDrugDosageItemBean();
        FollowDiabetesCompanyNameItemBean companyNameBean = new FollowDiabetesCompanyNameItemBean();
        FollowDiabetesUsingItemBean usingBean = new FollowDiabetesUsingItemBean();
        FollowDiabetesGiveDrugModeItemBean giveDrugModeBean = new FollowDiabetesGiveDrugModeItemBean();
        FollowDiabetesInsulinVarietiesTypeItemBean insulinVarietiesTypeBean = new FollowDiabetesInsulinVarietiesTypeItemBean();
        FollowDiabetesInsulinUsingsItemBean insulinUsingsBean = new FollowDiabetesInsulinUsingsItemBean();
        FollowDiabetesInsulinDosageMorningItemBean insulinDosageMorningBean = new FollowDiabetesInsulinDosageMorningItemBean();
        FollowDiabetesInsulinDosageNoonItemBean insulinDosageNoonBean = new FollowDiabetesInsulinDosageNoonItemBean();
        FollowDiabetesInsulinDosageNightItemBean insulinDosageNightBean = new FollowDiabetesInsulinDosageNightItemBean();
        FollowDiabetesInsulinDosageBeforeSleepItemBean insulinDosageBeforeSleepBean = new FollowDiabetesInsulinDosageBeforeSleepItemBean();
        FollowDiabetesMedicationStatusItemBean medicationStatusBean = new FollowDiabetesMedicationStatusItemBean();
        FollowDiabetesDrugReactionItemBean drugReactionBean = new FollowDiabetesDrugReactionItemBean();
        FollowDiabetesReactionRemarkItemBean reactionRemarkBean = new FollowDiabetesReactionRemarkItemBean();
        FollowDiabetesHypoglycemiaReactionItemBean hypoglycemiaReactionBean = new FollowDiabetesHypoglycemiaReactionItemBean();
        FollowDiabetesHealthyEducationTypesItemBean healthyEducationTypesBean = new FollowDiabetesHealthyEducationTypesItemBean();
        FollowDiabetesOtherHealthyEducationItemBean otherHealthyEducationBean = new FollowDiabetesOtherHealthyEducationItemBean();
        // These keys drive three things: the tap dispatch in initRecyclerView, the per-key
        // conversion in checkInputValid, and the keys of the saved JSON that initTopBar parses
        // back. Renaming one here without the others breaks the round trip for that field.
        symptomTypeBean.setModuleKey("symptomTypes");
        symptomOtherBean.setModuleKey("symptomOther");
        dorsalArteryStatusBean.setModuleKey("dorsalArteryStatus");
        shrinkHighPressureBean.setModuleKey("shrinkHighPressure");
        diastoleLowPressureBean.setModuleKey("diastoleLowPressure");
        fastingBloodGlucoseBean.setModuleKey("fastingBloodGlucose");
        bloodGlucoseRandomBean.setModuleKey("bloodGlucoseRandom");
        glycosyLatedHemoglobinBean.setModuleKey("glycosylatedHemoglobin");
        otherInspectionBean.setModuleKey("otherInspection");
        complicationTypeBean.setModuleKey("complicationType");
        drugNameBean.setModuleKey("drugName");
        drugDosageBean.setModuleKey("drugDosage");
        companyNameBean.setModuleKey("companyName");
        usingBean.setModuleKey("using");
        giveDrugModeBean.setModuleKey("giveDrugMode");
        insulinVarietiesTypeBean.setModuleKey("insulinVarietiesType");
        insulinUsingsBean.setModuleKey("insulinUsings");
        insulinDosageMorningBean.setModuleKey("insulinDosageMorning");
        insulinDosageNoonBean.setModuleKey("insulinDosageNoon");
        insulinDosageNightBean.setModuleKey("insulinDosageNight");
        insulinDosageBeforeSleepBean.setModuleKey("insulinDosageBeforeSleep");
        medicationStatusBean.setModuleKey("medicationStatus");
        drugReactionBean.setModuleKey("drugReaction");
        reactionRemarkBean.setModuleKey("reactionRemark");
        hypoglycemiaReactionBean.setModuleKey("hypoglycemiaReaction");
        healthyEducationTypesBean.setModuleKey("healthEducationTypes");
        otherHealthyEducationBean.setModuleKey("otherHealthEducation");
        // View mode (followMode 4) disables every row; initMultipleDialog and initSingleDialog
        // also return early in this mode, so tapping a choice row does nothing.
        if (followMode==4) {
            symptomTypeBean.setEnable(false);
            symptomOtherBean.setEnable(false);
            dorsalArteryStatusBean.setEnable(false);
            shrinkHighPressureBean.setEnable(false);
            diastoleLowPressureBean.setEnable(false);
            fastingBloodGlucoseBean.setEnable(false);
            bloodGlucoseRandomBean.setEnable(false);
            glycosyLatedHemoglobinBean.setEnable(false);
            otherInspectionBean.setEnable(false);
            complicationTypeBean.setEnable(false);
            drugNameBean.setEnable(false);
            drugDosageBean.setEnable(false);
            companyNameBean.setEnable(false);
            usingBean.setEnable(false);
            giveDrugModeBean.setEnable(false);
            insulinVarietiesTypeBean.setEnable(false);
            insulinUsingsBean.setEnable(false);
            insulinDosageMorningBean.setEnable(false);
            insulinDosageNoonBean.setEnable(false);
            insulinDosageNightBean.setEnable(false);
            insulinDosageBeforeSleepBean.setEnable(false);
            medicationStatusBean.setEnable(false);
            drugReactionBean.setEnable(false);
            reactionRemarkBean.setEnable(false);
            hypoglycemiaReactionBean.setEnable(false);
            healthyEducationTypesBean.setEnable(false);
            otherHealthyEducationBean.setEnable(false);
        }
        //预定义赋值情况
        if (mFollowDiabetesDTO != null) {
            if (mFollowDiabetesDTO.getSymptomTypes() != null && mFollowDiabetesDTO.getSymptomTypes() instanceof List) {
                // The value stays a List, which is what checkInputValid's instanceof List test
                // expects before it converts the labels back to codes.
                symptomTypeBean.setModuleValue(SymptomDiabetesType.filterCnCoverList(mFollowDiabetesDTO.getSymptomTypes()));
            }
            if (mFollowDiabetesDTO.getSymptomOther() != null && mFollowDiabetesDTO.getSymptomOther() instanceof String) {
                symptomOtherBean.setModuleValue(mFollowDiabetesDTO.getSymptomOther());
            }
            if (mFollowDiabetesDTO.getDorsalArteryStatus() != null && mFollowDiabetesDTO.getDorsalArteryStatus() instanceof String) {
                // The record stores a code; the row shows the Chinese label so it matches the
                // labels the single-choice dialog returns.
                dorsalArteryStatusBean.setModuleValue(DorsalArteryStatus.getTransferCN(mFollowDiabetesDTO.getDorsalArteryStatus()));
            }
            if (mFollowDiabetesDTO.getShrinkHighPressure() != null && mFollowDiabetesDTO.getShrinkHighPressure() instanceof String) {
                shrinkHighPressureBean.setModuleValue(mFollowDiabetesDTO.getShrinkHighPressure());
            }
            if (mFollowDiabetesDTO.getDiastoleLowPressure() != null && mFollowDiabetesDTO.getDiastoleLowPressure() instanceof String) {
                diastoleLowPressureBean.setModuleValue(mFollowDiabetesDTO.getDiastoleLowPressure());
            }
            if (mFollowDiabetesDTO.getFastingBloodGlucose() != null && mFollowDiabetesDTO.getFastingBloodGlucose() instanceof String) {
                fastingBloodGlucoseBean.setModuleValue(mFollowDiabetesDTO.getFastingBloodGlucose());
            }
            if (mFollowDiabetesDTO.getBloodGlucoseRandom() != null && mFollowDiabetesDTO.getBloodGlucoseRandom() instanceof String) {
                bloodGlucoseRandomBean.setModuleValue(mFollowDiabetesDTO.getBloodGlucoseRandom());
            }
            if (mFollowDiabetesDTO.getGlycosylatedHemoglobin() != null && mFollowDiabetesDTO.getGlycosylatedHemoglobin() instanceof String) {
                glycosyLatedHemoglobinBean.setModuleValue(mFollowDiabetesDTO.getGlycosylatedHemoglobin());
            }
            if (mFollowDiabetesDTO.getOtherInspection() != null && mFollowDiabetesDTO.getOtherInspection() instanceof String) {
                otherInspectionBean.setModuleValue(mFollowDiabetesDTO.getOtherInspection());
            }
            if (mFollowDiabetesDTO.getComplicationType() != null && mFollowDiabetesDTO.getComplicationType() instanceof List) {
                complicationTypeBean.setModuleValue(ComplicationType.filterCnCoverList(mFollowDiabetesDTO.getComplicationType()));
            }
            if (mFollowDiabetesDTO.getDrugName() != null && mFollowDiabetesDTO.getDrugName() instanceof String) {
                drugNameBean.setModuleValue(mFollowDiabetesDTO.getDrugName());
            }
            if (mFollowDiabetesDTO.getDrugDosage() != null && mFollowDiabetesDTO.getDrugDosage() instanceof String) {
                drugDosageBean.setModuleValue(mFollowDiabetesDTO.getDrugDosage());
            }
            if (mFollowDiabetesDTO.getCompanyName() != null && mFollowDiabetesDTO.getCompanyName() instanceof String) {
                companyNameBean.setModuleValue(mFollowDiabetesDTO.getCompanyName());
            }
            if (mFollowDiabetesDTO.getUsing() != null && mFollowDiabetesDTO.getUsing() instanceof String) {
                usingBean.setModuleValue(mFollowDiabetesDTO.getUsing());
            }
            if (mFollowDiabetesDTO.getGiveDrugMode() != null && mFollowDiabetesDTO.getGiveDrugMode() instanceof String) {
                giveDrugModeBean.setModuleValue(mFollowDiabetesDTO.getGiveDrugMode());
            }
            if (mFollowDiabetesDTO.getInsulinVarietiesType() != null && mFollowDiabetesDTO.getInsulinVarietiesType() instanceof String) {
                // Same code-to-label conversion as the other single-choice fields; checkInputValid
                // reverses it with getTransferEN.
                insulinVarietiesTypeBean.setModuleValue(InsulinVarietiesType.getTransferCN(mFollowDiabetesDTO.getInsulinVarietiesType()));
            }
            if (mFollowDiabetesDTO.getInsulinUsings() != null && mFollowDiabetesDTO.getInsulinUsings() instanceof List) {
                // The insulin usages are stored as a list of codes and displayed as a list of
                // labels, the same shape the multiple-choice dialog writes.
                insulinUsingsBean.setModuleValue(InsulinUsing.filterCnCoverList(mFollowDiabetesDTO.getInsulinUsings()));
                Logger.i("胰岛素用法:" + insulinUsingsBean.getModuleValue());
            }
            if (mFollowDiabetesDTO.getInsulinDosageMorning() != null && mFollowDiabetesDTO.getInsulinDosageMorning() instanceof String) {
                insulinDosageMorningBean.setModuleValue(mFollowDiabetesDTO.getInsulinDosageMorning());
            }
            if (mFollowDiabetesDTO.getInsulinDosageNoon() != null && mFollowDiabetesDTO.getInsulinDosageNoon() instanceof String) {
                insulinDosageNoonBean.setModuleValue(mFollowDiabetesDTO.getInsulinDosageNoon());
            }
            if (mFollowDiabetesDTO.getInsulinDosageNight() != null && mFollowDiabetesDTO.getInsulinDosageNight() instanceof String) {
                insulinDosageNightBean.setModuleValue(mFollowDiabetesDTO.getInsulinDosageNight());
            }
            if (mFollowDiabetesDTO.getInsulinDosageBeforeSleep() != null && mFollowDiabetesDTO.getInsulinDosageBeforeSleep() instanceof String) {
                insulinDosageBeforeSleepBean.setModuleValue(mFollowDiabetesDTO.getInsulinDosageBeforeSleep());
            }
            if (mFollowDiabetesDTO.getMedicationStatus() != null && mFollowDiabetesDTO.getMedicationStatus() instanceof String) {
                medicationStatusBean.setModuleValue(MedicationStatus.getTransferCN(mFollowDiabetesDTO.getMedicationStatus()));
            }
            if (mFollowDiabetesDTO.getDrugReaction() != null && mFollowDiabetesDTO.getDrugReaction() instanceof String) {
                drugReactionBean.setModuleValue(DrugReaction.getTransferCN(mFollowDiabetesDTO.getDrugReaction()));
            }
            if (mFollowDiabetesDTO.getHypoglycemiaReaction() != null && mFollowDiabetesDTO.getHypoglycemiaReaction() instanceof String) {
                hypoglycemiaReactionBean.setModuleValue(HypoglycemiaReaction.getTransferCN(mFollowDiabetesDTO.getHypoglycemiaReaction()));
            }
            if (mFollowDiabetesDTO.getHealthEducationTypes() != null && mFollowDiabetesDTO.getHealthEducationTypes() instanceof List) {
                healthyEducationTypesBean.setModuleValue(HealthEducationType.filterCnCoverList(mFollowDiabetesDTO.getHealthEducationTypes()));
            }
            if (mFollowDiabetesDTO.getOtherHealthEducation() != null && mFollowDiabetesDTO.getOtherHealthEducation() instanceof String) {
                otherHealthyEducationBean.setModuleValue(mFollowDiabetesDTO.getOtherHealthEducation());
            }
        }
        // Without a remark there are 26 rows: symptomTypes at index 0, medicationStatus at 21 and
        // drugReaction at 22. The drugReaction handler in initSingleDialog looks only at index
        // position + 1, so the remark row must sit directly after drugReaction.
        data.add(symptomTypeBean);
        data.add(symptomOtherBean);
        data.add(dorsalArteryStatusBean);
        data.add(shrinkHighPressureBean);
        data.add(diastoleLowPressureBean);
        data.add(fastingBloodGlucoseBean);
        data.add(bloodGlucoseRandomBean);
        data.add(glycosyLatedHemoglobinBean);
        data.add(otherInspectionBean);
        data.add(complicationTypeBean);
        data.add(drugNameBean);
        data.add(drugDosageBean);
        data.add(companyNameBean);
        data.add(usingBean);
        data.add(giveDrugModeBean);
        data.add(insulinVarietiesTypeBean);
        data.add(insulinUsingsBean);
        data.add(insulinDosageMorningBean);
        data.add(insulinDosageNoonBean);
        data.add(insulinDosageNightBean);
        data.add(insulinDosageBeforeSleepBean);
        data.add(medicationStatusBean);
        data.add(drugReactionBean);
        // The remark row is only included when the loaded record has a remark. It then lands at
        // index 23, pushing hypoglycemiaReaction to 24. Otherwise it is absent until the user
        // picks a drug reaction other than "无".
        if (mFollowDiabetesDTO != null) {
            if (mFollowDiabetesDTO.getReactionRemark() != null && mFollowDiabetesDTO.getReactionRemark() instanceof String) {
                reactionRemarkBean.setModuleValue(mFollowDiabetesDTO.getReactionRemark());
                data.add(reactionRemarkBean);
            }
        }
        data.add(hypoglycemiaReactionBean);
        data.add(healthyEducationTypesBean);
        data.add(otherHealthyEducationBean);
        // setNewData replaces the adapter's whole list, so each call rebuilds the form from the
        // rows made here.
        mAdapter.setNewData(data);
    }

    /**
     * Opens a multiple-choice dialog over the given labels and stores the confirmed selection, a
     * List of Chinese labels, in the row at position. Returns at once in view mode.
     */
    private void initMultipleDialog(int position, List<String> list) {
        if (followMode==4)
            return;

        ListMultipleCnChoiceDialogMethodUtil mListMultipleChoiceDialogMethodUtil;
        mListMultipleChoiceDialogMethodUtil = new ListMultipleCnChoiceDialogMethodUtil(this, true, true);
        mListMultipleChoiceDialogMethodUtil.syncMehtodList(list);
        mListMultipleChoiceDialogMethodUtil.show();
        mListMultipleChoiceDialogMethodUtil.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> mDefineSelectedList, boolean isTanBingState) {
                // position was captured when the row was tapped. Storing a List rather than text
                // is what lets checkInputValid's list branches convert the labels to codes. Only
                // the changed row is redrawn.
                mAdapter.getData().get(position).setModuleValue(mDefineSelectedList);
                mAdapter.notifyItemChanged(position);
                String modeKey = String.valueOf((mAdapter.getData().get(position)).getModuleKey());
                modeKey.equals("symptomTypes");
            }
        });
    }

    /**
     * Opens a single-choice dialog built from the label map and stores the chosen Chinese label as
     * the row's text value. Returns at once in view mode. Choosing a drug reaction also adds or
     * removes the remark row just below it.
     */
    private void initSingleDialog(int position, Map<String, String> list) {
        if (followMode==4)
            return;

        ListSingleCnDialogMethodUtil mListMethodUtil = new ListSingleCnDialogMethodUtil(this, true, true);
        mListMethodUtil.syncMehtodList(list);
        mListMethodUtil.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String cnCoverValue) {
                // The value is the display label, not the code; checkInputValid turns it back into
                // a code with the type's getTransferEN.
                mAdapter.getData().get(position).setModuleValue(cnCoverValue);
                mAdapter.notifyItemChanged(position);
                String modeKey = String.valueOf((mAdapter.getData().get(position)).getModuleKey());
                // Keeps the remark row in step with the drug reaction. With drugReaction at 22:
                // choosing "无" while index 23 is reactionRemark removes that row. Choosing any
                // other label while index 23 is hypoglycemiaReaction inserts an empty remark row
                // at 23 and shifts the later rows down one.
                if (modeKey.equals("drugReaction")) {
                    // Reading position + 1 relies on drugReaction never being the last row;
                    // initData always places at least hypoglycemiaReaction, healthEducationTypes
                    // and otherHealthEducation after it.
                    String nextModeKey = String.valueOf((mAdapter.getData().get(position + 1)).getModuleKey());
                    if (cnCoverValue.equals("无")) {
                        if (nextModeKey.equals("reactionRemark")) {
                            // Removing the row also drops any remark typed into it, so
                            // checkInputValid saves no reactionRemark key for this entry.
                            mAdapter.remove(position + 1);
                        }
                    } else {
                        if (!nextModeKey.equals("reactionRemark")) {
                            FollowDiabetesReactionRemarkItemBean mFollowDiabetesReactionRemarkItemBean = new FollowDiabetesReactionRemarkItemBean();
                            mFollowDiabetesReactionRemarkItemBean.setModuleKey("reactionRemark");
                            // A fresh remark row has no value, so the catch-all branch in
                            // checkInputValid leaves it out of the saved map until the user types
                            // something.
                            mAdapter.addData(position + 1, mFollowDiabetesReactionRemarkItemBean);
                        }
                    }
                }
            }
        });
        mListMethodUtil.show();
    }

    /**
     * 处理头部栏
     */
    private void initTopBar() {
        // Must come first: until inject runs, historyData and followMode do not yet hold the
        // values passed through the route, so the draft check and the mode checks below would read
        // stale field values.
        ARouter.getInstance().inject(this);
        // Back closes the screen without writing to MMKV, so edits made since the last save are
        // dropped and any earlier draft stays as it was.
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }

        });

        // A draft this form saved before, still waiting for the main form's save, comes back in
        // place of the passed record.
        String draft = MmkvHelper.getInstance().getMmkv().decodeString("add_follow_diabetes", "");
        if (!TextUtils.isEmpty(draft)) {
            historyData = draft;
        }
        // historyData is null only when the caller passed none and no draft was stored.
        // mFollowDiabetesDTO then stays null and every row starts blank.
        if (historyData!=null) {
            mFollowDiabetesDTO = JsonUtils.deserialize(historyData, FollowDiabetesDTO.class);
        }
        // Mode 1 relabels the button and title for editing. Mode 4 sets a view title and hides the
        // button, so checkInputValid cannot run. Any other value, including the default 0, keeps
        // the layout's own titles.
        if (followMode==1){
            viewDataBinding.recordBtnAdd.setTitle("确定修改");
            viewDataBinding.toolbar.setTitle("修改糖尿病随访");
        }else if(followMode==4){
            viewDataBinding.toolbar.setTitle("查看糖尿病随访");
            viewDataBinding.recordBtnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Only the submit button is registered with this listener; the id check keeps other views from
     * triggering a save.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.record_btn_add) {
            checkInputValid();
        }
    }

    /**
     * 检查输入合理性
     */
    private void checkInputValid() {
        // Walks the rows in screen order and builds the map to save. Systolic pressure, diastolic
        // pressure and fasting glucose are required. The first empty one shows a toast and returns
        // before anything is stored. For example, with both pressures filled but fasting glucose
        // blank, only the fasting glucose prompt appears and MMKV is unchanged.
        List<BaseCustomViewModel> list = mAdapter.getData();
        Map<String, Object> mParams = new HashMap<>();
        for (BaseCustomViewModel temp : list) {
            if (temp.getModuleKey().equals("symptomTypes")) {
                // A multiple-choice row the user never touched and that was not pre-filled holds
                // no List, so its key is left out of the map rather than saved empty.
                if (temp.getModuleValue() instanceof List) {
                    mParams.put(temp.getModuleKey(), SymptomDiabetesType.filterEnCoverList((List) temp.getModuleValue()));
                }
            } else if (temp.getModuleKey().equals("dorsalArteryStatus")) {
                // Single-choice rows store a Chinese label; getTransferEN turns it back into the
                // code that initTopBar's parse and getTransferCN expect on the next load.
                if (!TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    mParams.put(temp.getModuleKey(), DorsalArteryStatus.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else if (temp.getModuleKey().equals("shrinkHighPressure")) {
                // The three required fields stop the whole save when empty. The other text fields
                // are simply left out when empty.
                if (TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    ToastUtil.showToast("请输入收缩压");
                    return;
                }
                mParams.put(temp.getModuleKey(), String.valueOf(temp.getModuleValue()));
            } else if (temp.getModuleKey().equals("diastoleLowPressure")) {
                if (TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    ToastUtil.showToast("请输入舒张压");
                    return;
                }
                mParams.put(temp.getModuleKey(), String.valueOf(temp.getModuleValue()));
            } else if (temp.getModuleKey().equals("fastingBloodGlucose")) {
                if (TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    ToastUtil.showToast("请输入空腹血糖");
                    return;
                }
                mParams.put(temp.getModuleKey(), String.valueOf(temp.getModuleValue()));
            } else if (temp.getModuleKey().equals("complicationType")) {
                if (temp.getModuleValue() instanceof List) {
                    mParams.put(temp.getModuleKey(), ComplicationType.filterEnCoverList((List) temp.getModuleValue()));
                }
            } else if (temp.getModuleKey().equals("referralReasonStatuses")) {
                // Converts a list of referral reason labels back to codes, in the same way as the
                // other multiple-choice rows.
                if (temp.getModuleValue() instanceof List) {
                    mParams.put(temp.getModuleKey(), ReferralReasonStatus.filterEnCoverList((List) temp.getModuleValue()));
                }
            } else if (temp.getModuleKey().equals("insulinVarietiesType")) {
                if (!TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    mParams.put(temp.getModuleKey(), InsulinVarietiesType.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else if (temp.getModuleKey().equals("insulinUsings")) {
                if (temp.getModuleValue() instanceof List) {
                    mParams.put(temp.getModuleKey(), InsulinUsing.filterEnCoverList((List) temp.getModuleValue()));
                }
            } else if (temp.getModuleKey().equals("medicationStatus")) {
                if (!TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    mParams.put(temp.getModuleKey(), MedicationStatus.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else if (temp.getModuleKey().equals("drugReaction")) {
                if (!TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    mParams.put(temp.getModuleKey(), DrugReaction.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else if (temp.getModuleKey().equals("hypoglycemiaReaction")) {
                if (!TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    mParams.put(temp.getModuleKey(), HypoglycemiaReaction.getTransferEN(String.valueOf(temp.getModuleValue())));
                }
            } else if (temp.getModuleKey().equals("healthEducationTypes")) {
                if (temp.getModuleValue() instanceof List) {
                    mParams.put(temp.getModuleKey(), HealthEducationType.filterEnCoverList((List) temp.getModuleValue()));
                }
            } else {
                // Free-text rows (symptomOther, glucose and haemoglobin values, drug details,
                // insulin doses, reactionRemark, otherHealthEducation and similar) are saved as
                // text under their module key when both key and value are non-empty.
                if (!TextUtils.isEmpty(String.valueOf(temp.getModuleKey())) && !TextUtils.isEmpty(String.valueOf(temp.getModuleValue()))) {
                    mParams.put(temp.getModuleKey(), String.valueOf(temp.getModuleValue()));
                }
            }
            // Logs each row's raw value next to what went into the map, which shows the
            // label-to-code conversion per field.
            Logger.i("key:" + temp.getModuleKey() + "--value:" + temp.getModuleValue() + "--mapValue:" + mParams.get(temp.getModuleKey()));
        }

        // Writes to the same MMKV key initTopBar reads, so reopening the form restores these
        // values in place of the passed record. The map keys are the module keys, which that parse
        // maps back onto FollowDiabetesDTO.
        MmkvHelper.getInstance().getMmkv().encode("add_follow_diabetes", JsonUtils.serialize(mParams));
        // The same toast appears in add and modify mode. The screen then closes, leaving the saved
        // map in MMKV.
        ToastUtil.showToast("添加成功");
        finish();
    }

    /**
     * Nothing to retry: the form loads its data only from the route extras and the stored draft.
     */
    @Override
    protected void onClickRetryButton() {

    }
}
