/*
 * Collects a family disease history for five relatives, one list row each, into a single
 * ArchivesFamily object. Tapping a row opens a multi-choice dialog of Chinese disease names. The
 * choices are stored on that object as English codes through DiseaseType, and the row shows the
 * joined Chinese text. The add button saves the object as JSON in MMKV only if at least one
 * relative has a selection. The back button instead posts the object on the LiveDatabus channel
 * "archivesFamily" without saving it.
 */
package com.dalriza.record.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArchivesFamily;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.ListMultipleCnChoiceDialogMethodUtil;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.DiseaseType;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordFilingArchiveFamilyAdapter;
import com.dalriza.record.bean.ArchivesFamilyItemBean;
import com.dalriza.record.databinding.RecordActivityArchivesFamilyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注: 填写档案-家族史
 */
@Route(path = "/archive/archivesFamily")
public class RecordArchivesFamilyActivity extends MvvmBaseActivity<RecordActivityArchivesFamilyBinding, IMvvmBaseViewModel> {
    /**
     * Holds the five rows built by initData; the dialog callback edits a row's bean in place and
     * then refreshes that position.
     */
    private RecordFilingArchiveFamilyAdapter mAdapter;
    /**
     * Shared state for the screen: created in initRecyclerView, filled by the dialog callback, and
     * read by both the add and back handlers.
     */
    private ArchivesFamily mRecordArchivesFamily;

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_archives_family;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model is used; all state lives in mRecordArchivesFamily and the adapter rows.
        return null;
    }

    @Override
    protected void initImmersionBar() {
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
        // initWidget must run before any click, since it creates mRecordArchivesFamily, which the
        // add handler dereferences.
        initTopBar();
        initWidget();
        initClick();
    }

    private void initClick() {
        viewDataBinding.recordBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save is refused only when all five relative lists fail DataUtil.idNotNull; one
                // relative passing, for example father alone, is enough.
                if (!DataUtil.idNotNull(mRecordArchivesFamily.getFather())
                        && !DataUtil.idNotNull(mRecordArchivesFamily.getMother())
                        && !DataUtil.idNotNull(mRecordArchivesFamily.getChild())
                        && !DataUtil.idNotNull(mRecordArchivesFamily.getBrothers())
                        && !DataUtil.idNotNull(mRecordArchivesFamily.getOther())) {
                    ToastUtil.showToast("请选择对应家族史疾病");
                } else {
                    // Version is stamped just before serializing, so the stored JSON carries it;
                    // the object posted from the back button does not get it here.
                    mRecordArchivesFamily.setVersion(1);
                    // Persisted as one JSON string under the key "ArchivesFamily"; unlike
                    // clickBack, nothing is posted on the LiveDatabus on this path.
                    MmkvHelper.getInstance().getMmkv().encode("ArchivesFamily", JsonUtils.serialize(mRecordArchivesFamily));
                    RecordArchivesFamilyActivity.this.finish();
                }
            }
        });
    }

    private void initWidget() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        viewDataBinding.recordRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        // The adapter position of each row is its index in initData's list, which the dialog
        // callback relies on.
        mAdapter = new RecordFilingArchiveFamilyAdapter(initData());
        viewDataBinding.recordRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.recordRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, RecyclerView.VERTICAL, false));
        // A new object per screen; no earlier family history is read back into it in this
        // activity.
        mRecordArchivesFamily = new ArchivesFamily();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListMultipleCnChoiceDialogMethodUtil dialogUtil = new ListMultipleCnChoiceDialogMethodUtil(RecordArchivesFamilyActivity.this, true, true);
                // The options are DiseaseType's Chinese names; the chosen names are mapped back to
                // codes with getTransferEN below.
                dialogUtil.syncMehtodList(DiseaseType.getTransferCNList());
                dialogUtil.show();
                dialogUtil.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
                    @Override
                    public void choiceListData(List<String> mSelectedMethodsList, boolean isNone) {
                        // Collects codes only, while buffer collects every chosen label; for
                        // choices [A, 无, B] the codes are [EN(A), EN(B)] and the text is "A,无,B".
                        List<String> list = new ArrayList<>();
                        // If the selection fails this check, the relative's list and the row text
                        // stay unchanged, though the row is still refreshed below.
                        if (DataUtil.idNotNull(mSelectedMethodsList)) {
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < mSelectedMethodsList.size(); i++) {
                                if (!mSelectedMethodsList.get(i).equals("无")) {
                                    list.add(DiseaseType.getTransferEN(mSelectedMethodsList.get(i)));
                                }
                                // A comma is appended after every label except the last, so there
                                // is no trailing separator.
                                if (i == mSelectedMethodsList.size() - 1) {
                                    buffer.append(mSelectedMethodsList.get(i));
                                } else {
                                    buffer.append(mSelectedMethodsList.get(i) + ",");
                                }
                            }
                            // If only "无" was chosen, the list is empty and replaces the
                            // relative's earlier stored value.
                            // The position follows the row order built in initData: 0 father,
                            // 1 mother, 2 child, 3 brothers, 4 other. Both places must change
                            // together.
                            if (position == 0) {
                                mRecordArchivesFamily.setFather(list);
                            } else if (position == 1) {
                                mRecordArchivesFamily.setMother(list);
                            } else if (position == 2) {
                                mRecordArchivesFamily.setChild(list);
                            } else if (position == 3) {
                                mRecordArchivesFamily.setBrothers(list);
                            } else if (position == 4) {
                                mRecordArchivesFamily.setOther(list);
                            }
                            // The cast holds because initData fills the list only with
                            // ArchivesFamilyItemBean rows.
                            ArchivesFamilyItemBean itemBean = (ArchivesFamilyItemBean) mAdapter.getData().get(position);
                            itemBean.setSelectText(buffer.toString());
                        }
                        // Runs even when nothing was selected, so the row is always redrawn after
                        // the dialog reports back.
                        mAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    private List<BaseCustomViewModel> initData() {
        List<BaseCustomViewModel> list = new ArrayList<>();
        // The five rows are in a fixed order (father, mother, child, brothers, other) that matches
        // the position branches in the dialog callback.
        list.add(new ArchivesFamilyItemBean(false, "父亲（多选）", "", "请选择"));
        list.add(new ArchivesFamilyItemBean(false, "母亲（多选）", "", "请选择"));
        list.add(new ArchivesFamilyItemBean(false, "子女（多选）", "", "请选择"));
        list.add(new ArchivesFamilyItemBean(false, "兄弟（多选）", "", "请选择"));
        list.add(new ArchivesFamilyItemBean(false, "其他（多选）", "", "请选择"));
        return list;
    }

    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Posts the current object, filled or not, to LiveDatabus listeners. It is not
                // written to MMKV here.
                LiveDatabus.getInstance().with("archivesFamily", ArchivesFamily.class).postValue(mRecordArchivesFamily);
                RecordArchivesFamilyActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }
}
