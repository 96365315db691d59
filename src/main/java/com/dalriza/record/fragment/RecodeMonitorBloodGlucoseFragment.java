/*
 * Shows blood-glucose monitoring records as a paged, pull-to-refresh list with a summary header,
 * driven by RecordMonitorClassifyViewModel. On first visibility, initView builds the list, the
 * adapter and the refresh listeners. initData then initializes the model, shows a loading view and
 * fetches the first page. Refresh resets the view model's mCurrentPage to 1, and load-more
 * increments it before fetching again. onLoadingFinish reads that same counter to choose between
 * replacing the list, adding the header once, and appending. Failures clear the list and, when an
 * empty view is set, show the error text in it.
 */
package com.dalriza.record.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordMonitorStatisticsBloodGlucoseAdapter;
import com.dalriza.record.bean.RecordMonitorBloodDataItemBean;
import com.dalriza.record.databinding.RecordFragmentMonitorChildBinding;
import com.dalriza.record.mvvmview.IRecordMonitorClassifyView;
import com.dalriza.record.mvvmviewmodel.RecordMonitorClassifyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 健康监测-血糖-数据统计
 * </pre>
 */
public class RecodeMonitorBloodGlucoseFragment extends MvvmLazyFragment<RecordFragmentMonitorChildBinding, RecordMonitorClassifyViewModel>
        implements IRecordMonitorClassifyView {
    /**
     * getInstance stores a constant as its name string, for example "BLOOD_SUGAR", which
     * MonitorType.valueOf can turn back into the constant.
     */
    public enum MonitorType {
        ECG,//心率
        BLOOD_PRESSURE,//血压
        BLOOD_SUGAR//血糖
    }

    public static String MONITOR_TYPE = "monitorType";
    public RecordMonitorStatisticsBloodGlucoseAdapter mAdapter;
    /**
     * Puts the chosen type's name in the arguments under MONITOR_TYPE before returning the
     * fragment.
     */
    public static Fragment getInstance(MonitorType monitorType) {
        Fragment fragment = new RecodeMonitorBloodGlucoseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MONITOR_TYPE, monitorType.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_monitor_child;
    }

    @Override
    protected RecordMonitorClassifyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordMonitorClassifyViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public void onLoadMoreFailure(String s) {
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initView must run before initData, because initData uses mAdapter, which initView
        // creates.
        initView();
        initData();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordMonitorBloodDataItemBean) {
            // Page 1 comes from the initial load or a refresh, so the rows are replaced rather
            // than appended.
            if (viewModel.mCurrentPage == 1) {
                viewDataBinding.srlSwipe.finishRefresh();//刷新
                // An empty first page clears the rows and shows the empty layout without adding
                // the summary header.
                if (((RecordMonitorBloodDataItemBean) baseCustomViewModel).getElements().isEmpty()) {
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.setEmptyView(getInsertView(R.layout.base_layout_empty));
                }else{
                    mAdapter.setNewData(((RecordMonitorBloodDataItemBean) baseCustomViewModel).getElements());
                    RecordMonitorBloodDataItemBean bloodDataItemBean = (RecordMonitorBloodDataItemBean) baseCustomViewModel;
                    // The header's counts are filled only when the header is first added, and
                    // later refreshes reuse that header view without rewriting its numbers.
                    if (!mAdapter.hasHeaderLayout()) {
                        View insertView = getInsertView(R.layout.record_header_view_blood_monitor_data);
                        inflateHeaderView(insertView, bloodDataItemBean);
                        mAdapter.addHeaderView(insertView);
                    }
                }
            } else {
                viewDataBinding.srlSwipe.finishLoadMore();//加载更多
                // An empty later page adds nothing, but the footer is still closed above.
                if (!((RecordMonitorBloodDataItemBean) baseCustomViewModel).getElements().isEmpty()) mAdapter.addData(((RecordMonitorBloodDataItemBean) baseCustomViewModel).getElements());
            }
            // Load-more stays on while page is below totalPage. For example, page 2 of 3 keeps it
            // enabled, and page 3 of 3 turns it off.
            viewDataBinding.srlSwipe.setEnableLoadMore(((RecordMonitorBloodDataItemBean) baseCustomViewModel).getPage() < ((RecordMonitorBloodDataItemBean) baseCustomViewModel).getTotalPage());
        }
    }

    @Override
    public void onLoadingFail(ApiException e) {
        // Failure clears every row, whichever page was being loaded.
        mAdapter.setNewData(new ArrayList<>());
        // The error text replaces the empty view only when one is already set; initData installs
        // the loading view, so this holds after first visibility.
        if (mAdapter.hasEmptyView()) {
            mAdapter.getEmptyLayout().removeAllViews();
            View insertView = getInsertView(R.layout.base_layout_empty);
            ((TextView)insertView.findViewById(R.id.tv_empty)).setText(e.getMessage());
            mAdapter.setEmptyView(insertView);
        }
    }

    private void initView() {
        viewDataBinding.rlvSwipe.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomHomeItemDecoration customHomeItemDecoration = new CustomHomeItemDecoration(getContext(), false);
        // Spaces items 10 dp apart, converted to pixels for the decoration.
        customHomeItemDecoration.setmItemSpace(DisplayHelperUtil.dp2px(getContext(), 10));
        viewDataBinding.rlvSwipe.addItemDecoration(customHomeItemDecoration);
        // Sets up the header and footer with the shared helper before the listeners below are
        // attached.
        initSmartLayout(viewDataBinding.srlSwipe);
        mAdapter = new RecordMonitorStatisticsBloodGlucoseAdapter(R.layout.record_adapter_monitor_blood_item);
        viewDataBinding.rlvSwipe.setAdapter(mAdapter);
        // Load-more starts off and is enabled in onLoadingFinish only once a page shows that more
        // pages exist.
        viewDataBinding.srlSwipe.setEnableLoadMore(false);//取消上拉加载
        viewDataBinding.srlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.srlSwipe.finishRefresh(2500);
                // Resetting to page 1 before fetching makes the view model request the first page,
                // so onLoadingFinish takes the replace branch.
                viewModel.mCurrentPage = 1;
                viewModel.fetchBloodGlucoseDatasList();
            }
        });
        viewDataBinding.srlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.srlSwipe.finishLoadMore(2500);
                // The counter is advanced before the fetch, so onLoadingFinish sees a page above 1
                // and appends the result.
                viewModel.mCurrentPage++;
                viewModel.fetchBloodGlucoseDatasList();
            }
        });
    }

    /**
     * Fills the header's three counts from the response's expand data (people number, frequency
     * and exception frequency) and sets the blood-glucose background image.
     */
    private void inflateHeaderView(View view, RecordMonitorBloodDataItemBean bloodDataItemBean) {
        TextView recordTvMonitorPeopleCount = view.findViewById(R.id.record_tv_monitorPeopleCount);
        TextView recordTvMonitorTotalCount = view.findViewById(R.id.record_tv_monitorTotalCount);
        TextView recordTvMonitorAbnormalCount = view.findViewById(R.id.record_tv_monitorAbnormalCount);
        ImageView recordIvBg = view.findViewById(R.id.record_iv_bg);
        recordTvMonitorPeopleCount.setText(String.valueOf(bloodDataItemBean.getExpand().getPeopleNumber()));
        recordTvMonitorTotalCount.setText(String.valueOf(bloodDataItemBean.getExpand().getFrequency()));
        recordTvMonitorAbnormalCount.setText(String.valueOf(bloodDataItemBean.getExpand().getExceptionFrequency()));
        recordIvBg.setBackgroundResource(R.mipmap.record_blood_glucose_header_view);
    }

    private void initData() {
        viewModel.initModel();
        // The loading layout serves as the empty view until the first result replaces it, and it
        // also makes hasEmptyView true for onLoadingFail.
        mAdapter.setEmptyView(getInsertView(R.layout.base_layout_loading));
        viewModel.fetchBloodGlucoseDatasList();
    }
}
