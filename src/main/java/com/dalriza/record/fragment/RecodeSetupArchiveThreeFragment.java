/*
 * Shows one step of an archive-filing form as a RecyclerView of twelve keyed health rows and turns
 * the user's answers into a parameter map. onFragmentFirstVisible builds the adapter, fills the
 * rows (prefilled from the host activity's mArchivesMango when present) and wires the buttons. Row
 * clicks open single- or multi-choice dialogs or route to other pages. Dialog callbacks write the
 * chosen value back into the row and insert or remove the dependent free-text row that follows it.
 * onFragmentResume copies JSON stored in MMKV into the family and past-history rows, and
 * fetchValidParams converts the current rows into a key-to-value map.
 */
package com.dalriza.record.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.ArchivesFamily;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PastHistoriesItemBean;
import com.dalriza.base.bean.PastHistoriesItemsBean;
import com.dalriza.base.dialog.ListMultipleCnChoiceDialogMethodUtil;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AllergyType;
import com.dalriza.base.type.DisabilityType;
import com.dalriza.base.type.ExposureType;
import com.dalriza.base.type.HaveType;
import com.dalriza.base.type.PastHistoryType;
import com.dalriza.base.utils.ARouterSkipUtil;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.record.R;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordBuildSimpleResultBean;
import com.dalriza.record.bean.RecordFilingAllerayNameltemBean;
import com.dalriza.record.bean.RecordFilingAllerayTypesltemBean;
import com.dalriza.record.bean.RecordFilingArchivesFamilyltemBean;
import com.dalriza.record.bean.RecordFilingBloodGlucoseltemBean;
import com.dalriza.record.bean.RecordFilingDisabilityOtherltemBean;
import com.dalriza.record.bean.RecordFilingDisabilityTypesltemBean;
import com.dalriza.record.bean.RecordFilingDistoleLowPressureltemBean;
import com.dalriza.record.bean.RecordFilingExposureTypesltemBean;
import com.dalriza.record.bean.RecordFilingGeneticHistoryltemBean;
import com.dalriza.record.bean.RecordFilingOtherGreneticHistoryItemBean;
import com.dalriza.record.bean.RecordFilingPastHistorieltemBean;
import com.dalriza.record.bean.RecordFilingShrinkinghPressureltemBean;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupThreeBinding;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;
import com.dalriza.record.mvvmviewmodel.RecordBuildSimpleArchiveViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every getActivity() use is cast to RecordFilingActivity, so this fragment may only be hosted by
 * that activity; its archiveMode, mArchivesMango, switchViewPager and createOrModifyArchive drive
 * the title, prefill and navigation.
 */
