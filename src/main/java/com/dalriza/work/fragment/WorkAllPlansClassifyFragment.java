/*
 * Shows one status-filtered list of work plans with pull-to-refresh. On first visibility it reads
 * the TYPE argument and sets the matching filter on the view model. It then builds the
 * RecyclerView and refresh layout, shows the loading state and starts the first request. Results
 * come back through onLoadingFinish. That method replaces or appends the adapter data according to
 * the view model's current page, and keeps load-more on only while the view model reports a next
 * page.
 */
package com.dalriza.work.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.work.R;
import com.dalriza.work.adapter.AllWorkClassifyAdapter;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.dalriza.work.databinding.WorkFragmentAllPlansClassifyBinding;
import com.dalriza.work.mvvmview.IWorkAddPlansClassifyView;
import com.dalriza.work.mvvmviewmodel.WorkAllPlansClassifyViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WorkAllPlansClassifyFragment extends MvvmLazyFragment<WorkFragmentAllPlansClassifyBinding, WorkAllPlansClassifyViewModel> implements IWorkAddPlansClassifyView {

    private List<WorkMainPlansBean.ElementBean> mDatas;
    private AllWorkClassifyAdapter mAdapter;
    private int mType;

//实例化fragment页面并携带参数
    public static WorkAllPlansClassifyFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        WorkAllPlansClassifyFragment fragment = new WorkAllPlansClassifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_fragment_all_plans_classify;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Code 0 goes through setType, codes 1 to 3 write FINISH, PENDING and OVERDUE straight
        // into the type field, and any other code leaves the view model's type as it was.
        mType = getArguments().getInt("TYPE");
        if (mType == 0) {
            viewModel.setType((""));
        } else if(mType == 1){
            viewModel.type = "FINISH";
        } else if (mType == 2){
            viewModel.type = "PENDING";
        } else if (mType == 3){
            viewModel.type = "OVERDUE";
        }
        // The filter is set first so it is already in place when initView calls initModel.
        initView();

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * method desc:初始化页面显示
     *
     */
    private void initView(){
        initRecyclerView();
        initSmartLayout();

        // Attaches the empty-state image and the text "no work plans yet" to the refresh layout.
        setLoadSir(viewDataBinding.workSrfAllPlanChild, R.mipmap.base_empty_person_document, "暂无工作计划");

        // showLoading comes before initModel so the loading state is up before any result can
        // arrive.
        showLoading();
        viewModel.initModel();
    }

    /**
     * method desc:初始化SmartRefresh控件的属性
     *
     */
    private void initSmartLayout(){
        viewDataBinding.workSrfAllPlanChild.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.workSrfAllPlanChild.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.workSrfAllPlanChild.setHeaderHeight(60);
        viewDataBinding.workSrfAllPlanChild.setFooterHeight(50);
        // Load-more stays off until onLoadingFinish sees a next page, so a single-page list never
        // offers it.
        viewDataBinding.workSrfAllPlanChild.setEnableLoadMore(false);
        viewDataBinding.workSrfAllPlanChild.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2500) closes the header 2.5 s later whatever the request does, so
                // a slow or failed refresh cannot leave it spinning.
                viewDataBinding.workSrfAllPlanChild.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.workSrfAllPlanChild.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same 2.5 s cap applies to the footer.
                viewDataBinding.workSrfAllPlanChild.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    /**
     * method desc:初始化数据展示的RecyclerView列表，
     * 使用LinearLayoutManager
     *
     */
    private void initRecyclerView(){
        // The adapter is built on this list; later pages arrive through setNewData and addData.
        mDatas = new ArrayList<>();
        mAdapter = new AllWorkClassifyAdapter(mDatas);

        //RecyclerView
        viewDataBinding.workRlvAllPlanChild.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.workRlvAllPlanChild.setAdapter(mAdapter);
        viewDataBinding.workRlvAllPlanChild.addItemDecoration(new CustomHomeItemDecoration(getContext(),false));
    }

    /**
     * @return WorkAllPlansClassifyViewModel
     * ViewModelProviders.of(this).get()返回当前Fragment页面的ViewModel
     */
    @Override
    protected WorkAllPlansClassifyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WorkAllPlansClassifyViewModel.class);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        if (customViewModel instanceof WorkMainPlansBean) {

            // Page 1 replaces the whole list with its elements; any later page, for example page 2
            // after one load-more, appends its elements to the end.
            if (viewModel.mCurrentPage == 1) {
                mAdapter.setNewData(((WorkMainPlansBean) customViewModel).getElements());
            } else {
                mAdapter.addData(((WorkMainPlansBean) customViewModel).getElements());
            }
            // This is checked after every page, so once a page reports no next page the footer
            // stops offering load-more.
            viewDataBinding.workSrfAllPlanChild.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }
}
