/*
 * Second step of building a patient archive: it shows eight lifestyle-habit rows, fills them from
 * the host activity's archive if there is one, and lets the user edit two of them through dialogs.
 * Setup runs once, on first visibility, in a fixed order: view, then data, then clicks. The host
 * must be a RecordFilingActivity, because the code casts getActivity() to it for the prefill data
 * and for page switching. The host reads the rows back through fetchValidParams. That method turns
 * the non-empty row values into a key-to-value map and converts the two dialog rows from Chinese
 * labels back to their English codes.
 */
package com.dalriza.record.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.type.AdjustMentality;
import com.dalriza.base.type.Compliance;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.record.R;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.adapter.RecordBuildArchiveHabitAdapter;
import com.dalriza.record.bean.RecordFilingAdjustMentalityItemBean;
import com.dalriza.record.bean.RecordFilingComplianceItemBean;
import com.dalriza.record.bean.RecordFilingDayDrinkItemBean;
import com.dalriza.record.bean.RecordFilingDayFoodItemBean;
import com.dalriza.record.bean.RecordFilingDaySaltItemBean;
import com.dalriza.record.bean.RecordFilingDaySmokingItemBean;
import com.dalriza.record.bean.RecordFilingMintureMovementItemBean;
import com.dalriza.record.bean.RecordFilingWeekMovementItemBean;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupTwoBinding;
import com.dalriza.record.mvvmviewmodel.RecordMainClassifyViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建档案
 **/
