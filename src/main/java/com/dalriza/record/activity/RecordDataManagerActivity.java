/*
 * Shows a paged list of ECG measurement records inside a pull-to-refresh layout. initView builds
 * the toolbar, list and refresh layout, attaches the load-state views to the refresh layout, then
 * has the view model set up its model and fetch the first page. Pulling down resets the view
 * model's page counter to 1 and its next-page flag before fetching, and loading more increments
 * the counter. Each result comes back through onLoadingFinish. It reads that shared counter to
 * choose between replacing and appending the adapter rows, then turns load-more on or off from
 * hasNextPage.
 */
package com.dalriza.record.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordEcgDataManagerAdapter;
import com.dalriza.record.bean.RecordEcgDataItemBean;
import com.dalriza.record.databinding.RecordActivityDataManagerBinding;
import com.dalriza.record.mvvmview.IRecordEcgDataManagerView;
import com.dalriza.record.mvvmviewmodel.RecordEcgDataManagerViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 心电测量记录
 */
@Route(path = "/archive/ecgDataManger")
public class RecordDataManagerActivity extends MvvmBaseActivity<RecordActivityDataManagerBinding, RecordEcgDataManagerViewModel> implements IRecordEcgDataManagerView {
    /**
     * Created in initRecyclerView and filled by onLoadingFinish, so it has to exist before the
     * first fetch returns.
     */
    private RecordEcgDataManagerAdapter mAdapter;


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
        return R.layout.record_activity_data_manager;
    }

    @Override
    protected void initView() {
        // initWidget runs first so that the adapter exists and the refresh layout is configured
        // before initLoadHttp starts a request whose result lands in onLoadingFinish.
        initWidget();
        initLoadingSir();
        initLoadHttp();
    }

    private void initWidget() {
        initTopBar();
        initRecyclerView();
        initSmartRefreshView();
    }

    private void initLoadHttp() {
        // The model is initialised before the first fetch, which runs with the view model's
        // current page counter.
        viewModel.initModel();
        viewModel.fetchEcgDatasList(); 
    }


    /**
     * 初始化LoadingSir
     */
    private void initLoadingSir() {
        // The empty and error views cover the refresh layout, using a person-document image and
        // the text "暂无数据".
        setLoadSir(viewDataBinding.recordSrlSwiper, R.mipmap.base_empty_person_document, "暂无数据");
    }


    /**
     * 初始化toolBar
     */
    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View v) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen triggers an automatic refresh after 300 ms, which runs the
        // onRefresh listener and reloads page 1.
        if (viewDataBinding.recordSrlSwiper != null)
            viewDataBinding.recordSrlSwiper.autoRefresh(300);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        viewDataBinding.recordRlvSwiper.setHasFixedSize(true);
        viewDataBinding.recordRlvSwiper.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recordRlvSwiper.addItemDecoration(new LineDividerItemDecoration(RecordDataManagerActivity.this, LinearLayout.VERTICAL));
        mAdapter = new RecordEcgDataManagerAdapter();
        viewDataBinding.recordRlvSwiper.setAdapter(mAdapter);

    }

    /**
     * 初始化下拉刷新View
     */
    private void initSmartRefreshView() {
        viewDataBinding.recordSrlSwiper.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.recordSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.recordSrlSwiper.setHeaderHeight(60F);
        viewDataBinding.recordSrlSwiper.setFooterHeight(50F);
        // Load more starts off. onLoadingFinish turns it on or off after each result to match
        // hasNextPage.
        viewDataBinding.recordSrlSwiper.setEnableLoadMore(false); //禁用加载更多
        viewDataBinding.recordSrlSwiper.setOnRefreshListener(new OnRefreshListener() {
            // The header is closed after a fixed 2500 ms, independent of when the request actually
            // returns.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //完成刷新
                viewDataBinding.recordSrlSwiper.finishRefresh(2500);
                //更新数据
                viewModel.mCurrentPage = 1;
                // The counter and flag are reset before fetching so that onLoadingFinish sees page
                // 1 and replaces the list instead of appending.
                viewModel.hasNextPage = true;
                viewModel.fetchEcgDatasList();
            }
        });
        viewDataBinding.recordSrlSwiper.setOnLoadMoreListener(new OnLoadMoreListener() {
            // The footer is likewise closed after a fixed 2500 ms.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //完成加载
                viewDataBinding.recordSrlSwiper.finishLoadMore(2500);
                //更新数据
                viewModel.mCurrentPage++;
                // The counter moves before the fetch, for example from 1 to 2, so onLoadingFinish
                // treats the result as a further page and appends it.
                viewModel.fetchEcgDatasList();
            }
        });
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        // Results of any other type are ignored. The parameter hides the activity's viewModel
        // field, which is why the page counter is read through this.viewModel.
        if (viewModel instanceof RecordEcgDataItemBean) {
            //区分是刷新、加载更多
            if (this.viewModel.mCurrentPage == 1) {
                RecordEcgDataItemBean mEntity = (RecordEcgDataItemBean) viewModel;
                //刷新
                if (DataUtil.idNotNull(mEntity.getElements())) {
                    // If DataUtil.idNotNull rejects the element list, the rows already shown stay
                    // as they are rather than being cleared.
                    mAdapter.setNewData(mEntity.getElements());
                }
            } else {
                RecordEcgDataItemBean mEntity = (RecordEcgDataItemBean) viewModel;
                //加载更多
                if (DataUtil.idNotNull(mEntity.getElements())) {
                    mAdapter.addData(mEntity.getElements());
                }
            }
            //是否可以加载更多
            viewDataBinding.recordSrlSwiper.setEnableLoadMore(this.viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    protected void onClickRetryButton() {
        // A retry fetches again with whatever page counter is current and does not reset it.
        viewModel.fetchEcgDatasList();
    }

}
