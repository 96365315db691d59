/*
 * Lets the user add a new past-history entry or edit an existing one, then saves it into a JSON
 * list kept in MMKV under "filing_past_history". An entry is a disease, surgery, trauma or
 * blood-transfusion record, and the screen shows it as list rows that are keyed by moduleKey.
 * initImmersionBar injects JsonData, and initView then builds the top bar, the recycler view and
 * the date dialog before initData loads the rows. initData takes the rows from the passed entry,
 * or uses blank disease rows when no entry is passed. Tapping a row opens the date picker or the
 * type picker, and both of these rewrite the adapter's rows. The add button checks the rows,
 * merges the entry into the stored list, writes the list back and closes the screen.
 */
package com.dalriza.record.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PastHistoriesItemBean;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.dialog.ShiftTimeMonthToDayDialog;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.PastHistoryType;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordFilingAddPastHistoryAdapter;
import com.dalriza.record.bean.AddPastHistoriesBloodTimeBean;
import com.dalriza.record.bean.AddPastHistoriesBloodVolumeBean;
import com.dalriza.record.bean.AddPastHistoriesDetailBean;
import com.dalriza.record.bean.AddPastHistoriesDiseaseConfirmTimeBean;
import com.dalriza.record.bean.AddPastHistoriesDiseaseNameBean;
import com.dalriza.record.bean.AddPastHistoriesSurgeryNameBean;
import com.dalriza.record.bean.AddPastHistoriesSurgerySureTimeBean;
import com.dalriza.record.bean.AddPastHistoriesTitleBean;
import com.dalriza.record.bean.AddPastHistoriesTraumaNameBean;
import com.dalriza.record.bean.AddPastHistoriesTraumaTimeBean;
import com.dalriza.record.databinding.RecordActivityAddPastHistoryBinding;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Callers reach this screen through the route path and pass the entry to edit as a JSON "JsonData"
 * extra, or pass no extra to add a new entry.
 */
@Route(path = "/archive/addPastHistory")
public class RecordAddPastHistoryActivity extends MvvmBaseActivity<RecordActivityAddPastHistoryBinding, IMvvmBaseViewModel> implements View.OnClickListener {
    /*适配器*/
    private RecordFilingAddPastHistoryAdapter mAdapter;
    /*时间选择对话框*/
    private ShiftTimeMonthToDayDialog mShiftDialog;
    /**
     * Set by the generated injector, which can assign it because the field is package-private and
     * the injector is in the same package. A null or empty value selects add mode in initData.
     */
    String JsonData;
    /**
     * The entry being edited, deserialized from JsonData. It stays null in add mode, and
     * addPastHistoryData checks it to decide whether to remove the old copy and which success
     * message to show.
     */
    private PastHistoriesItemBean mBean;
    /**
     * Index in the stored list that gets replaced on save. It stays -1 when adding or when the
     * edited entry is not stored, and the entry is then inserted at the front.
     */
    private int mTarget = -1;

    @Override
    protected void initImmersionBar() {
        // Injection has to happen before initData reads JsonData, or the screen would always open
        // in add mode.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        // initWidget must come before initData, because the init*Data methods call
        // mAdapter.setNewData and the date dialog must already exist when a row is tapped.
        initTopBar();
        initWidget();
        initData();
        initClick();
    }

