/*
 * Shows a hypertension follow-up form as a list of keyed rows and saves what the user enters as
 * JSON in MMKV. initView first runs initTopBar, which injects the route extras and parses a stored
 * draft or the passed historyData into mFollowBloodMongo. It then builds and prefills the rows,
 * and then wires row taps to single- or multiple-choice dialogs chosen by module key. Coded
 * answers appear as Chinese labels and are turned back into English codes on submit. followMode 4
 * makes the form read-only, and checkInputValid writes the collected map under the MMKV key
 * initTopBar reads.
 */
package com.galnelor.follow.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesComplicationTypeItemBean;
import com.galnelor.follow.bean.FollowDiabetesDiastoleLowPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesDrugReactionItemBean;
import com.galnelor.follow.bean.FollowDiabetesHealthyEducationTypesItemBean;
import com.galnelor.follow.bean.FollowDiabetesMedicationStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesShrinkHighPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesSymptomTypeItemBean;
import com.galnelor.follow.databinding.FollowActivityAddHightBloodRecordBinding;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.FollowBloodMongo;
import com.dalriza.base.dialog.ListMultipleCnChoiceDialogMethodUtil;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.ComplicationHightBloodType;
import com.dalriza.base.type.DorsalArteryStatus;
import com.dalriza.base.type.DrugReaction;
import com.dalriza.base.type.HealthEducationType;
import com.dalriza.base.type.HypoglycemiaReaction;
import com.dalriza.base.type.InsulinUsing;
import com.dalriza.base.type.InsulinVarietiesType;
import com.dalriza.base.type.MedicationStatus;
import com.dalriza.base.type.ReferralReasonStatus;
import com.dalriza.base.type.SymptomHighBloodType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.record.bean.FollowDiabetesCompanyNameItemBean;
import com.dalriza.record.bean.FollowDiabetesDrugDosageItemBean;
import com.dalriza.record.bean.FollowDiabetesDrugNameItemBean;
import com.dalriza.record.bean.FollowDiabetesGiveDrugModeItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherComplicationTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherHealthyEducationItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherInspectionItemBean;
import com.dalriza.record.bean.FollowDiabetesPhysicalSignsOtherItemBean;
import com.dalriza.record.bean.FollowDiabetesReactionRemarkItemBean;
import com.dalriza.record.bean.FollowDiabetesSymptomOtherTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesUsingItemBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:添加/修改高血压随访信息
 */
@Route(path = "/follow/addHighBlood")
public class AddFollowHighBloodRecordActivity extends MvvmBaseActivity<FollowActivityAddHightBloodRecordBinding, IMvvmBaseViewModel> implements View.OnClickListener {


    /**
     * Holds the form rows, and its data list is what is both shown and submitted. Row positions
     * matter because the drugReaction handler edits the row right after it.
     */
    private FollowAddDiabetesAdapter mAdapter;

    /**
     * 默认为0，1为编辑，4为查看
     */
    @Autowired
    int followMode = 0;

    /**
     * JSON of a FollowBloodMongo record used to prefill the form. initTopBar replaces it with any
     * non-empty MMKV draft before parsing it.
     */
    @Autowired
    String historyData;

    /**
     * Parsed prefill record. It stays null when historyData is null, and initData copies values
     * from it only when it is non-null.
     */
    private FollowBloodMongo mFollowBloodMongo;

