/*
 * Shows a paged list of ECG records in one of four states, chosen by the "type" extra, with the
 * toolbar title and header summary set to match. initView sets up the toolbar, list and
 * pull-to-refresh layout, then passes type and the inspection time to the view model and asks it
 * to refresh. Results come back through onLoadingFinish, which replaces the list on page 1 and
 * appends on later pages. It also turns load-more on or off from the view model's hasNextPage. The
 * order matters: ARouter injection runs inside initTopBar, before initRecyclerView builds the
 * adapter with type and before initLoadHttp copies type into the view model.
 */
package com.dalriza.record.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordEcgDataStateManagerAdapter;
import com.dalriza.record.bean.RecordEcgDataStaeItemBean;
import com.dalriza.record.databinding.RecordActivityEcgDataStateManagerBinding;
import com.dalriza.record.mvvmview.IRecordEcgDataManagerView;
import com.dalriza.record.mvvmviewmodel.RecordEcgDataManagerViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/archive/ecgDataStateManger")
public class RecordEcgDataStateManagerActivity extends MvvmBaseActivity<RecordActivityEcgDataStateManagerBinding, RecordEcgDataManagerViewModel> implements IRecordEcgDataManagerView {

    /**
     * The state to show: 1 awaiting upload, 2 awaiting print, 3 awaiting review, 4 uploaded. Any
     * other value, including 0 when the extra is missing, matches no title branch and no load-more
     * fetch.
     */
    int type;

    /**
     * Inspection time string from the caller, used as the view model's startTime and split into
     * year, month and day labels.
     */
    String inspetTime;
    /**
     * Shown as the total until a server response replaces it.
     */
    String totalCount;

    private RecordEcgDataStateManagerAdapter mAdapter;