    private void initData() {
        if (!TextUtils.isEmpty(JsonData)) {
            mBean = JsonUtils.deserialize(JsonData, PastHistoriesItemBean.class);
            // In edit mode the stored list is read only to find where the edited entry sits, so
            // that saving can replace it in place.
            String filingPastHistory = MmkvHelper.getInstance().getMmkv().decodeString("filing_past_history");
            if (!TextUtils.isEmpty(filingPastHistory)) {
                List<PastHistoriesItemBean> storedPastHistories =
                        JsonUtils.deserializeList(filingPastHistory, PastHistoriesItemBean[].class);
                // An entry matches on both type and dateTime. The loop does not break, so the last
                // match wins; with no match mTarget stays -1.
                for (int i = 0; i < storedPastHistories.size(); i++) {
                    if (mBean.getPastHistoryType().equals(storedPastHistories.get(i).getPastHistoryType()) && mBean.getDateTime().equals(storedPastHistories.get(i).getDateTime())) {
                        mTarget = i;
                    }
                }
            }
            // Chooses the row set from the entry's type label. A type that matches none of the
            // four labels runs no init method, and the adapter keeps the data it started with.
            if (!TextUtils.isEmpty(mBean.getPastHistoryType()) && mBean.getPastHistoryType().equals("疾病")) {
                initDiseaseData();
            } else if (!TextUtils.isEmpty(mBean.getPastHistoryType()) && mBean.getPastHistoryType().equals("手术")) {
                initSurgeryData();
            } else if (!TextUtils.isEmpty(mBean.getPastHistoryType()) && mBean.getPastHistoryType().equals("外伤")) {
                initTraumaData();
            } else if (!TextUtils.isEmpty(mBean.getPastHistoryType()) && mBean.getPastHistoryType().equals("输血")) {
                initBloodData();
            }
        } else {
            // Add mode always starts with the disease rows, and the user can switch type through
            // the type row.
            initDiseaseData();
        }


    }

    private void initClick() {
        viewDataBinding.recordBtnAdd.setOnClickListener(this);
    }

    private void initWidget() {
        initRecyclerView();
        initShiftTime();
    }

