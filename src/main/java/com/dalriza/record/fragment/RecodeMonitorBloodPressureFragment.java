/*
 * Shows a pull-to-refresh, paged list of blood pressure monitoring records in a lazily built
 * fragment. When the fragment first becomes visible, initView wires the RecyclerView, its adapter
 * and the refresh layout, and then initData asks RecordMonitorClassifyViewModel for the first
 * page. Results come back through onLoadingFinish or onLoadingFail. The view model's mCurrentPage,
 * which the refresh and load-more listeners set, decides whether a result replaces the rows or is
 * appended. A summary header with people, measurement and abnormal counts is added once, from the
 * first non-empty first page.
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
import com.dalriza.record.adapter.RecordMonitorStatisticsBloodPressureAdapter;
import com.dalriza.record.bean.RecordMonitorBloodDataItemBean;
import com.dalriza.record.databinding.RecordFragmentMonitorChildBinding;
import com.dalriza.record.mvvmview.IRecordMonitorClassifyView;
import com.dalriza.record.mvvmviewmodel.RecordMonitorClassifyViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

public class RecodeMonitorBloodPressureFragment extends MvvmLazyFragment<RecordFragmentMonitorChildBinding, RecordMonitorClassifyViewModel> implements IRecordMonitorClassifyView {

    public enum MonitorType {
        ECG,
        BLOOD_PRESSURE,
        BLOOD_SUGAR
    }

    /**
     * Bundle key under which getInstance stores the monitor type as its enum constant name.
     */
    public static String MONITOR_TYPE = "monitorType";

    /**
     * Passes the type through fragment arguments, which Android keeps when it recreates the
     * fragment; for example, BLOOD_PRESSURE is stored as the string "BLOOD_PRESSURE".
     */
    public static Fragment getInstance(MonitorType monitorType) {
        Fragment fragment = new RecodeMonitorBloodPressureFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MONITOR_TYPE, monitorType.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup so that the dark status bar font is applied on top of it.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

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
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment.
        return ViewModelProviders.of(this).get(RecordMonitorClassifyViewModel.class);
    }

    // 血压检测数据
    public RecordMonitorStatisticsBloodPressureAdapter mAdapter;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initView must run first, because initData uses mAdapter, which initView creates.
        initView();
        initData();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordMonitorBloodDataItemBean) {
            // A value of 1 means a first load or a pull-to-refresh, and a higher value means a
            // load-more, so it chooses between replacing and appending.
            if (this.viewModel.mCurrentPage == 1) {
                // 刷新
                viewDataBinding.srlSwipe.finishRefresh();
                RecordMonitorBloodDataItemBean recordBloodPressMonitorBean = (RecordMonitorBloodDataItemBean) viewModel;
                if (!recordBloodPressMonitorBean.getElements().isEmpty()) {
                    mAdapter.setNewData(recordBloodPressMonitorBean.getElements());
                    // The header is built only once; later refreshes keep it, so its counts stay
                    // those of the first non-empty page.
                    if (!mAdapter.hasHeaderLayout()) {
                        View headerView = getInsertView(R.layout.record_header_view_blood_monitor_data);
                        inflateHeaderView(headerView, recordBloodPressMonitorBean);
                        mAdapter.addHeaderView(headerView);
                    }
                } else {
                    // An empty first page clears the rows and swaps the loading layout for the
                    // empty-state layout.
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.setEmptyView(getInsertView(R.layout.base_layout_empty));
                }
            } else {
                // 加载更多
                viewDataBinding.srlSwipe.finishLoadMore();
                RecordMonitorBloodDataItemBean recordBloodPressMonitorBean = (RecordMonitorBloodDataItemBean) viewModel;
                // An empty further page adds no rows, but the footer was still closed above.
                if (!recordBloodPressMonitorBean.getElements().isEmpty()) {
                    mAdapter.addData(recordBloodPressMonitorBean.getElements());
                }
            }
            // Load more stays on only while the returned page is below the total: page 2 of 3
            // keeps it on, and page 3 of 3 turns it off.
            viewDataBinding.srlSwipe.setEnableLoadMore(
                    ((RecordMonitorBloodDataItemBean) viewModel).getPage() >= ((RecordMonitorBloodDataItemBean) viewModel).getTotalPage() ? false : true);
        }
    }

    /**
     * Fills the three header counters from the result's expand data and sets the blood pressure
     * background image.
     */
    private void inflateHeaderView(View headerView, RecordMonitorBloodDataItemBean bloodDataItemBean) {
        TextView textViewMonitorPeopleCount = headerView.findViewById(R.id.record_tv_monitorPeopleCount);
        TextView textViewMonitorTotalCount = headerView.findViewById(R.id.record_tv_monitorTotalCount);
        TextView textViewMonitorAbnormalCount = headerView.findViewById(R.id.record_tv_monitorAbnormalCount);
        ImageView pressImageViewMonitorBg = headerView.findViewById(R.id.record_iv_bg);

        pressImageViewMonitorBg.setBackgroundResource(R.mipmap.record_blood_press_header_view);

        // getExpand() is used without a check, so a first page that has elements must carry expand
        // data.
        textViewMonitorPeopleCount.setText(String.valueOf(bloodDataItemBean.getExpand().getPeopleNumber()));
        textViewMonitorTotalCount.setText(String.valueOf(bloodDataItemBean.getExpand().getFrequency()));
        textViewMonitorAbnormalCount.setText(String.valueOf(bloodDataItemBean.getExpand().getExceptionFrequency()));
    }

    @Override
    public void onLoadingFail(ApiException exception) {
        // The rows are cleared on any failure. The error text replaces the empty view only if one
        // is already set, which initData ensures through the loading layout.
        mAdapter.setNewData(new ArrayList<>());
        if (mAdapter.hasEmptyView()) {
            // Removing the old children first leaves only the error view inside the empty layout.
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
        mAdapter = new RecordMonitorStatisticsBloodPressureAdapter(R.layout.record_adapter_monitor_blood_item);
        viewDataBinding.rlvSwipe.setAdapter(mAdapter);
        // Load more starts off, and onLoadingFinish turns it on once a page reports that more
        // remain.
        viewDataBinding.srlSwipe.setEnableLoadMore(false);
        // 下拉刷新
        viewDataBinding.srlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes itself after 1500 * 5 / 3 = 2500 ms if no response arrives; a
                // response calls finishRefresh sooner.
                viewDataBinding.srlSwipe.finishRefresh(1500 * 5/3);
                // Resetting to page 1 makes onLoadingFinish treat the response as a fresh list
                // instead of an append.
                viewModel.mCurrentPage = 1;
                viewModel.fetchBloodPressureDatasList();
            }
        });

        viewDataBinding.srlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.srlSwipe.finishLoadMore(1500 * 5/3);
                // The page counter is raised before the fetch, so the view model asks for the next
                // page and onLoadingFinish sees a value above 1.
                ++viewModel.mCurrentPage;
                viewModel.fetchBloodPressureDatasList();
            }
        });
    }

    private void initData() {
        viewModel.initModel();
        // The loading layout fills the empty view until the first response replaces it.
        mAdapter.setEmptyView(getInsertView(R.layout.base_layout_loading));
        viewModel.fetchBloodPressureDatasList();
    }
}
