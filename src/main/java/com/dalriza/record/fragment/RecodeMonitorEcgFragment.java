/*
 * Shows a pull-to-refresh, paged list of monitoring records under a summary header whose
 * background image depends on the monitor type passed in. When the fragment first becomes visible,
 * it reads that type from its arguments, builds the list and refresh layout, and requests the
 * first page through fetchMonitorDatasList. Refresh and load-more are left to the view model's
 * tryToRefresh and onLoadMore. Results return through onLoadingFinish or onLoadingFail, where the
 * view model's mCurrentPage decides between replacing and appending rows, and the header is added
 * once, from the first non-empty first page.
 */
package com.dalriza.record.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordMonitorStatisticsEcgAdapter;
import com.dalriza.record.bean.RecordMonitorDataItemBean;
import com.dalriza.record.databinding.RecordFragmentMonitorChildBinding;
import com.dalriza.record.mvvmview.IRecordMonitorClassifyView;
import com.dalriza.record.mvvmviewmodel.RecordMonitorClassifyViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

public class RecodeMonitorEcgFragment extends MvvmLazyFragment<RecordFragmentMonitorChildBinding, RecordMonitorClassifyViewModel> implements IRecordMonitorClassifyView {

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_monitor_child;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected RecordMonitorClassifyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordMonitorClassifyViewModel.class);
    }

    // 数据
    public RecordMonitorStatisticsEcgAdapter mAdapter;
    /**
     * Holds a MonitorType constant name, which inflateHeaderView compares against the enum names
     * to pick the header image.
     */
    private String mMonitorType;

    public enum MonitorType {
        ECG,
        BLOOD_PRESSURE,
        BLOOD_SUGAR
    }

    public static String MONITOR_TYPE = "monitorType";

    /**
     * Stores the type's enum name in the arguments, which Android keeps when it recreates the
     * fragment; for example, ECG is stored as "ECG".
     */
    public static Fragment getInstance(MonitorType monitorType) {
        Fragment recodeMonitorEcgFragment = new RecodeMonitorEcgFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MONITOR_TYPE, monitorType.name());
        recodeMonitorEcgFragment.setArguments(bundle);
        return recodeMonitorEcgFragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Read before initView and initData, so the type is known before any header is built; this
        // expects arguments set as in getInstance.
        mMonitorType = getArguments().getString(MONITOR_TYPE);
        initView();
        initData();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordMonitorDataItemBean) {
            // mCurrentPage is read from the view model, where 1 marks a first load or refresh
            // result and a higher value marks a load-more result.
            if (this.viewModel.mCurrentPage == 1) {
                // 刷新
                viewDataBinding.srlSwipe.finishRefresh();
                RecordMonitorDataItemBean recordMonitorBean = (RecordMonitorDataItemBean) viewModel;
                if (!recordMonitorBean.getElements().isEmpty()) {
                    mAdapter.setNewData(recordMonitorBean.getElements());
                    // The header is created once; later refreshes keep it, with the counts from
                    // the first non-empty page.
                    if (!mAdapter.hasHeaderLayout()) {
                        View headerView = getInsertView(R.layout.record_header_view_ecg_monitor_data);
                        inflateHeaderView(headerView, recordMonitorBean);
                        mAdapter.addHeaderView(headerView);
                    }
                } else {
                    // An empty first page clears the rows and shows the empty-state layout in
                    // place of the loading layout.
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.setEmptyView(getInsertView(R.layout.base_layout_empty));
                }
            } else {
                // 加载更多
                viewDataBinding.srlSwipe.finishLoadMore();
                RecordMonitorDataItemBean recordMonitorBean = (RecordMonitorDataItemBean) viewModel;
                // A load-more page with no elements adds nothing, but the footer is still closed
                // above.
                if (!recordMonitorBean.getElements().isEmpty()) {
                    mAdapter.addData(recordMonitorBean.getElements());
                }
            }
            // Load more stays on only while the page is below the total: page 1 of 4 keeps it on,
            // and page 4 of 4 turns it off.
            viewDataBinding.srlSwipe.setEnableLoadMore(
                    ((RecordMonitorDataItemBean) viewModel).getPage() >= ((RecordMonitorDataItemBean) viewModel).getTotalPage()  ? false : true);
        }
    }

    /**
     * Fills the people and measurement counters from the expand data, which must be present when
     * the first page has elements.
     */
    private void inflateHeaderView(View headerView, RecordMonitorDataItemBean ecgMonitorBean) {
        TextView textViewMonitorPeopleCount = headerView.findViewById(R.id.record_tv_monitorPeopleCount);
        TextView textViewMonitorCount = headerView.findViewById(R.id.record_tv_monitorCount);
        ImageView ecgImageViewMonitorBg = headerView.findViewById(R.id.record_iv_bg);

        // A type that matches none of the three names leaves the background unset, while the
        // counters are still filled.
        if (mMonitorType.equals(MonitorType.ECG.name())) {
            ecgImageViewMonitorBg.setBackgroundResource(R.mipmap.record_bg_ecg_header_view);
        } else if (mMonitorType.equals(MonitorType.BLOOD_PRESSURE.name())) {
            ecgImageViewMonitorBg.setBackgroundResource(R.mipmap.record_blood_press_header_view);
        } else if (mMonitorType.equals(MonitorType.BLOOD_SUGAR.name())) {
            ecgImageViewMonitorBg.setBackgroundResource(R.mipmap.record_blood_glucose_header_view);
        }

        textViewMonitorPeopleCount.setText(String.valueOf(ecgMonitorBean.getExpand().getPeopleNumber()));
        textViewMonitorCount.setText(String.valueOf(ecgMonitorBean.getExpand().getFrequency()));
    }

    @Override
    public void onLoadingFail(ApiException exception) {
        // Ends a pending pull-to-refresh so the spinner does not stay open after an error.
        viewDataBinding.srlSwipe.finishRefresh();
        mAdapter.setNewData(new ArrayList<>());
        // The error message replaces the empty view only when one exists, which initData ensures;
        // otherwise only the rows are cleared.
        if (mAdapter.hasEmptyView()) {
            // Clearing the old children first leaves only the error view in the empty layout.
            mAdapter.getEmptyLayout().removeAllViews();
            View emptyView = getInsertView(R.layout.base_layout_empty);
            TextView textView = emptyView.findViewById(R.id.tv_empty);
            textView.setText(exception.getMessage());
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    private void initView() {
        viewDataBinding.rlvSwipe.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomHomeItemDecoration customHomeItemDecoration = new CustomHomeItemDecoration(getContext(), false);
        // Rows are spaced 10dp apart, converted to pixels for the screen density.
        customHomeItemDecoration.setmItemSpace(DisplayHelperUtil.dp2px(getContext(), 10));
        viewDataBinding.rlvSwipe.addItemDecoration(customHomeItemDecoration);

        initSmartLayout(viewDataBinding.srlSwipe);
        mAdapter = new RecordMonitorStatisticsEcgAdapter(R.layout.record_adapter_monitor_item);
        viewDataBinding.rlvSwipe.setAdapter(mAdapter);
        // Load more starts off until onLoadingFinish sees a page below the total.
        viewDataBinding.srlSwipe.setEnableLoadMore(false);
        // 下拉刷新
        viewDataBinding.srlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No finish delay is set here, so the spinner is closed by onLoadingFinish or onLoadingFail.
                viewModel.tryToRefresh();
            }
        });

        viewDataBinding.srlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The view model handles the paging, and onLoadingFinish closes the footer when
                // the next page arrives.
                viewModel.onLoadMore();
            }
        });
    }

    private void initData() {
        viewModel.initModel();
        // The loading layout shows as the empty view until the first response replaces it.
        mAdapter.setEmptyView(getInsertView(R.layout.base_layout_loading));
        viewModel.fetchMonitorDatasList();
    }
}