    @Override
    protected void initImmersionBar() {
        // keyboardEnable(true) has ImmersionBar adjust the window when the soft keyboard opens, so
        // the input rows stay reachable.
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(true)
                .statusBarDarkFont(true).navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    /**
     * The order matters: initTopBar must run first because it injects followMode and parses the
     * record that initData reads. initClick must run after initWidget because it registers on
     * mAdapter, which initRecyclerView creates.
     */
    @Override
    public void initView() {

        initTopBar();

        initWidget();

        initClick();

    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The module key set in initData decides which dialog opens. A key not matched
                // below gets no dialog from this listener.
                String key = mAdapter.getData().get(position).getModuleKey();
                Logger.i("modeKey:" + key);
                // Every row needs a non-null module key, since equals is called on it directly.
                if (key.equals("symptomTypes")) {
                    initMultipleDialog(position, SymptomHighBloodType.getTransferCNList());
                } else if (key.equals("dorsalArteryStatus")) {
                    initSingleDialog(position, DorsalArteryStatus.getTransferMapDialogList());
                } else if (key.equals("complicationType")) {
                    initMultipleDialog(position, ComplicationHightBloodType.getTransferCNList());
                } else if (key.equals("referralReasonStatuses")) {
                    initMultipleDialog(position, ReferralReasonStatus.getTransferCNList("diabetic"));
                } else if (key.equals("insulinVarietiesType")) {
                    initSingleDialog(position, InsulinVarietiesType.getTransferMapDialogList());
                } else if (key.equals("insulinUsings")) {
                    initMultipleDialog(position, InsulinUsing.getTransferCNList());
                } else if (key.equals("medicationStatus")) {
                    initSingleDialog(position, MedicationStatus.getTransferMapDialogList());
                } else if (key.equals("drugReaction")) {
                    initSingleDialog(position, DrugReaction.getTransferMapDialogList());
                } else if (key.equals("hypoglycemiaReaction")) {
                    initSingleDialog(position, HypoglycemiaReaction.getTransferMapDialogList());
                } else if (key.equals("healthEducationTypes")) {
                    initMultipleDialog(position, HealthEducationType.getTransferCNList());
                }

            }
        });

        //添加
        viewDataBinding.recordBtnAdd.setOnClickListener(this);
    }


    /**
     * Opens a multiple-choice dialog over the given Chinese labels. On confirm it stores the
     * chosen label list as the value of the row at position and redraws only that row. In view
     * mode (4) it returns before any dialog is built, which is what keeps choice rows read-only
     * there.
     */
    private void initMultipleDialog(int position, List<String> list) {

        if (followMode == 4) {
            return;
        }

        ListMultipleCnChoiceDialogMethodUtil dialogMethodUtil = new ListMultipleCnChoiceDialogMethodUtil(this, true, true);
        dialogMethodUtil.syncMehtodList(list);
        dialogMethodUtil.show();
        dialogMethodUtil.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> reasonList, boolean selectStatus) {
                // The stored list holds display labels. checkInputValid converts them back to
                // codes with the matching filterEnCoverList.
                mAdapter.getData().get(position).setModuleValue(reasonList);
                mAdapter.notifyItemChanged(position);

                if (String.valueOf(mAdapter.getData().get(position).getModuleKey()).equals("symptomTypes")) {

                }
            }
        });

    }


    /**
     * Opens a single-choice dialog built from the given label map and writes the picked label
     * string into the row at position. Like the multiple-choice version, it does nothing in view
     * mode.
     */
    private void initSingleDialog(int position, Map<String, String> list) {

        if (followMode == 4) {
            return;
        }

        ListSingleCnDialogMethodUtil dialogMethodUtil = new ListSingleCnDialogMethodUtil(this, true, true);
        dialogMethodUtil.syncMehtodList(list);

        dialogMethodUtil.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String typeValue) {
                mAdapter.getData().get(position).setModuleValue(typeValue);
                mAdapter.notifyItemChanged(position);
                // A drug reaction choice toggles the reaction remark row just below it. For
                // example, with drugReaction at 14 and reactionRemark at 15, picking 无 removes row
                // 15 and shifts later rows up by one. Picking any other value inserts an empty
                // remark row at 15 if none is there.
                if (String.valueOf(mAdapter.getData().get(position).getModuleKey()).equals("drugReaction")) {
                    // This reads the row after drugReaction, which exists given the order initData
                    // builds.
                    String nextKey = String.valueOf(mAdapter.getData().get(position + 1).getModuleKey());
                    if (typeValue.equals("无")) {

                        if (nextKey.equals("reactionRemark")) {
                            //删除反应备注这个对象
                            mAdapter.remove(position + 1);
                        }
                    } else {
                        // The check keeps a second remark row from being stacked when a reaction
                        // is picked again.
                        if (!nextKey.equals("reactionRemark")) {
                            FollowDiabetesReactionRemarkItemBean item = new FollowDiabetesReactionRemarkItemBean();
                            item.setModuleKey("reactionRemark");
                            // The inserted bean is new, so remark text removed earlier does not
                            // come back.
                            mAdapter.addData(position + 1, item);
                        }
                    }
                }

            }
        });
        dialogMethodUtil.show();
    }

    private void initWidget() {
        initRecyclerView();
    }

    /**
     * Creates the adapter, gives the list a vertical layout with line dividers, and then fills it
     * through initData.
     */
    private void initRecyclerView() {
        mAdapter = new FollowAddDiabetesAdapter();
        viewDataBinding.followRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        viewDataBinding.followRlvSwipe.setAdapter(mAdapter);

        initData();
    }

    /**
     * Builds the 18 form rows in a fixed order, each keyed by the name checkInputValid submits it
     * under. In view mode it disables every row. When a record was parsed, it copies each field
     * whose stored type matches what the row expects.
     */
    private void initData() {

        List<BaseCustomViewModel> list = new ArrayList<>();

        FollowDiabetesSymptomTypeItemBean item0 = new FollowDiabetesSymptomTypeItemBean();

        FollowDiabetesSymptomOtherTypeItemBean item1 = new FollowDiabetesSymptomOtherTypeItemBean();

        FollowDiabetesShrinkHighPressureItemBean item2 = new FollowDiabetesShrinkHighPressureItemBean();

        FollowDiabetesDiastoleLowPressureItemBean item3 = new FollowDiabetesDiastoleLowPressureItemBean();

        FollowDiabetesPhysicalSignsOtherItemBean item4 = new FollowDiabetesPhysicalSignsOtherItemBean();

        FollowDiabetesOtherInspectionItemBean item5 = new FollowDiabetesOtherInspectionItemBean();

        FollowDiabetesComplicationTypeItemBean item6 = new FollowDiabetesComplicationTypeItemBean();

        FollowDiabetesOtherComplicationTypeItemBean item7 = new FollowDiabetesOtherComplicationTypeItemBean();

        FollowDiabetesDrugNameItemBean item8 = new FollowDiabetesDrugNameItemBean();

        FollowDiabetesDrugDosageItemBean item9 = new FollowDiabetesDrugDosageItemBean();

        FollowDiabetesCompanyNameItemBean item10 = new FollowDiabetesCompanyNameItemBean();

        FollowDiabetesUsingItemBean item11 = new FollowDiabetesUsingItemBean();

        FollowDiabetesGiveDrugModeItemBean item12 = new FollowDiabetesGiveDrugModeItemBean();

        FollowDiabetesMedicationStatusItemBean item13 = new FollowDiabetesMedicationStatusItemBean();

        FollowDiabetesDrugReactionItemBean item14 = new FollowDiabetesDrugReactionItemBean();

        FollowDiabetesReactionRemarkItemBean item15 = new FollowDiabetesReactionRemarkItemBean();

        FollowDiabetesHealthyEducationTypesItemBean item16 = new FollowDiabetesHealthyEducationTypesItemBean();

        FollowDiabetesOtherHealthyEducationItemBean item17 = new FollowDiabetesOtherHealthyEducationItemBean();

        // These keys are what initClick dispatches on and what become the map keys on submit.
        item0.setModuleKey("symptomTypes");
        item1.setModuleKey("symptomOther");
        item2.setModuleKey("shrinkHighPressure");
        item3.setModuleKey("diastoleLowPressure");
        item4.setModuleKey("physicalSignsOther");
        item5.setModuleKey("otherInspection");
        item6.setModuleKey("complicationType");
        item7.setModuleKey("otherComplication");
        item8.setModuleKey("drugName");
        item9.setModuleKey("drugDosage");
        item10.setModuleKey("companyName");
        item11.setModuleKey("using");
        item12.setModuleKey("giveDrugMode");
        item13.setModuleKey("medicationStatus");
        item14.setModuleKey("drugReaction");
        item15.setModuleKey("reactionRemark");
        item16.setModuleKey("healthEducationTypes");
        item17.setModuleKey("otherHealthEducation");


        // View mode turns every row off through setEnable(false) before the list reaches the
        // adapter.
        if (followMode == 4) {
            item0.setEnable(false);
            item1.setEnable(false);
            item2.setEnable(false);
            item3.setEnable(false);
            item4.setEnable(false);
            item5.setEnable(false);
            item6.setEnable(false);
            item7.setEnable(false);
            item8.setEnable(false);
            item9.setEnable(false);
            item10.setEnable(false);
            item11.setEnable(false);
            item12.setEnable(false);
            item13.setEnable(false);
            item14.setEnable(false);
            item15.setEnable(false);
            item16.setEnable(false);
            item17.setEnable(false);
        }

        if (mFollowBloodMongo != null) {
            //下面就是为上面的值赋值
            if (mFollowBloodMongo.getSymptomTypes() != null && mFollowBloodMongo.getSymptomTypes() instanceof List) {
                item0.setModuleValue(SymptomHighBloodType.filterCnCoverList(mFollowBloodMongo.getSymptomTypes()));
            }
            if (mFollowBloodMongo.getSymptomOther() != null && mFollowBloodMongo.getSymptomOther() instanceof String) {
                item1.setModuleValue(mFollowBloodMongo.getSymptomOther());
            }
            if (mFollowBloodMongo.getShrinkHighPressure() != null && mFollowBloodMongo.getShrinkHighPressure() instanceof String) {
                item2.setModuleValue(mFollowBloodMongo.getShrinkHighPressure());
            }
            if (mFollowBloodMongo.getDiastoleLowPressure() != null && mFollowBloodMongo.getDiastoleLowPressure() instanceof String) {
                item3.setModuleValue(mFollowBloodMongo.getDiastoleLowPressure());
            }
            if (mFollowBloodMongo.getPhysicalSignsOther() != null && mFollowBloodMongo.getPhysicalSignsOther() instanceof String) {
                item4.setModuleValue(mFollowBloodMongo.getPhysicalSignsOther());
            }
            // otherInspection is logged before and after the type check, so the log shows whether
            // a non-String value was dropped.
            if (mFollowBloodMongo.getOtherInspection() != null) {
                Logger.i("其他转诊原因:" + mFollowBloodMongo.getOtherInspection());
                if (mFollowBloodMongo.getOtherInspection() instanceof String) {
                    item5.setModuleValue(mFollowBloodMongo.getOtherInspection());
                    Logger.i("其他转诊原因:" + mFollowBloodMongo.getOtherInspection());
                }
            }
            if (mFollowBloodMongo.getComplicationType() != null && mFollowBloodMongo.getComplicationType() instanceof List) {
                item6.setModuleValue(ComplicationHightBloodType.filterCnCoverList(mFollowBloodMongo.getComplicationType()));
            }
            if (mFollowBloodMongo.getOtherComplication() != null && mFollowBloodMongo.getOtherComplication() instanceof String) {
                item7.setModuleValue(mFollowBloodMongo.getOtherComplication());
            }
            if (mFollowBloodMongo.getDrugName() != null && mFollowBloodMongo.getDrugName() instanceof String) {
                item8.setModuleValue(mFollowBloodMongo.getDrugName());
            }
            if (mFollowBloodMongo.getDrugDosage() != null && mFollowBloodMongo.getDrugDosage() instanceof String) {
                item9.setModuleValue(mFollowBloodMongo.getDrugDosage());
            }
            if (mFollowBloodMongo.getCompanyName() != null && mFollowBloodMongo.getCompanyName() instanceof String) {
                item10.setModuleValue(mFollowBloodMongo.getCompanyName());
            }
            if (mFollowBloodMongo.getUsing() != null && mFollowBloodMongo.getUsing() instanceof String) {
                item11.setModuleValue(mFollowBloodMongo.getUsing());
            }
            if (mFollowBloodMongo.getGiveDrugMode() != null && mFollowBloodMongo.getGiveDrugMode() instanceof String) {
                item12.setModuleValue(mFollowBloodMongo.getGiveDrugMode());
            }
            if (mFollowBloodMongo.getMedicationStatus() != null && mFollowBloodMongo.getMedicationStatus() instanceof String) {
                // Single coded values go through getTransferCN, so the row holds the same Chinese
                // label that getTransferEN reverses in checkInputValid.
                item13.setModuleValue(MedicationStatus.getTransferCN(mFollowBloodMongo.getMedicationStatus()));
            }
            if (mFollowBloodMongo.getDrugReaction() != null && mFollowBloodMongo.getDrugReaction() instanceof String) {
                item14.setModuleValue(DrugReaction.getTransferCN(mFollowBloodMongo.getDrugReaction()));
            }
            if (mFollowBloodMongo.getReactionRemark() != null && mFollowBloodMongo.getReactionRemark() instanceof String) {
                item15.setModuleValue(mFollowBloodMongo.getReactionRemark());
            }
            if (mFollowBloodMongo.getHealthEducationTypes() != null && mFollowBloodMongo.getHealthEducationTypes() instanceof List) {
                item16.setModuleValue(HealthEducationType.filterCnCoverList(mFollowBloodMongo.getHealthEducationTypes()));
            }
            if (mFollowBloodMongo.getOtherHealthEducation() != null && mFollowBloodMongo.getOtherHealthEducation() instanceof String) {
                item17.setModuleValue(mFollowBloodMongo.getOtherHealthEducation());
            }
        }

        // The add order fixes the display order and keeps reactionRemark directly after
        // drugReaction, which the drugReaction dialog handler relies on.
        list.add(item0);
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);
        list.add(item9);
        list.add(item10);
        list.add(item11);
        list.add(item12);
        list.add(item13);
        list.add(item14);
        list.add(item15);
        list.add(item16);
        list.add(item17);

        // setNewData replaces whatever the adapter held with this list.
        mAdapter.setNewData(list);

    }

    /**
     * Besides the toolbar, this method loads the page state. It injects the route extras, picks
     * the draft or the passed record, parses it, and sets the titles by mode.
     */
    private void initTopBar() {
        // Runs the generated syringe, which fills followMode and historyData from the Intent.
        // Without it, both keep their defaults of 0 and null.
        ARouter.getInstance().inject(this);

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
        String draft = MmkvHelper.getInstance().getMmkv().decodeString("add_follow_highBlood", "");
        // Only a non-empty draft overrides the record passed through the route.
        if (!TextUtils.isEmpty(draft)) {
            historyData = draft;
        }
        if (historyData != null) {
            mFollowBloodMongo = JsonUtils.deserialize(historyData, FollowBloodMongo.class);
        }

        // Mode 0 keeps the layout's own titles, and mode 1 relabels the button and toolbar for
        // editing. Mode 4 relabels the toolbar for viewing and hides the button, so nothing can be
        // submitted.
        if (followMode == 1) {
            viewDataBinding.recordBtnAdd.setTitle("确定修改");
            viewDataBinding.toolbar.setTitle("修改高血压随访");
        } else if (followMode == 4) {
            viewDataBinding.toolbar.setTitle("查看高血压随访");
            viewDataBinding.recordBtnAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_activity_add_hight_blood_record;
    }


    @Override
    public void onClick(View view) {
        // Only recordBtnAdd registers this listener, so any click that arrives here is a submit.
        checkInputValid();
    }

    private void checkInputValid() {
        // Walks the rows in display order and turns each value into a map entry. Coded fields go
        // from Chinese labels to English codes. An empty required blood pressure field stops the
        // walk with a toast. Otherwise the finished map is serialized to MMKV before the page
        // closes.
        List<BaseCustomViewModel> list = mAdapter.getData();
        Map<String, Object> param = new HashMap<>();
        for (BaseCustomViewModel model : list) {
            if (model.getModuleKey().equals("symptomTypes")) {
                //症状类型
                if (model.getModuleValue() instanceof List) {
                    // Multiple-choice rows add a key only when a list was actually chosen, so an
                    // untouched row adds nothing.
                    param.put(model.getModuleKey(), SymptomHighBloodType.filterEnCoverList((List<String>) model.getModuleValue()));
                }
            } else if (model.getModuleKey().equals("dorsalArteryStatus")) {
                //足背动脉搏动
                if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    //不处理
                } else {
                    param.put(model.getModuleKey(), DorsalArteryStatus.getTransferEN(String.valueOf(model.getModuleValue())));
                }
            } else if (model.getModuleKey().equals("shrinkHighPressure")) {
                //收缩压
                if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    // Returning here drops the partly built map and saves nothing. The page stays
                    // open so the systolic value can be entered.
                    ToastUtil.showToast("请输入收缩压");
                    return;
                } else {
                    param.put(model.getModuleKey(), String.valueOf(model.getModuleValue()));
                }
            } else if (model.getModuleKey().equals("diastoleLowPressure")) {

                //舒张压
                if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    // Same early stop for the diastolic value: nothing is saved and the page stays
                    // open.
                    ToastUtil.showToast("请输入舒张压");
                    return;
                } else {
                    param.put(model.getModuleKey(), String.valueOf(model.getModuleValue()));
                }
            } else if (model.getModuleKey().equals("fastingBloodGlucose")) {
                //空腹血糖
                if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    ToastUtil.showToast("请输入空腹血糖");
                    return;
                } else {
                    param.put(model.getModuleKey(), String.valueOf(model.getModuleValue()));
                }
            } else if (model.getModuleKey().equals("complicationType")) {
                //并发症
                if (model.getModuleValue() instanceof List) {
                    param.put(model.getModuleKey(), ComplicationHightBloodType.filterEnCoverList((List<String>) model.getModuleValue()));
                }
            } else if (model.getModuleKey().equals("referralReasonStatuses")) {
                //转诊原因
                if (model.getModuleValue() instanceof List) {
                    param.put(model.getModuleKey(), ReferralReasonStatus.filterEnCoverList((List<String>) model.getModuleValue()));
                }
            } else if (model.getModuleKey().equals("insulinVarietiesType")) {
                //胰岛素品种
                if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    //不处理
                } else {
                    param.put(model.getModuleKey(), InsulinVarietiesType.getTransferEN(String.valueOf(model.getModuleValue())));
                }
            } else if (model.getModuleKey().equals("insulinUsings")) {
                //每天用法
                if (model.getModuleValue() instanceof List) {
                    param.put(model.getModuleKey(), InsulinUsing.filterEnCoverList((List<String>) model.getModuleValue()));
                }
            } else if (model.getModuleKey().equals("medicationStatus")) {
                //服药依从性
                if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    //不处理
                } else {
                    param.put(model.getModuleKey(), MedicationStatus.getTransferEN(String.valueOf(model.getModuleValue())));
                }
            } else if (model.getModuleKey().equals("drugReaction")) {
                //药物不良反应
                if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    //不处理
                } else {
                    param.put(model.getModuleKey(), DrugReaction.getTransferEN(String.valueOf(model.getModuleValue())));
                }
            } else if (model.getModuleKey().equals("hypoglycemiaReaction")) {
                //低血糖反应
                if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    //不处理
                } else {
                    param.put(model.getModuleKey(), HypoglycemiaReaction.getTransferEN(String.valueOf(model.getModuleValue())));
                }
            } else if (model.getModuleKey().equals("healthEducationTypes")) {
                //健康教育
                if (model.getModuleValue() instanceof List) {
                    param.put(model.getModuleKey(), HealthEducationType.filterEnCoverList((List<String>) model.getModuleValue()));
                }
            } else {
                //其他元素为空时不放入提交参数
                if (TextUtils.isEmpty(String.valueOf(model.getModuleKey())) || TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                    //不处理
                } else {
                    // Free-text rows fall through to here and are stored as strings only when both
                    // their key and value are non-empty.
                    param.put(model.getModuleKey(), String.valueOf(model.getModuleValue()));
                }
            }
            // Logs each row's raw value next to its converted map entry, which shows the
            // label-to-code mapping row by row.
            Logger.i("key:" + model.getModuleKey() + "--value:" + model.getModuleValue() + "--mapValue:" + param.get(model.getModuleKey()));
        }

        // The map is stored under the same key initTopBar reads, so it becomes the draft that
        // fills the form the next time the page opens.
        MmkvHelper.getInstance().getMmkv().encode("add_follow_highBlood", JsonUtils.serialize(param));

        // The toast and finish are reached only after every required field has passed.
        ToastUtil.showToast("添加成功");
        finish();
    }

    @Override
    protected int getBindingVariable() {
        // The page uses no binding variable. It works through viewDataBinding and the adapter
        // only.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Returning null gives the base activity no ViewModel for this page.
        return null;
    }

    @Override
    protected void onClickRetryButton() {

    }
}
