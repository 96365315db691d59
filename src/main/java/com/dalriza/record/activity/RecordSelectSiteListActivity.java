/*
 * Shows a pull-to-refresh list of hospital sites and returns the site the user taps to the screen
 * that launched it. initView runs the setup in order: initModel, then initToolbar,
 * initSmartRefreshView, initRecyclerView, the empty-state view, and finally initData for the first
 * load. initToolbar copies the "id" and "model" intent extras into the view model's mStationId and
 * mServiceModel, and this happens before tryToRefresh runs. The view model reports results through
 * onLoadingFinish, which fills the adapter that the item click later reads from.
 */
package com.dalriza.record.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordHospitalListAdapter;
import com.dalriza.record.databinding.RecordSelectSiteListBinding;
import com.dalriza.record.mvvmview.IRecordSelectSiteListView;
import com.dalriza.record.mvvmviewmodel.RecordSelectSiteListViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Describe:选择站点
 **/
public class RecordSelectSiteListActivity extends MvvmBaseActivity<RecordSelectSiteListBinding, RecordSelectSiteListViewModel> implements IRecordSelectSiteListView {

    /**
     * Result code passed to setResult when a site is picked. The launching screen must compare
     * against this value, because this activity never sets RESULT_OK.
     */
    public static final int RESULT_DATA_CODE = 2457;

    private String mId;
    private String modelId;
    private RecordHospitalListAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fills any ARouter-injected fields of this activity, then sets dark status-bar and
        // navigation-bar icons.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_select_site_list;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected RecordSelectSiteListViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordSelectSiteListViewModel.class);
    }

    @Override
    protected void initView() {
        // initModel runs before any other setup, so the view model is ready before initToolbar
        // writes the station id and service model into it and before initData requests the first
        // page.
        viewModel.initModel();
        initToolbar();
        initSmartRefreshView();
        initRecyclerView();
        // The empty-state view covers the refresh layout and shows the empty-message image with
        // its caption.
        setLoadSir(viewDataBinding.srlSwipe, R.mipmap.base_ic_empty_message, "暂无数据");
        initData();
    }

    private void initToolbar() {
        // getStringExtra returns null when an extra is missing, and that null is passed on to the
        // view model unchanged.
        mId = getIntent().getStringExtra("id");
        modelId = getIntent().getStringExtra("model");
        viewModel.mServiceModel = modelId;
        viewModel.mStationId = mId;
        Logger.i("id:" + mId + "--modelId:" + modelId);
        TopToolBarLayout toolBarLayout = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        toolBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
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
    protected void onClickRetryButton() {

    }

    private void initData() {
        // Triggers the first page load. Its result arrives through onLoadingFinish.
        viewModel.tryToRefresh();
    }

    private void initRecyclerView() {
        mAdapter = new RecordHospitalListAdapter();
        viewDataBinding.rlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.rlvSwipe.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list. The cast holds because
                // onLoadingFinish only ever adds HospitalSiteBean element lists.
                HospitalSiteBean.Element elementBean = (HospitalSiteBean.Element) adapter.getData().get(position);
                Intent intent = new Intent();
                //吧返回值传给上个界面
                intent.putExtra("resultData", JsonUtils.serialize(elementBean));
                setResult(RESULT_DATA_CODE, intent);
                finish();
            }
        });

    }

    private void initSmartRefreshView() {
        viewDataBinding.srlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.srlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.srlSwipe.setHeaderHeight(60);
        viewDataBinding.srlSwipe.setFooterHeight(50);
        // With load-more disabled, swipe gestures never reach the OnLoadMoreListener below, so
        // normally only the refresh path loads data.
        viewDataBinding.srlSwipe.setEnableLoadMore(false);
        viewDataBinding.srlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after a fixed 2500 ms, whether or not the request has
                // finished. The list updates separately when onLoadingFinish is called.
                viewDataBinding.srlSwipe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });

        viewDataBinding.srlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.srlSwipe.finishLoadMore(2500);
                // Stops requests past the last page that the view model knows of.
                if (viewModel.hasNextPage) {
                    viewModel.onLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        // Results that are not a HospitalSiteBean are ignored. mCurrentPage picks the action: when
        // it is 1 (for example after a pull refresh) the rows are replaced, when it is 2 or more
        // the rows are appended, and when it is 0 or negative nothing happens. If
        // DataUtil.idNotNull rejects the element list, the adapter keeps its current rows.
        if (baseCustomViewModel instanceof HospitalSiteBean) {
            if (viewModel.mCurrentPage == 1) {
                HospitalSiteBean hospitalSiteBean = (HospitalSiteBean) baseCustomViewModel;
                if (DataUtil.idNotNull(hospitalSiteBean.getElements())) {
                    mAdapter.setNewData(hospitalSiteBean.getElements());
                }
            } else if (viewModel.mCurrentPage > 1) {
                HospitalSiteBean hospitalSiteBean = (HospitalSiteBean) baseCustomViewModel;
                if (DataUtil.idNotNull(hospitalSiteBean.getElements())) {
                    mAdapter.addData(hospitalSiteBean.getElements());
                }
            }
        }
    }

    @Override
    public void showFailure(String message) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }
}
