/*
 * Shows a paged list of blood pressure or blood glucose monitoring records for one date, filtered
 * to abnormal or all monitored entries, with a summary header. The intent extras type, monitorTime
 * and isAbnormal are stored in fields. initView uses them to build the title, configure the
 * adapter and seed the view model before the first refresh. The view model answers through
 * onLoadingFinish or onLoadingFail. The page number decides between replacing and appending rows,
 * and the response's page counters decide whether load-more is enabled.
 */
package com.dalriza.record.activity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBloodManagerDetailAdapter;
import com.dalriza.record.bean.RecordMonitorBloodDetailBean;
import com.dalriza.record.databinding.RecordActivityMonitorBloodBinding;
import com.dalriza.record.mvvmview.IRecordMonitorBloodDetailView;
import com.dalriza.record.mvvmviewmodel.RecordMonitorBloodDetailViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecordMonitorBloodDetailActivity extends MvvmBaseActivity<RecordActivityMonitorBloodBinding, RecordMonitorBloodDetailViewModel> implements IRecordMonitorBloodDetailView {

    private String mMonitorType;       //监测类型
    private String mMonitorDate;       //监测日期
    private boolean isAbnormal;         //是否-异常
    /**
     * The adapter receives the monitor type so its rows can format either kind of reading.
     */
    private RecordBloodManagerDetailAdapter<RecordMonitorBloodDetailBean.Element> mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // initView reads these fields for the title and for view model setup, so they must be set
        // before it runs. A missing isAbnormal extra reads as false.
        mMonitorType = getIntent().getStringExtra("type");
        mMonitorDate = getIntent().getStringExtra("monitorTime");
        isAbnormal = getIntent().getBooleanExtra("isAbnormal", false);
    }

    @Override
    protected RecordMonitorBloodDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordMonitorBloodDetailViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_monitor_blood;
    }

    @Override
    protected void initView() {
        viewDataBinding.toolbar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        StringBuffer buffer = new StringBuffer();
        // "bloodPressure" selects pressure, and any other non-empty type selects glucose. A null
        // or empty type leaves mType unset, and the title is only the suffix, e.g. "-已监测".
        if (!TextUtils.isEmpty(mMonitorType)) {
            if (mMonitorType.equals("bloodPressure")) {
                buffer.append("血压");
                viewModel.mType = RecordMonitorBloodDetailViewModel.BLOOD_TYPE.PRESSURE;
            } else {
                buffer.append("血糖");
                viewModel.mType = RecordMonitorBloodDetailViewModel.BLOOD_TYPE.GLUCOSE;
            }
        }
        // For example, bloodPressure with isAbnormal true gives the title "血压-异常".
        if (isAbnormal) {
            buffer.append("-异常");
        } else {
            buffer.append("-已监测");
        }

        viewDataBinding.toolbar.setTitle(buffer.toString());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        viewDataBinding.rlvSwipe.setLayoutManager(manager);
        CustomHomeItemDecoration itemDecoration = new CustomHomeItemDecoration(this, true);
        // A 1 dp gap between rows, converted to pixels for this screen.
        itemDecoration.setmItemSpace(DisplayHelperUtil.dp2px(this, 1F));
        viewDataBinding.rlvSwipe.addItemDecoration(itemDecoration);
        initSmartLayout(viewDataBinding.srlSwipe);
        mAdapter = new RecordBloodManagerDetailAdapter<>(R.layout.record_adapter_monitor_blood_detail_item, mMonitorType);
        viewDataBinding.rlvSwipe.setAdapter(mAdapter);
        // Load-more stays off until onLoadingFinish sees more pages.
        viewDataBinding.srlSwipe.setEnableLoadMore(false);
        viewDataBinding.srlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.srlSwipe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.srlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.srlSwipe.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });

        initData();
    }

    /**
     * initModel runs before the filter fields are assigned so they are set on a ready model. The
     * loading layout sits in the empty-view slot until the first response, and tryToRefresh
     * fetches page 1.
     */
    private void initData() {
        viewModel.initModel();
        viewModel.isAbnormal = isAbnormal;
        viewModel.startTime = mMonitorDate;
        mAdapter.setEmptyView(getInsertView(R.layout.base_layout_loading));
        viewModel.tryToRefresh();
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        if (customViewModel instanceof RecordMonitorBloodDetailBean) {
            // On page 1 a non-empty result replaces the rows. The header is built only if none
            // exists yet, so a later refresh keeps the header text from the first load.
            if (viewModel.mCurrentPage == 1) {
                viewDataBinding.srlSwipe.finishRefresh();
                RecordMonitorBloodDetailBean data = (RecordMonitorBloodDetailBean) customViewModel;
                if (!data.getElements().isEmpty()) {
                    mAdapter.setNewData(data.getElements());
                    if (!mAdapter.hasHeaderLayout()) {
                        View headerView = getInsertView(R.layout.record_header_view_blood_detail);
                        inflateHeaderView(headerView, data);
                        mAdapter.addHeaderView(headerView);
                    }
                } else {
                    // An empty first page clears the list and swaps the loading view for the empty
                    // layout.
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.setEmptyView(getInsertView(R.layout.base_layout_empty));
                }
            } else {
                // Later pages only append; an empty later page changes nothing.
                viewDataBinding.srlSwipe.finishLoadMore();
                RecordMonitorBloodDetailBean data = (RecordMonitorBloodDetailBean) customViewModel;
                if (!data.getElements().isEmpty()) {
                    mAdapter.addData(data.getElements());
                }
            }
            RecordMonitorBloodDetailBean data = (RecordMonitorBloodDetailBean) customViewModel;
            // For example, page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
            viewDataBinding.srlSwipe.setEnableLoadMore(data.getPage() < data.getTotalPage());
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String error) {

    }

    @Override
    public void onLoadingFail(ApiException e) {
        //清空数据源,多类型、不同布局，重置一下数据源比较方便
        mAdapter.setNewData(new ArrayList<>());
        // The loading view set in initData normally fills this slot. Its contents are replaced
        // with the empty layout showing the exception message.
        if (mAdapter.hasEmptyView()) {
            mAdapter.getEmptyLayout().removeAllViews();
            View emptyView = getInsertView(R.layout.base_layout_empty);
            TextView errorView = emptyView.findViewById(R.id.tv_empty);
            errorView.setText(e.getMessage());
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Fills the header's year, month-day and totals lines from the monitor date and the response's
     * expand data.
     */
    private void inflateHeaderView(View headerView, RecordMonitorBloodDetailBean data) {
        TextView monitorYear = headerView.findViewById(R.id.record_tv_monitorYear);
        TextView monitorDate = headerView.findViewById(R.id.record_tv_monitorDate);
        TextView monitorCount = headerView.findViewById(R.id.record_tv_monitorCount);

        SimpleDateFormat month2dayFormat = new SimpleDateFormat("MM月dd日");
        // The date and totals lines are written only when a monitor date was passed in.
        if (!TextUtils.isEmpty(mMonitorDate)) {
            // monitorTime must be epoch milliseconds as a decimal string; Long.valueOf throws
            // NumberFormatException for any other text.
            String month2day = month2dayFormat.format(new Date(Long.valueOf(mMonitorDate)));
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
            String year = yearFormat.format(new Date(Long.valueOf(mMonitorDate)));
            monitorYear.setText(year);
            // For example, 3 people and 5 measurements give "共3人  共5次".
            monitorCount.setText("共" + data.getExpand().getPeopleNumber() + "人  " + "共" + data.getExpand().getFrequency() + "次");

            SpannableStringBuilder builder = new SpannableStringBuilder(month2day);
            AbsoluteSizeSpan sizeSpan_M = new AbsoluteSizeSpan(24);
            AbsoluteSizeSpan sizeSpan_D = new AbsoluteSizeSpan(24);
            //参数依次为样式、开始位置、结束位置、标志
            builder.setSpan(sizeSpan_M, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(sizeSpan_D, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            monitorDate.setText(builder);
        }
    }

}