public class RecodeSetupArchiveTwoFragment extends MvvmLazyFragment<RecordFragmentArchiveSetupTwoBinding, IMvvmBaseViewModel>
        implements View.OnClickListener {
    /**
     * Row models in display order; initData hands this list to the adapter, and its order also
     * fixes the order of the keys that fetchValidParams returns.
     */
    private final List<BaseCustomViewModel> mBaseInfos = new ArrayList<>();
    private RecordBuildArchiveHabitAdapter mAdapter;
    private Context mContext;

    /**
     * Stores the given type in the arguments bundle under the key "type".
     */
    public static RecodeSetupArchiveTwoFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RecodeSetupArchiveTwoFragment archiveTwoFragment = new RecodeSetupArchiveTwoFragment();
        archiveTwoFragment.setArguments(bundle);
        return archiveTwoFragment;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mContext = getContext();
        // initView must run before initData, because initData calls mAdapter.setNewData and
        // mAdapter is created only in initView.
        initView();
        initData();
        initClick();
    }


    private void initClick() {
        viewDataBinding.recordBtnStepNext.setOnClickListener(this);
        viewDataBinding.recordTvPervious.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_archive_setup_two;
    }

    @Override
    protected RecordMainClassifyViewModel getViewModel() {
        // Returns a RecordMainClassifyViewModel scoped to this fragment through
        // ViewModelProviders.
        return ViewModelProviders.of(this).get(RecordMainClassifyViewModel.class);
    }

    private void initData() {

        RecordFilingDayDrinkItemBean recordFilingDayDrinkItemBean = new RecordFilingDayDrinkItemBean();
        RecordFilingDaySmokingItemBean recordFilingDaySmokingItemBean = new RecordFilingDaySmokingItemBean();
        RecordFilingWeekMovementItemBean recordFilingWeekMovementItemBean = new RecordFilingWeekMovementItemBean();
        RecordFilingMintureMovementItemBean recordFingMintureMovementItemBean = new RecordFilingMintureMovementItemBean();
        RecordFilingDayFoodItemBean recordFilingDayFoodItemBean = new RecordFilingDayFoodItemBean();
        RecordFilingDaySaltItemBean recordFilingDaySaltItemBean = new RecordFilingDaySaltItemBean();
        RecordFilingAdjustMentalityItemBean recordFilingAdjustMentalityItemBean = new RecordFilingAdjustMentalityItemBean();
        RecordFilingComplianceItemBean recordFilingComplianceItemBean = new RecordFilingComplianceItemBean();

        // These module keys become the map keys in fetchValidParams, so changing one changes what
        // the host receives.
        recordFilingDayDrinkItemBean.setModuleKey("dayDrink");
        recordFilingDaySmokingItemBean.setModuleKey("daySmoking");
        recordFilingWeekMovementItemBean.setModuleKey("weekMovement");
        recordFingMintureMovementItemBean.setModuleKey("minuteMovement");
        recordFilingDayFoodItemBean.setModuleKey("dayFood");
        recordFilingDaySaltItemBean.setModuleKey("daySalt");
        recordFilingAdjustMentalityItemBean.setModuleKey("adjustMentality");
        recordFilingComplianceItemBean.setModuleKey("compliance");

        // Prefill is skipped entirely when the host has no archive; a numeric field equal to 0 is
        // also treated as unset, so getDayDrink() == 0 leaves the dayDrink row empty rather than
        // showing "0".
        if (((RecordFilingActivity) getActivity()).mArchivesMango != null) {
            ArchivesMongoDTO tempBean = ((RecordFilingActivity) getActivity()).mArchivesMango;
            if (tempBean.getDayDrink() != 0) {
                recordFilingDayDrinkItemBean.setModuleValue(String.valueOf(tempBean.getDayDrink()));
            }
            if (tempBean.getDaySmoking() != 0) {
                recordFilingDaySmokingItemBean.setModuleValue(String.valueOf(tempBean.getDaySmoking()));
            }
            if (tempBean.getWeekMovement() != 0) {
                recordFilingWeekMovementItemBean.setModuleValue(String.valueOf(tempBean.getWeekMovement()));

            }
            if (tempBean.getMinuteMovement() != 0) {
                recordFingMintureMovementItemBean.setModuleValue(String.valueOf(tempBean.getMinuteMovement()));
            }
            if (tempBean.getDayFood() != 0) {
                recordFilingDayFoodItemBean.setModuleValue(String.valueOf(tempBean.getDayFood()));
            }
            if (tempBean.getDaySalt() != 0) {
                recordFilingDaySaltItemBean.setModuleValue(String.valueOf(tempBean.getDaySalt()));
            }
            if (tempBean.getAdjustMentality() != null) {
                // The stored value is an English code; it is shown as its Chinese label, which
                // fetchValidParams later converts back.
                recordFilingAdjustMentalityItemBean.setModuleValue(AdjustMentality.getTransferCN(tempBean.getAdjustMentality()));
            }
            if (tempBean.getCompliance() != null) {
                recordFilingComplianceItemBean.setModuleValue(Compliance.getTransferCN(tempBean.getCompliance()));
            }
        }
        // Row order here is the on-screen order: drink, smoking, weekly exercise, exercise
        // minutes, food, salt, mentality, compliance.
        mBaseInfos.add(recordFilingDayDrinkItemBean);
        mBaseInfos.add(recordFilingDaySmokingItemBean);
        mBaseInfos.add(recordFilingWeekMovementItemBean);
        mBaseInfos.add(recordFingMintureMovementItemBean);
        mBaseInfos.add(recordFilingDayFoodItemBean);
        mBaseInfos.add(recordFilingDaySaltItemBean);
        mBaseInfos.add(recordFilingAdjustMentalityItemBean);
        mBaseInfos.add(recordFilingComplianceItemBean);

        mAdapter.setNewData(mBaseInfos);

    }

    private void initView() {
        viewDataBinding.recordBuildArchiveRlvStepTwo.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecordBuildArchiveHabitAdapter();
        viewDataBinding.recordBuildArchiveRlvStepTwo.setAdapter(mAdapter);
        viewDataBinding.recordBuildArchiveRlvStepTwo.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, false));

        // Only taps on the compliance or adjustMentality row views open a dialog; the numeric rows
        // are not handled here.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.record_provider_rl_compliance) {
                    // 依从性
                    initSingleDialog(position, Compliance.getTransferMapDialogList());
                } else if (view.getId() == R.id.record_provider_rl_adjustMentality) {
                    // 心态调整能力
                    initSingleDialog(position, AdjustMentality.getTransferMapDialogList());
                }
            }
        });
    }

    /**
     * Opens a single-choice dialog built from the given label map; the chosen title is written as
     * the value of the row at position.
     */
    private void initSingleDialog(int position, Map<String, String> map) {
        ListSingleCnDialogMethodUtil util = new ListSingleCnDialogMethodUtil(getContext(), true, true);
        util.syncMehtodList(map);
        util.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String title) {

                mAdapter.getData().get(position).setModuleValue(title);
                // Only the changed row is redrawn, so the new label appears at once.
                mAdapter.notifyItemChanged(position);

            }
        });
        util.show();
    }

    /**
     * Collects the current row values for submission, skipping rows whose value text is empty, and
     * keeps row order through LinkedHashMap. For example, a compliance row showing a Chinese label
     * is stored under "compliance" as Compliance.getTransferEN of that label, and a dayDrink row
     * holding "3" is stored as "3".
     */
    public Map<String, Object> fetchValidParams() {
        Map<String, Object> filingInfos = new LinkedHashMap<>();
        for (BaseCustomViewModel baseCustomViewModel : mAdapter.getData()) {
            if (baseCustomViewModel instanceof RecordFilingAdjustMentalityItemBean) {
                if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                    filingInfos.put(baseCustomViewModel.getModuleKey(), AdjustMentality.getTransferEN(String.valueOf(baseCustomViewModel.getModuleValue())));
                }
            } else if (baseCustomViewModel instanceof RecordFilingComplianceItemBean) {
                if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                    filingInfos.put(baseCustomViewModel.getModuleKey(), Compliance.getTransferEN(String.valueOf(baseCustomViewModel.getModuleValue())));
                }
            } else {
                if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                    filingInfos.put(baseCustomViewModel.getModuleKey(), String.valueOf(baseCustomViewModel.getModuleValue()));
                }
            }
        }
        return filingInfos;
    }

    @Override
    public void onClick(View v) {
        // "Previous" moves the host pager to page 0 and "next" moves it to page 2.
        if (v.getId() == R.id.record_tv_pervious) {
            // 上一步
            ((RecordFilingActivity) getActivity()).switchViewPager(0);
        } else if (v.getId() == R.id.record_btn_stepNext) {
            // 下一步
            ((RecordFilingActivity) getActivity()).switchViewPager(2);
        }
    }
}