    @Override
    protected RecordEcgDataManagerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordEcgDataManagerViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_ecg_data_state_manager;
    }

    @Override
    protected void initView() {
        // The widgets, including the injected fields, must be ready before the first request,
        // because its results are written into the adapter and labels.
        initWidget();
        initLoadingSir();
        initLoadHttp();
    }

    private void initWidget() {
        initTopBar();
        initRecyclerView();
        initSmartRefreshView();
    }

    private void initLoadingSir() {
        // Places the empty-state placeholder, with its image and "no data" text, over the swipe
        // layout.
        setLoadSir(viewDataBinding.recordSrlSwiper, R.mipmap.base_empty_person_document, "暂无数据");
    }

    private void initLoadHttp() {
        // mType and startTime are set on the model before tryToRefresh is called.
        viewModel.initModel();
        viewModel.mType = type;
        viewModel.startTime = inspetTime;
        viewModel.tryToRefresh();
    }

    private void initTopBar() {
        // Fills type, inspetTime and totalCount from the intent; everything below, and the later
        // init steps, read these fields.
        ARouter.getInstance().inject(this);

        // The same time string is formatted three times with the patterns yyyy, MM and dd to fill
        // the three date labels.
        if (!TextUtils.isEmpty(inspetTime)) {
            viewDataBinding.recordTvInspectYear.setText(DynamicTimeFormat.MonthAndDayFormat(inspetTime, "yyyy"));
            viewDataBinding.recordTvInspectMonth.setText(DynamicTimeFormat.MonthAndDayFormat(inspetTime, "MM"));
            viewDataBinding.recordTvInspectDay.setText(DynamicTimeFormat.MonthAndDayFormat(inspetTime, "dd"));
        }
        // Hidden by default; only type 4 makes the inspection container visible.
        viewDataBinding.recordLlInspectContainer.setVisibility(View.GONE);


        if (type == 1) {
            viewDataBinding.toolbar.setTitle("待上传");
            viewDataBinding.recordTvDeviceInspectionState.setText("待上传");
        } else if (type == 2) {
            viewDataBinding.toolbar.setTitle("待打印");
            viewDataBinding.recordTvDeviceInspectionState.setText("待打印");
        } else if (type == 3) {
            viewDataBinding.toolbar.setTitle("待审核");
            viewDataBinding.recordTvDeviceInspectionState.setText("待审核");
        } else if (type == 4) {
            viewDataBinding.toolbar.setTitle("已上传");
            viewDataBinding.recordTvDeviceInspectionState.setText("已上传");
            viewDataBinding.recordLlInspectContainer.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(totalCount)) {
            viewDataBinding.recordTvInspectTotal.setText(totalCount);
        }

        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen triggers a refresh after a 300 ms delay, so the list reflects
        // changes made elsewhere.
        if (viewDataBinding.recordSrlSwiper != null) {
            viewDataBinding.recordSrlSwiper.autoRefresh(300);
        }
    }

    private void initRecyclerView() {
        viewDataBinding.recordRlvSwiper.setHasFixedSize(true);
        viewDataBinding.recordRlvSwiper.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recordRlvSwiper.setHasFixedSize(true);
        viewDataBinding.recordRlvSwiper.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter gets the state type so its rows can match the list being shown.
        mAdapter = new RecordEcgDataStateManagerAdapter(type);
        viewDataBinding.recordRlvSwiper.setAdapter(mAdapter);
    }

    private void initSmartRefreshView() {
        viewDataBinding.recordSrlSwiper.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.recordSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(this));

        viewDataBinding.recordSrlSwiper.setHeaderHeight(60);
        viewDataBinding.recordSrlSwiper.setFooterHeight(50);
        // Load-more starts off and is switched on in onLoadingFinish only when the view model
        // reports a further page.
        viewDataBinding.recordSrlSwiper.setEnableLoadMore(false);

        viewDataBinding.recordSrlSwiper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header animation after 2.5 s, independent of when the request
                // actually finishes.
                viewDataBinding.recordSrlSwiper.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });

        viewDataBinding.recordSrlSwiper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.recordSrlSwiper.finishLoadMore(2500);
                if (viewModel.hasNextPage) {
                    // The page is advanced before the fetch, so onLoadingFinish sees a page above
                    // 1 and appends instead of replacing.
                    viewModel.mCurrentPage += 1;
                    if (viewModel.mType == 1) {
                        viewModel.fetchEcgWaitUploadList();
                    } else if (viewModel.mType == 2) {
                        viewModel.fetchEcgWaitPrintList();
                    } else if (viewModel.mType == 3) {
                        viewModel.fetchEcgWaitAuditList();
                    } else if (viewModel.mType == 4) {
                        viewModel.fetchEcgAlreadyInspect();
                    }
                }
            }
        });
    }


    @Override
    protected void onClickRetryButton() {
        Logger.i("点击onRetry");
        // A retry restarts from the first page through the same refresh path.
        viewModel.tryToRefresh();
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // Responses of any other model type are ignored.
        if (model instanceof RecordEcgDataStaeItemBean) {
            // On page 1 the list is replaced; each later page is appended. For example, 20 rows on
            // page 1 followed by 20 on page 2 gives 40 rows. An element list that
            // DataUtil.idNotNull rejects leaves the adapter unchanged.
            if (viewModel.mCurrentPage == 1) {
                if (DataUtil.idNotNull(((RecordEcgDataStaeItemBean) model).getElements())) {
                    mAdapter.setNewData(((RecordEcgDataStaeItemBean) model).getElements());
                }
            } else {
                if (DataUtil.idNotNull(((RecordEcgDataStaeItemBean) model).getElements())) {
                    mAdapter.addData(((RecordEcgDataStaeItemBean) model).getElements());
                }
            }
            viewDataBinding.recordSrlSwiper.setEnableLoadMore(viewModel.hasNextPage);

            // Uploaded records show both the people total and the record total from the response.
            // The other states show only the expand text, and only when it is non-empty.
            if (type == 4) {
                viewDataBinding.recordTvInspectPeopleTotal.setText(((RecordEcgDataStaeItemBean) model).getExpand().getTotalNumber());
                viewDataBinding.recordTvInspectTotal.setText(((RecordEcgDataStaeItemBean) model).getExpand().getTotalCount());
            } else {
                if (!TextUtils.isEmpty(((RecordEcgDataStaeItemBean) model).getExpand().getExpand())) {
                    viewDataBinding.recordTvInspectTotal.setText(((RecordEcgDataStaeItemBean) model).getExpand().getExpand());
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty result also resets the header total to "0", so an earlier count from the intent
        // or a previous page is not left showing.
        viewDataBinding.recordTvInspectTotal.setText("0");
    }
}
