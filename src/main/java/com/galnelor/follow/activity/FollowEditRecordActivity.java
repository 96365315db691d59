/*
 * Shows an editable follow-up record form as a vertical list: five choice rows, then one
 * attach-title row, each drawn by the provider that matches its bean class in the nested
 * multi-type adapter. initView makes the toolbar's back button finish the activity, builds the
 * list and its click listener, and then loads follow-up method names from a string array resource
 * into a dialog. Tapping the row at position 1 shows that dialog; no other row has a click action.
 * No view model is used, since getViewModel returns null and getBindingVariable returns 0.
 */
package com.galnelor.follow.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.databinding.FollowActivityModifyRecordBinding;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EditAttachTitleProvider;
import com.dalriza.base.bean.PleaseChioceItemBean;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.provider.BaseEditAttachTitleProvider;
import com.dalriza.base.provider.BasePleaseChoiceProvider;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowEditRecordActivity extends MvvmBaseActivity<FollowActivityModifyRecordBinding, IMvvmBaseViewModel> {
    /**
     * Method names loaded from the base_follow_up_methods array and handed to the dialog; the list
     * stays empty until initFollowUpDialog runs.
     */
    private final List<String> mFollowUpMethods = new ArrayList<>();
    private AddSchemeAdapter mAdapter;
    private ChoiceFollowUpMethodUtil mFollowUpDialog;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_activity_modify_record;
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
    protected void initView() {
        // The toolbar is found by id under the binding root rather than through a binding field,
        // and only its back action does anything.
        TopToolBarLayout toolbar = viewDataBinding.getRoot().findViewById(R.id.follow_modify_topToolbar);
        toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View ivRightAction) {

            }
        });
        // The list is built before the dialog exists, but the click listener reads mFollowUpDialog
        // only when a row is tapped, and initFollowUpDialog has assigned it by then.
        initRecyclerLayout();
        initFollowUpDialog();
    }

    private void initFollowUpDialog() {
        mFollowUpMethods.addAll(Arrays.asList(getResources().getStringArray(R.array.base_follow_up_methods)));
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        mFollowUpDialog.syncMehtodList(mFollowUpMethods);
    }

    private void initRecyclerLayout() {
        mAdapter = new AddSchemeAdapter();
        viewDataBinding.followModifyRlvAddScheme.setLayoutManager(new LinearLayoutManager(this));
        // Row order matters because the click handler below picks rows by index, so the follow-up
        // method row (item2) must stay at index 1.
        List<BaseCustomViewModel> mUpdatedData = new ArrayList<>();
        PleaseChioceItemBean item1 = new PleaseChioceItemBean("选择用户", "", "请选择");
        PleaseChioceItemBean item2 = new PleaseChioceItemBean("随访方式", "", "请选择");
        PleaseChioceItemBean item3 = new PleaseChioceItemBean("预计开始时间", "", "请设置");
        PleaseChioceItemBean item4 = new PleaseChioceItemBean("预计结束时间", "", "请设置");
        PleaseChioceItemBean item5 = new PleaseChioceItemBean("用户状态", "", "良好");
        mUpdatedData.add(item1);
        mUpdatedData.add(item2);
        mUpdatedData.add(item3);
        mUpdatedData.add(item4);
        mUpdatedData.add(item5);
        EditAttachTitleProvider item8 = new EditAttachTitleProvider();
        mUpdatedData.add(item8);
        viewDataBinding.followModifyRlvAddScheme.setAdapter(mAdapter);
        // setNewData replaces whatever the adapter held, so these six rows make up the whole list.
        mAdapter.setNewData(mUpdatedData);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only position 1, the follow-up method row, opens the dialog; positions 0 and 2
                // to 5 fall through with no action.
                switch (position) {
                    case 1:
                        mFollowUpDialog.show();
                        break;
                }
            }
        });
    }

    @Override
    protected void onClickRetryButton() {

    }

    /**
     * Chooses a row layout by bean class: both providers are registered up front, and getItemType
     * maps each item to the type number used to find its provider.
     */
    private class AddSchemeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

        public AddSchemeAdapter() {
            this.addItemProvider(new BasePleaseChoiceProvider());
            this.addItemProvider(new BaseEditAttachTitleProvider());
        }

        @Override
        protected int getItemType(@NonNull List<? extends BaseCustomViewModel> data, int position) {
            if (data.get(position) instanceof PleaseChioceItemBean) {
                return 0;
            } else if (data.get(position) instanceof EditAttachTitleProvider) {
                return 1;
            }
            return -1;
        }
    }
}