public class RecodeSetupArchiveThreeFragment extends MvvmLazyFragment<RecordFragmentArchiveSetupThreeBinding, RecordBuildSimpleArchiveViewModel>
        implements View.OnClickListener, IRecordBuildSimpleArchiveView {
    /**
     * Assigned in onFragmentFirstVisible, so it is null before the fragment is first shown.
     */
    private Context mContext;
    /**
     * Created in initView; its data list is the only store of the form's values, read back by
     * position in dialog callbacks and in full by fetchValidParams.
     */
    private RecordBuildArchiveHealthyInfoAdapter mAdapter;

    /**
     * Stores screenState under the "type" argument; nothing in this class reads that argument
     * back.
     */
    public static RecodeSetupArchiveThreeFragment getInstance(int screenState) {
        Bundle args = new Bundle();
        args.putInt("type", screenState);
        RecodeSetupArchiveThreeFragment fragment = new RecodeSetupArchiveThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_archive_setup_three;
    }

    @Override
    protected RecordBuildSimpleArchiveViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it is not the
        // instance another fragment of the same activity would get.
        return ViewModelProviders.of(this).get(RecordBuildSimpleArchiveViewModel.class);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The order matters: initView creates mAdapter, which initData fills through setNewData,
        // so swapping the two calls would use a null adapter; the model is initialised only after
        // the views are ready.
        mContext = getContext();
        initView();
        initData();
        initClick();
        viewModel.initModel();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Both keys are read on every resume, so values stored under them while this page was
        // covered show up when it returns; an empty or missing string leaves the row as it was.
        String PastHistory = MmkvHelper.getInstance().getMmkv().decodeString("pastHistory");
        String archivesFamily = MmkvHelper.getInstance().getMmkv().decodeString("ArchivesFamily");
        if (!TextUtils.isEmpty(archivesFamily)) {
            ArchivesFamily archivesFamilyBean = JsonUtils.deserialize(archivesFamily, ArchivesFamily.class);
            if (archivesFamilyBean != null) {
                // Rows are found by moduleKey rather than by index because dialogs insert and
                // remove rows; for example, removing the allergyName row moves archivesFamily from
                // index 7 to 6.
                for (int j = 0; j < mAdapter.getData().size(); j++) {
                    if (mAdapter.getData().get(j).getModuleKey().equals("archivesFamily")) {
                        // The row keeps the ArchivesFamily object itself; fetchValidParams sends
                        // this row only when its value is of that type.
                        mAdapter.getData().get(j).setModuleValue(archivesFamilyBean);
                        mAdapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(PastHistory)) {
            PastHistoriesItemsBean pastHistoriesItemBeans = JsonUtils.deserialize(PastHistory, PastHistoriesItemsBean.class);
            // An emptied list is taken too, so deleting every entry reaches the archive.
            if (pastHistoriesItemBeans != null && pastHistoriesItemBeans.getDatas() != null) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getModuleKey().equals("pastHistories")) {
                        // Each entry's pastHistoryType is passed through
                        // PastHistoryType.getTransferEN before storing, because fetchValidParams
                        // sends this list without any further conversion.
                        for (PastHistoriesItemBean item : pastHistoriesItemBeans.getDatas()) {
                            item.setPastHistoryType(PastHistoryType.getTransferEN(item.getPastHistoryType()));
                        }

                        // Replacing the value with a List also makes the next click on this row
                        // forward it as JsonData to the past-history page.
                        mAdapter.getData().get(i).setModuleValue(pastHistoriesItemBeans.getDatas());
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons are requested for this page.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Each row's moduleKey doubles as the key in fetchValidParams' map and as the lookup key
        // in onFragmentResume and the dialog callbacks.
        List<BaseCustomViewModel> list = new ArrayList<>();
        RecordFilingBloodGlucoseltemBean bean = new RecordFilingBloodGlucoseltemBean();
        RecordFilingShrinkinghPressureltemBean shrinkingbean = new RecordFilingShrinkinghPressureltemBean();
        RecordFilingDistoleLowPressureltemBean lowPressureBean = new RecordFilingDistoleLowPressureltemBean();
        RecordFilingAllerayTypesltemBean allerayTypeBean = new RecordFilingAllerayTypesltemBean();
        RecordFilingAllerayNameltemBean allerayNameBean = new RecordFilingAllerayNameltemBean();
        RecordFilingPastHistorieltemBean pastHistorieBean = new RecordFilingPastHistorieltemBean();
        RecordFilingExposureTypesltemBean exposureTypesltemBean = new RecordFilingExposureTypesltemBean();
        RecordFilingArchivesFamilyltemBean archivesFamilyltemBean = new RecordFilingArchivesFamilyltemBean();
        RecordFilingGeneticHistoryltemBean geneticHistoryltemBean = new RecordFilingGeneticHistoryltemBean();
        RecordFilingOtherGreneticHistoryItemBean otherGreneticHistoryItemBean = new RecordFilingOtherGreneticHistoryItemBean();
        RecordFilingDisabilityTypesltemBean disabilityTypesltemBean = new RecordFilingDisabilityTypesltemBean();
        RecordFilingDisabilityOtherltemBean disabilityOtherltemBean = new RecordFilingDisabilityOtherltemBean();
        bean.setModuleKey("fastingBloodGlucose");
        shrinkingbean.setModuleKey("shrinkHighPressure");
        lowPressureBean.setModuleKey("diastoleLowPressure");
        allerayTypeBean.setModuleKey("allergyTypes");
        allerayNameBean.setModuleKey("allergyName");
        pastHistorieBean.setModuleKey("pastHistories");
        exposureTypesltemBean.setModuleKey("exposureTypes");
        archivesFamilyltemBean.setModuleKey("archivesFamily");
        geneticHistoryltemBean.setModuleKey("geneticHistory");
        otherGreneticHistoryItemBean.setModuleKey("otherGeneticHistory");
        disabilityTypesltemBean.setModuleKey("disabilityTypes");
        disabilityOtherltemBean.setModuleKey("disabilityOther");

        //修改、重新签约或已有档案时回填档案数据
        if (((RecordFilingActivity) getActivity()).mArchivesMango != null) {
            ArchivesMongoDTO archivesMongoDTO = ((RecordFilingActivity) getActivity()).mArchivesMango;
            // Each field is copied only when it holds something, so absent data leaves the row's
            // value unset; for the two pressures a stored 0 counts as no reading.
            if (!TextUtils.isEmpty(archivesMongoDTO.getFastingBloodGlucose())) {
                bean.setModuleValue(archivesMongoDTO.getFastingBloodGlucose());
            }
            if (archivesMongoDTO.getShrinkHighPressure() != 0) {
                shrinkingbean.setModuleValue(archivesMongoDTO.getShrinkHighPressure());
            }
            if (archivesMongoDTO.getDiastoleLowPressure() != 0) {
                lowPressureBean.setModuleValue(archivesMongoDTO.getDiastoleLowPressure());
            }
            if (DataUtil.idNotNull(archivesMongoDTO.getAllergyTypes())) {
                // Stored allergy codes go through AllergyType.filterCnRecoverList into display
                // text; fetchValidParams turns them back with filterEnAllergyList, so the two must
                // stay inverse.
                List allergyTypes = AllergyType.filterCnRecoverList(archivesMongoDTO.getAllergyTypes());
                allerayTypeBean.setModuleValue(allergyTypes);
            }
            if (!TextUtils.isEmpty(archivesMongoDTO.getAllergyName())) {
                allerayNameBean.setModuleValue(archivesMongoDTO.getAllergyName());
            }

            if (DataUtil.idNotNull(archivesMongoDTO.getPastHistories())) {
                // Past histories are taken as stored, with no type conversion, unlike the entries
                // that arrive through MMKV in onFragmentResume.
                pastHistorieBean.setModuleValue(archivesMongoDTO.getPastHistories());
            }
            if (DataUtil.idNotNull(archivesMongoDTO.getExposureTypes())) {
                exposureTypesltemBean.setModuleValue(ExposureType.filterCnRecoverList(archivesMongoDTO.getExposureTypes()));
            }
            if (archivesMongoDTO.getArchivesFamily() != null) {
                archivesFamilyltemBean.setModuleValue(archivesMongoDTO.getArchivesFamily());
            }
            if (!TextUtils.isEmpty(archivesMongoDTO.getGeneticHistory())) {
                // The stored code is shown as text from HaveType.getTransferCN; fetchValidParams
                // maps it back with HaveType.getTransferEN.
                geneticHistoryltemBean.setModuleValue(HaveType.getTransferCN(archivesMongoDTO.getGeneticHistory()));
            }
            if (!TextUtils.isEmpty(archivesMongoDTO.getOtherGeneticHistory())) {
                otherGreneticHistoryItemBean.setModuleValue(archivesMongoDTO.getOtherGeneticHistory());
            }
            if (DataUtil.idNotNull(archivesMongoDTO.getDisabilityTypes())) {
                disabilityTypesltemBean.setModuleValue(DisabilityType.filterCnRecoverList(archivesMongoDTO.getDisabilityTypes()));
            }
            if (!TextUtils.isEmpty(archivesMongoDTO.getDisabilityOther())) {
                disabilityOtherltemBean.setModuleValue(archivesMongoDTO.getDisabilityOther());
            }
        }
        // The add order sets display order and the index positions the dialogs rely on:
        // allergyName must follow allergyTypes, otherGeneticHistory must follow geneticHistory,
        // and disabilityOther must be last, right after disabilityTypes.
        list.add(bean);
        list.add(shrinkingbean);
        list.add(lowPressureBean);
        list.add(allerayTypeBean);
        list.add(allerayNameBean);
        list.add(pastHistorieBean);
        list.add(exposureTypesltemBean);
        list.add(archivesFamilyltemBean);
        list.add(geneticHistoryltemBean);
        list.add(otherGreneticHistoryItemBean);
        list.add(disabilityTypesltemBean);
        list.add(disabilityOtherltemBean);
        mAdapter.setNewData(list);
    }

    private void initView() {
        // A vertical linear list with a divider between rows.
        viewDataBinding.recordBuildArchiveRlvStepThree.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecordBuildArchiveHealthyInfoAdapter();
        viewDataBinding.recordBuildArchiveRlvStepThree.setAdapter(mAdapter);
        //添加分割线
        viewDataBinding.recordBuildArchiveRlvStepThree.addItemDecoration
                (new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, false));
        //item点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.record_provider_rl_alleray) {
                    initAllerayDialog(position);
                } else if (view.getId() == R.id.record_provider_rl_pastHistories) {
                    RecordFilingPastHistorieltemBean itemBean = (RecordFilingPastHistorieltemBean) mAdapter.getData().get(position);
                    // An earlier answer is serialized with JsonUtils and passed along only when
                    // the row already holds a List; otherwise the page opens with no data.
                    if (itemBean.getModuleValue() instanceof List) {
                        ARouter.getInstance()
                                .build("/archive/pastHistory")
                                .withString("JsonData", JsonUtils.serialize(itemBean.getModuleValue()))
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/archive/pastHistory")
                                .navigation();
                    }
                } else if (view.getId() == R.id.record_provider_rl_exposure_type) {
                    initExposureType(position);
                } else if (view.getId() == R.id.record_filing_rl_archivesFamily) {
                    // This row gets its value only in onFragmentResume, from the "ArchivesFamily"
                    // MMKV key.
                    ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.FILING_ARCHIVES_FAMILY);
                } else if (view.getId() == R.id.record_filing_rl_geneticHistory) {
                    // Genetic history uses a single-choice dialog built from HaveType's map,
                    // unlike the multi-choice dialogs used by the other list rows.
                    initSingleDialog(position, HaveType.getTransferSimpleMapDialogList());
                } else if (view.getId() == R.id.record_filing_rl_filing_disability) {
                    initDisability(position);
                }
            }
        });
        // archiveMode 0, 1 and 2 each set their own button title; any other value keeps the title
        // from the layout.
        if (((RecordFilingActivity) getActivity()).archiveMode == 0) {
            viewDataBinding.recordBtnStepNext.setTitle("签约建档");
        } else if (((RecordFilingActivity) getActivity()).archiveMode == 1) {
            viewDataBinding.recordBtnStepNext.setTitle("确认修改");
        } else if (((RecordFilingActivity) getActivity()).archiveMode == 2) {
            viewDataBinding.recordBtnStepNext.setTitle("重新签约");
        }
        if (((RecordFilingActivity) getActivity()).mArchivesMango != null) {
            // For an existing archive, the submit button is shown only when the archive has no
            // doctor id or its doctor id equals the current doctor's; otherwise it is hidden. With
            // no archive its visibility is left unchanged.
            if (TextUtils.isEmpty(((RecordFilingActivity) getActivity()).mArchivesMango.getDoctorUserId()) ||
                    ((RecordFilingActivity) getActivity()).mArchivesMango.getDoctorUserId()
                            .equals(UserInfoUtil.getInstance().getDoctorId())) {
                viewDataBinding.recordBtnStepNext.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.recordBtnStepNext.setVisibility(View.GONE);
            }
        }
    }

    private void initSingleDialog(final int position, Map<String, String> map) {
        // Only the geneticHistory row gets extra handling in the callback; any other row would
        // just receive the chosen name.
        ListSingleCnDialogMethodUtil listSingleDialogMethodUtil = new ListSingleCnDialogMethodUtil(getContext(), true, true);
        listSingleDialogMethodUtil.syncMehtodList(map);
        listSingleDialogMethodUtil.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String name) {
                // The selected text is stored as the row value, and the list then scrolls so the
                // next row comes into view.
                mAdapter.getData().get(position).setModuleValue(name);
                mAdapter.notifyItemChanged(position);
                viewDataBinding.recordBuildArchiveRlvStepThree.scrollToPosition(position + 1);
                // String.valueOf makes a null key compare as "null" instead of throwing. Picking
                // "无" removes a following otherGeneticHistory row; any other choice inserts one if
                // missing. For example, with geneticHistory at 8 and row 9 removed earlier, a
                // non-"无" choice puts a new row back at 9 and shifts later rows down by one.
                if (String.valueOf(mAdapter.getData().get(position).getModuleKey()).equals("geneticHistory")) {
                    if (name.equals("无")) {
                        if (String.valueOf(mAdapter.getData().get(position + 1).getModuleKey()).equals("otherGeneticHistory")) {
                            mAdapter.remove(position + 1);
                        }
                    } else {
                        if (!String.valueOf(mAdapter.getData().get(position + 1).getModuleKey()).equals("otherGeneticHistory")) {
                            RecordFilingOtherGreneticHistoryItemBean otherGreneticHistoryItemBean = new RecordFilingOtherGreneticHistoryItemBean();
                            otherGreneticHistoryItemBean.setModuleKey("otherGeneticHistory");
                            mAdapter.addData(position + 1, otherGreneticHistoryItemBean);
                        }
                    }
                }
            }
        });
        listSingleDialogMethodUtil.show();
    }

    private void initAllerayDialog(final int position) {
        ListMultipleCnChoiceDialogMethodUtil dialogMethodUtil = new ListMultipleCnChoiceDialogMethodUtil(getContext(), true, true);
        // The choice list comes from AllergyType.getTransferCNList, so the row value is display
        // text until fetchValidParams converts it.
        dialogMethodUtil.syncMehtodList(AllergyType.getTransferCNList());
        dialogMethodUtil.show();
        dialogMethodUtil.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> list, boolean isOtherAlleray) {
                mAdapter.getData().get(position).setModuleValue(list);
                mAdapter.notifyItemChanged(position);
                // isOtherAlleray drives the allergyName row right after this one: false removes it
                // if present, true inserts an empty one if absent. The check on the next key keeps
                // repeated choices from adding a second row.
                if (!isOtherAlleray) {
                    if (String.valueOf(mAdapter.getData().get(position + 1).getModuleKey()).equals("allergyName")) {
                        mAdapter.remove(position + 1);
                    }
                } else {
                    if (!String.valueOf(mAdapter.getData().get(position + 1).getModuleKey()).equals("allergyName")) {
                        RecordFilingAllerayNameltemBean bean = new RecordFilingAllerayNameltemBean();
                        bean.setModuleKey("allergyName");
                        mAdapter.addData(position + 1, bean);
                    }
                }
            }
        });
    }

    private void initExposureType(final int position) {
        ListMultipleCnChoiceDialogMethodUtil dialogMethodUtil = new ListMultipleCnChoiceDialogMethodUtil(getContext(), true, true);
        // Exposure types have no dependent row, so the callback only stores the list and scrolls.
        dialogMethodUtil.syncMehtodList(ExposureType.getTransferCNList());
        dialogMethodUtil.show();
        dialogMethodUtil.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> list, boolean isOtherAlleray) {
                mAdapter.getData().get(position).setModuleValue(list);
                mAdapter.notifyItemChanged(position);
                viewDataBinding.recordBuildArchiveRlvStepThree.scrollToPosition(position + 1);
            }
        });
    }

    private void initDisability(final int position) {
        ListMultipleCnChoiceDialogMethodUtil dialogMethodUtil = new ListMultipleCnChoiceDialogMethodUtil(getContext(), true, true);
        // The dependent disabilityOther row sits at the end of the list, so its absence is
        // detected by this row being last.
        dialogMethodUtil.syncMehtodList(DisabilityType.getTransferCNList());
        dialogMethodUtil.show();
        dialogMethodUtil.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> list, boolean isOtherDisability) {
                try {
                    mAdapter.getData().get(position).setModuleValue(list);
                    mAdapter.notifyItemChanged(position);
                    viewDataBinding.recordBuildArchiveRlvStepThree.scrollToPosition(position);
                    // Example with twelve rows: disabilityTypes at 10 and disabilityOther at 11.
                    // Clearing the "other" flag removes 11, leaving size 11; choosing it again
                    // finds position 10 equal to size − 1 and appends a new disabilityOther row.
                    if (!isOtherDisability) {
                        if (String.valueOf(mAdapter.getData().get(position + 1).getModuleKey()).equals("disabilityOther")) {
                            mAdapter.remove(position + 1);
                        }
                    } else {
                        if (position == mAdapter.getData().size() - 1) {
                            RecordFilingDisabilityOtherltemBean bean = new RecordFilingDisabilityOtherltemBean();
                            bean.setModuleKey("disabilityOther");
                            mAdapter.addData(bean);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void initClick() {
        // Only the previous and next buttons go through onClick; row clicks are handled by the
        // adapter listener.
        viewDataBinding.recordBtnStepNext.setOnClickListener(this);
        viewDataBinding.recordTvPervious.setOnClickListener(this);
    }


    /**
     * A LinkedHashMap keeps row order in the output. Rows removed by the dialogs simply add no
     * entry, and each row type has its own rule for when it is included and how it is converted.
     */
    public Map<String, Object> fetchValidParams() {
        Map<String, Object> validParams = new LinkedHashMap<>();
        for (BaseCustomViewModel item : mAdapter.getData()) {
            if (item instanceof RecordFilingGeneticHistoryltemBean) {
                // Display text goes back to a code through HaveType.getTransferEN, the inverse of
                // the prefill in initData.
                if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    validParams.put(item.getModuleKey(), HaveType.getTransferEN(String.valueOf(item.getModuleValue())));
                }
            } else if (item instanceof RecordFilingAllerayTypesltemBean) {
                if (item.getModuleValue() instanceof List) {
                    // The three multi-choice rows are included only when they hold a List, and
                    // each is converted to codes by its own type class.
                    validParams.put(item.getModuleKey(), AllergyType.filterEnAllergyList((List) item.getModuleValue()));
                }
            } else if (item instanceof RecordFilingExposureTypesltemBean) {
                if (item.getModuleValue() instanceof List) {
                    validParams.put(item.getModuleKey(), ExposureType.filterEnAllergyList((List) item.getModuleValue()));
                }
            } else if (item instanceof RecordFilingArchivesFamilyltemBean) {
                // The family row is sent as the object itself, and only when it holds an
                // ArchivesFamily.
                if (item.getModuleValue() instanceof ArchivesFamily) {
                    validParams.put(item.getModuleKey(), item.getModuleValue());
                }
            } else if (item instanceof RecordFilingDisabilityTypesltemBean) {
                if (item.getModuleValue() instanceof List) {
                    validParams.put(item.getModuleKey(), DisabilityType.filterEnAllergyList((List) item.getModuleValue()));
                }
            } else if (item instanceof RecordFilingPastHistorieltemBean) {
                if (item.getModuleValue() instanceof List) {
                    // The past-history list is sent unchanged, since onFragmentResume has already
                    // converted its types.
                    validParams.put(item.getModuleKey(), item.getModuleValue());
                }
            } else {
                // The remaining rows are sent as strings, so a prefilled pressure of 120 becomes
                // "120"; a value whose String.valueOf form is empty is skipped.
                if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    validParams.put(item.getModuleKey(), String.valueOf(item.getModuleValue()));
                }
            }
        }
        return validParams;
    }


    @Override
    public void onClick(View v) {
        // "Previous" asks the host to show pager page 1, and "next" hands submission to the host's
        // createOrModifyArchive, so this fragment does not send the request itself.
        if (v.getId() == R.id.record_tv_pervious) {
            ((RecordFilingActivity) getActivity()).switchViewPager(1);
        } else if (v.getId() == R.id.record_btn_stepNext) {
            ((RecordFilingActivity) getActivity()).createOrModifyArchive();
        }
    }


    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        // Only a RecordBuildSimpleResultBean counts as a finished save: it shows the success toast
        // and closes the host activity, and any other result type is ignored.
        if (viewModel instanceof RecordBuildSimpleResultBean) {
            ToastUtil.showToast("建档成功");
            getActivity().finish();
        }
    }

}
