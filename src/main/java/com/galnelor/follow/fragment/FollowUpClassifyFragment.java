/*
 * Shows one category of follow-up records as a paged list with pull-to-refresh and load-more. The
 * category string travels in the arguments bundle from getInstance and is copied into the view
 * model the first time the fragment becomes visible. Only after that is the list built and the
 * first refresh requested. The view model reports pages back through onLoadingFinish, where page 1
 * replaces the list and later pages are appended, and whether a next page exists switches
 * load-more on or off.
 */
package com.galnelor.follow.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowClassifyAdapter;
import com.galnelor.follow.bean.FollowClassifyBean;
import com.galnelor.follow.databinding.FollowFragmentClassifyBinding;
import com.galnelor.follow.mvvmview.IFollowClassifyView;
import com.galnelor.follow.mvvmviewmodel.FollowClassifyViewModel;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FollowUpClassifyFragment extends MvvmLazyFragment<FollowFragmentClassifyBinding, FollowClassifyViewModel> implements IFollowClassifyView {

    /**
     * Created in initRecyclerView, which runs before the first request, so it is ready when
     * onLoadingFinish arrives.
     */
    private FollowClassifyAdapter mAdapter;
    private List<FollowClassifyBean.ElementBean> mDatas;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Stores the category under the key TYPE, with the value ALL stored as an empty string:
     * getInstance("ALL") yields TYPE "" while getInstance("X") yields TYPE "X". A null type
     * throws, since equals is called on it.
     */
    public static FollowUpClassifyFragment getInstance(String type) {
        /*在fragment中传入并设置参数*/
        Bundle bundle = new Bundle();
        if (type.equals("ALL")) {
            bundle.putString("TYPE", "");
        } else {
            bundle.putString("TYPE", type);
        }

        FollowUpClassifyFragment fragment = new FollowUpClassifyFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_fragment_classify;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // The type must be set before initModel and tryToRefresh so that the first request carries
        // it; initView runs before the request so the adapter and refresh layout exist when
        // results come back.
        viewModel.type = getArguments().getString("TYPE");
        initView();
        viewModel.initModel();
        viewModel.tryToRefresh();
    }

    /**
     * Lets an outside caller reload from the top: the list is scrolled to position 0 and the
     * header refresh is triggered, which runs the onRefresh listener set in initSmartLayout.
     */
    public void tryRefresh() {
        //刷新控件尚未创建时不刷新
        if (viewDataBinding.followSrfAllPlanChild == null)
            return;

        viewDataBinding.followRlvAllPlanChild.scrollToPosition(0);
        viewDataBinding.followSrfAllPlanChild.autoRefresh();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel data) {
        if (data instanceof FollowClassifyBean) {
            // A current page of 1 marks a refresh, so the list is replaced; any other page is
            // appended after the rows already shown.
            if (viewModel.mCurrentPage == 1) {
                mAdapter.setNewData(((FollowClassifyBean) data).getElements());
            } else {
                mAdapter.addData(((FollowClassifyBean) data).getElements());
            }

            // Load-more stays on only while the view model reports another page, so the footer
            // stops once the last page has arrived.
            viewDataBinding.followSrfAllPlanChild.setEnableLoadMore(viewModel.hasNextPage);
        }

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String err) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        initRecyclerView();
        initSmartLayout();

        // Runs after the recycler view and refresh layout are configured, attaching the status
        // view to the refresh layout with the empty-state image and text.
        setLoadSir(viewDataBinding.followSrfAllPlanChild, R.mipmap.base_empty_person_document, "暂无随访记录");
    }

    private void initSmartLayout() {
        viewDataBinding.followSrfAllPlanChild.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.followSrfAllPlanChild.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        //设置 Header 高度
        viewDataBinding.followSrfAllPlanChild.setHeaderHeight(60);
        //设置 Footer 高度
        viewDataBinding.followSrfAllPlanChild.setFooterHeight(50);
        // Load-more starts off and is switched on by onLoadingFinish only after a page says there
        // is a next one.
        viewDataBinding.followSrfAllPlanChild.setEnableLoadMore(false);

        viewDataBinding.followSrfAllPlanChild.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 2500 ms delay rather than when the response
                // arrives, while the view model is asked to refresh.
                viewDataBinding.followSrfAllPlanChild.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });

        viewDataBinding.followSrfAllPlanChild.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes after the same fixed delay, independent of the view model's
                // onLoadMore request.
                viewDataBinding.followSrfAllPlanChild.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    /**
     * mDatas starts empty and is handed to the adapter, which onLoadingFinish later fills or
     * replaces.
     */
    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new FollowClassifyAdapter(mDatas);
        viewDataBinding.followRlvAllPlanChild.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.followRlvAllPlanChild.setAdapter(mAdapter);

        viewDataBinding.followRlvAllPlanChild.addItemDecoration(new CustomHomeItemDecoration(getContext(), false));

    }

    @Override
    protected FollowClassifyViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives its configuration changes.
        return ViewModelProviders.of(this).get(FollowClassifyViewModel.class);
    }
}