    private void initRecyclerView() {
        viewDataBinding.recordRlvSwipe.setLayoutManager(
                new LinearLayoutManager(this));
        mAdapter = new RecordFilingAddPastHistoryAdapter();
        viewDataBinding.recordRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.recordRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, LinearLayout.VERTICAL, false));
        // Rows are recognised by moduleKey, not by position. The dateTime row opens the shared
        // date dialog, the pastHistoryType row opens the type picker, and taps on any other row
        // are ignored here.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) adapter.getData().get(position);
                if (baseCustomViewModel.getModuleKey().equals("dateTime")) {
                    mShiftDialog.show();
                } else if (baseCustomViewModel.getModuleKey().equals("pastHistoryType")) {
                    initSingleDialog(position, PastHistoryType.getTransferSimpleMapDialogList());
                }
            }
        });
    }

    private void initShiftTime() {
        // On OK, the first dateTime row gets the chosen date and the loop returns. Each row set
        // built below has exactly one dateTime row.
        mShiftDialog = new ShiftTimeMonthToDayDialog(this, new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate mTime, int nowTime) {
                List<BaseCustomViewModel> datas = mAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getModuleKey().equals("dateTime")) {
                        // addPastHistoryData later reads this value with Long.valueOf and compares
                        // it with System.currentTimeMillis(), so the stored string has to be a
                        // numeric millisecond value.
                        datas.get(i).setModuleValue(CalendarUtil
                                .parseServerLongTime(CalendarUtil.linkWheelData(mTime), "yyyy-MM-dd"));
                        Logger.i("选择时间:" + CalendarUtil.linkWheelData(mTime));
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }

            @Override
            public void onCancelClick() {
                mShiftDialog.dismiss();
            }
        });
    }

    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View rightView) {

            }
        });
    }

    /**
     * Builds the four disease rows: type title, name, remark and confirmation date. Disease is the
     * only type with a remark row. Values are filled in only when the edited entry is itself a
     * disease, so switching type while editing gives blank rows. Empty fields in mBean are skipped
     * and the row keeps its default value.
     */
    private void initDiseaseData() {
        List<BaseCustomViewModel> datas = new ArrayList<>();
        AddPastHistoriesTitleBean addPastHistoriesTitleBean = new AddPastHistoriesTitleBean();
        AddPastHistoriesDiseaseNameBean addPastHistoriesDiseaseName = new AddPastHistoriesDiseaseNameBean();
        AddPastHistoriesDetailBean addPastHistoriesDetailBean = new AddPastHistoriesDetailBean();
        AddPastHistoriesDiseaseConfirmTimeBean addPastHistoriesDiseaseConfirmTimeBean = new AddPastHistoriesDiseaseConfirmTimeBean();
        addPastHistoriesTitleBean.setModuleKey("pastHistoryType");
        addPastHistoriesTitleBean.setModuleValue(PastHistoryType.getTransferCN("DISEASE"));
        addPastHistoriesDiseaseName.setModuleKey("name");
        addPastHistoriesDetailBean.setModuleKey("remark");
        addPastHistoriesDiseaseConfirmTimeBean.setModuleKey("dateTime");
        if (mBean != null && mBean.getPastHistoryType().equals("疾病")) {
            if(!TextUtils.isEmpty(mBean.getName())) {
                addPastHistoriesDiseaseName.setModuleValue(mBean.getName());
            }
            if(!TextUtils.isEmpty(mBean.getRemark())) {
                addPastHistoriesDetailBean.setModuleValue(mBean.getRemark());
            }
            if(!TextUtils.isEmpty(mBean.getDateTime())) {
                addPastHistoriesDiseaseConfirmTimeBean.setModuleValue(mBean.getDateTime());
            }
        }
        // Row order matters: addPastHistoryData reads the type from index 0, and its check reports
        // the first empty row in this order.
        datas.add(addPastHistoriesTitleBean);
        datas.add(addPastHistoriesDiseaseName);
        datas.add(addPastHistoriesDetailBean);
        datas.add(addPastHistoriesDiseaseConfirmTimeBean);
        mAdapter.setNewData(datas);
    }

    /**
     * Surgery has no remark row, so a saved surgery entry never has a remark set.
     */
    private void initSurgeryData() {
        List<BaseCustomViewModel> datas = new ArrayList<>();
        AddPastHistoriesTitleBean addPastHistoriesTitleBean = new AddPastHistoriesTitleBean();
        addPastHistoriesTitleBean.setModuleKey("pastHistoryType");
        addPastHistoriesTitleBean.setModuleValue(PastHistoryType.getTransferCN("SURGERY"));
        AddPastHistoriesSurgeryNameBean addPastHistoriesSurgeryNameBean = new AddPastHistoriesSurgeryNameBean();
        addPastHistoriesSurgeryNameBean.setModuleKey("name");
        AddPastHistoriesSurgerySureTimeBean addPastHistoriesSurgerySureTimeBean = new AddPastHistoriesSurgerySureTimeBean();
        addPastHistoriesSurgerySureTimeBean.setModuleKey("dateTime");
        if (mBean != null && mBean.getPastHistoryType().equals("手术")) {
            if(!TextUtils.isEmpty(mBean.getName())) {
                addPastHistoriesSurgeryNameBean.setModuleValue(mBean.getName());
            }
            if(!TextUtils.isEmpty(mBean.getDateTime())) {
                addPastHistoriesSurgerySureTimeBean.setModuleValue(mBean.getDateTime());
            }
        }
        datas.add(addPastHistoriesTitleBean);
        datas.add(addPastHistoriesSurgeryNameBean);
        datas.add(addPastHistoriesSurgerySureTimeBean);
        mAdapter.setNewData(datas);
    }

    /**
     * Trauma uses the same three-row layout as surgery: type title, name and date, with values
     * filled in only from a trauma entry.
     */
    private void initTraumaData() {
        List<BaseCustomViewModel> datas = new ArrayList<>();
        AddPastHistoriesTitleBean addPastHistoriesTitleBean = new AddPastHistoriesTitleBean();
        addPastHistoriesTitleBean.setModuleKey("pastHistoryType");
        addPastHistoriesTitleBean.setModuleValue(PastHistoryType.getTransferCN("TRAUMA"));
        AddPastHistoriesTraumaNameBean addPastHistoriesTraumaNameBean = new AddPastHistoriesTraumaNameBean();
        addPastHistoriesTraumaNameBean.setModuleKey("name");
        AddPastHistoriesTraumaTimeBean addPastHistoriesTraumaTimeBean = new AddPastHistoriesTraumaTimeBean();
        addPastHistoriesTraumaTimeBean.setModuleKey("dateTime");
        if (mBean != null && mBean.getPastHistoryType().equals("外伤")) {
            if(!TextUtils.isEmpty(mBean.getName())) {
                addPastHistoriesTraumaNameBean.setModuleValue(mBean.getName());
            }
            if(!TextUtils.isEmpty(mBean.getDateTime())) {
                addPastHistoriesTraumaTimeBean.setModuleValue(mBean.getDateTime());
            }
        }
        datas.add(addPastHistoriesTitleBean);
        datas.add(addPastHistoriesTraumaNameBean);
        datas.add(addPastHistoriesTraumaTimeBean);
        mAdapter.setNewData(datas);
    }

    /**
     * For transfusions the volume row uses the key "name", so the volume is stored in the entry's
     * name field.
     */
    private void initBloodData() {
        List<BaseCustomViewModel> datas = new ArrayList<>();
        AddPastHistoriesTitleBean addPastHistoriesTitleBean = new AddPastHistoriesTitleBean();
        addPastHistoriesTitleBean.setModuleKey("pastHistoryType");
        addPastHistoriesTitleBean.setModuleValue(PastHistoryType.getTransferCN("BLOOD_TRANSFUSION"));
        AddPastHistoriesBloodVolumeBean addPastHistoriesBloodVolumeBean = new AddPastHistoriesBloodVolumeBean();
        // Using the key "name" here is what lets addPastHistoryData run its "name" check and call
        // setName for the volume.
        addPastHistoriesBloodVolumeBean.setModuleKey("name");
        AddPastHistoriesBloodTimeBean addPastHistoriesBloodTimeBean = new AddPastHistoriesBloodTimeBean();
        addPastHistoriesBloodTimeBean.setModuleKey("dateTime");
        if (mBean != null && mBean.getPastHistoryType().equals("输血")) {
            if(!TextUtils.isEmpty(mBean.getName())) {
                addPastHistoriesBloodVolumeBean.setModuleValue(mBean.getName());
            }
            if(!TextUtils.isEmpty(mBean.getDateTime())) {
                addPastHistoriesBloodTimeBean.setModuleValue(mBean.getDateTime());
            }
        }
        datas.add(addPastHistoriesTitleBean);
        datas.add(addPastHistoriesBloodVolumeBean);
        datas.add(addPastHistoriesBloodTimeBean);
        mAdapter.setNewData(datas);
    }

    /**
     * 初始化选择 既往史类型Dialog
     */
    private void initSingleDialog(int position, Map<String, String> mapData) {
        ListSingleCnDialogMethodUtil singleDialogMedthodUtil =
                new ListSingleCnDialogMethodUtil(
                        RecordAddPastHistoryActivity.this, true, true);
        singleDialogMedthodUtil.syncMehtodList(mapData);
        singleDialogMedthodUtil.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String reason) {
                if (reason.equals("疾病")) {
                    initDiseaseData();

                } else if (reason.equals("手术")) {
                    initSurgeryData();
                } else if (reason.equals("外伤")) {
                    initTraumaData();
                } else if (reason.equals("输血")) {
                    initBloodData();
                }
            }

        });
        singleDialogMedthodUtil.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_add_past_history;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled, and it saves for both add and edit.
        if (v.getId() == R.id.record_btn_add) {
            addPastHistoryData();
        }
    }

    /**
     * Reads the stored list, builds a new entry from the current rows and checks it, then merges
     * the entry into the list, writes it back and finishes. Any failed check shows a toast and
     * returns before anything is written.
     */
    private void addPastHistoryData() {
        List<PastHistoriesItemBean> pastHistories = new ArrayList<>();
        List<PastHistoriesItemBean> storedPastHistories = new ArrayList<>();
        String filingPastHistory = MmkvHelper.getInstance().getMmkv().decodeString("filing_past_history");
        if (!TextUtils.isEmpty(filingPastHistory)) {
            storedPastHistories =
                    JsonUtils.deserializeList(filingPastHistory, PastHistoriesItemBean[].class);
        }
        List<BaseCustomViewModel> data = mAdapter.getData();
        PastHistoriesItemBean pastHistoriesItemBean = new PastHistoriesItemBean();
        // Row 0 is always the pastHistoryType title in every row set built above, so its value
        // selects which prompts apply.
        String type = String.valueOf(data.get(0).getModuleValue());
        for (BaseCustomViewModel model : data) {
            // A row whose value reads as empty stops the save with a prompt for its type and key.
            // Rows with other keys, or rows under an unmatched type, pass through without being
            // copied.
            if (TextUtils.isEmpty(String.valueOf(model.getModuleValue()))) {
                if (type.equals("疾病")) {
                    if (model.getModuleKey().equals("name")) {
                        ToastUtil.showToast("请输入疾病名称");
                        return;
                    } else if (model.getModuleKey().equals("remark")) {
                        ToastUtil.showToast("请输入详细信息");
                        return;
                    } else if (model.getModuleKey().equals("dateTime")) {
                        ToastUtil.showToast("请选择确诊日期");
                        return;
                    }
                } else if (type.equals("输血")) {
                    if (model.getModuleKey().equals("name")) {
                        ToastUtil.showToast("请输入输血量");
                        return;
                    } else if (model.getModuleKey().equals("dateTime")) {
                        ToastUtil.showToast("请输入输血日期");
                        return;
                    }
                } else if (type.equals("手术")) {
                    if (model.getModuleKey().equals("name")) {
                        ToastUtil.showToast("请输入手术名称");
                        return;
                    } else if (model.getModuleKey().equals("dateTime")) {
                        ToastUtil.showToast("请输入手术日期");
                        return;
                    }
                } else if (type.equals("外伤")) {
                    if (model.getModuleKey().equals("name")) {
                        ToastUtil.showToast("请输入外伤名称");
                        return;
                    } else if (model.getModuleKey().equals("dateTime")) {
                        ToastUtil.showToast("请输入外伤日期");
                        return;
                    }
                }
            } else {
                // Non-empty values are copied into the new entry by key, so the saved entry holds
                // only the fields present in the current row set.
                if (model.getModuleKey().equals("pastHistoryType")) {
                    pastHistoriesItemBean.setPastHistoryType(String.valueOf(model.getModuleValue()));
                } else if (model.getModuleKey().equals("name")) {
                    pastHistoriesItemBean.setName(String.valueOf(model.getModuleValue()));
                } else if (model.getModuleKey().equals("remark")) {
                    pastHistoriesItemBean.setRemark(String.valueOf(model.getModuleValue()));
                } else if (model.getModuleKey().equals("dateTime")) {
                    // A date in the future is rejected. For example, if the current time is 1000
                    // and the row holds "1500", the save stops with a toast. A value that is not
                    // numeric makes Long.valueOf throw.
                    long currentTime = System.currentTimeMillis();
                    long timeStamp = Long.valueOf(String.valueOf(model.getModuleValue()));
                    if (timeStamp > currentTime) {
                        ToastUtil.showToast("选择时间不能大于当前时间");
                        return;
                    } else {
                        pastHistoriesItemBean.setDateTime(String.valueOf(model.getModuleValue()));
                    }
                }
            }
        }
        // The stored entries are copied in order into the list that will be saved.
        if (DataUtil.idNotNull(storedPastHistories)) {
            for (int i = 0; i < storedPastHistories.size(); i++) {
                pastHistories.add(storedPastHistories.get(i));
            }
        }
        // In edit mode the old copy is removed at mTarget, and the new entry is then inserted at
        // that same index. For example, editing B in [A,B,C] with mTarget 1 gives [A,C] and then
        // [A,X,C].
        if (mBean != null && mTarget >= 0 && DataUtil.idNotNull(pastHistories)) {
            pastHistories.remove(mTarget);
        }
        // When adding, mTarget is -1. Example: [A,B,C] plus X becomes [X,A,B,C].
        pastHistories.add(Math.max(mTarget, 0), pastHistoriesItemBean);
        // The whole list is rewritten under the same key that initData reads, replacing what was
        // stored before.
        MmkvHelper.getInstance().getMmkv().encode("filing_past_history", JsonUtils.serialize(pastHistories));
        Logger.i("添加数据:" + MmkvHelper.getInstance().getMmkv().decodeString("filing_past_history"));
        // The message depends only on whether an entry was passed in, not on whether it was found
        // in the stored list.
        if (mBean != null) {
            ToastUtil.showToast("修改成功");
        } else {
            ToastUtil.showToast("添加成功");
        }
        finish();
    }
}
