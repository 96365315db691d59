/*
 * Shows a paged list of a patient's relatives. initView installs the empty-state view, shows
 * loading, hands the routed patient id to the view model and asks for the first page. The view
 * model answers through onLoadingFinish, which fills the list according to the page number and
 * enables load-more while hasNextPage is true. It also answers through onLoadMoreEmpty, which
 * appends a no-more footer.
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserRelativesAdapter;
import com.dalriza.user.bean.UserRelativesBean;
import com.dalriza.user.databinding.UserActivityRelativesBinding;
import com.dalriza.user.mvvmview.IUserRelativesView;
import com.dalriza.user.mvvmviewmodel.UserRelatviesViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲属
 */
@Route(path = "/user/relative")
public class UserKinsfolkActivity extends MvvmBaseActivity<UserActivityRelativesBinding, UserRelatviesViewModel> implements IUserRelativesView {


    /**
     * The same list instance the adapter is constructed with in initRecyclerView.
     */
    private List<BaseCustomViewModel> mDatas;
    private UserRelativesAdapter mAdapter;

    String patientUserId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Injection fills patientUserId, which initView copies into the view model, so it must run
        // before initView.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();

    }

    @Override
    protected UserRelatviesViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserRelatviesViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_relatives;
    }

    @Override
    protected void initView() {
        initWidget();
        setLoadSir(viewDataBinding.userRelativeSrlSwipe, R.mipmap.base_empty_person_document, "暂时还没有添加亲属");
        // The loading state is shown before the first request is issued, ahead of any result.
        showLoading();
        // Assigned without an emptiness check, so a missing extra sets the view model's id to
        // null.
        viewModel.patientUserId = patientUserId;
        viewModel.initModel();
        viewModel.tryToRefresh();
    }

    private void initWidget() {
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initToolbar() {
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

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new UserRelativesAdapter(mDatas);
        viewDataBinding.userRelativeRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRelativeRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRelativeRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL, true));
    }

    private void initRefreshLayout() {
        viewDataBinding.userRelativeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userRelativeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userRelativeSrlSwipe.setHeaderHeight(60f);
        viewDataBinding.userRelativeSrlSwipe.setFooterHeight(50f);
        // Stays off until onLoadingFinish sees hasNextPage.
        viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userRelativeSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down only closes the header after 2500 ms; no request is made from this
                // listener.
                viewDataBinding.userRelativeSrlSwipe.finishRefresh(2500);
            }
        });
        viewDataBinding.userRelativeSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes after 2500 ms, regardless of when the next page arrives.
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }


    /**
     * 加载更多未匹配到数据的时候展示无数据视图
     */
    @Override
    public void onLoadMoreEmpty() {
        // Guards the case where this callback arrives before initRecyclerView has created the
        // adapter.
        if (mAdapter != null) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        if (viewModel instanceof UserRelativesBean) {
            // Example: with mCurrentPage 1 the elements are added to mDatas and the adapter is set
            // to that list; with mCurrentPage 2 they are appended through the adapter. Results of
            // other types are ignored.
            if (this.viewModel.mCurrentPage == 1) {
                mDatas.addAll(((UserRelativesBean) viewModel).getElements());
                mAdapter.setNewData(mDatas);
            } else {
                mAdapter.addData(((UserRelativesBean) viewModel).getElements());
            }
            // Load-more follows the view model's hasNextPage after every relatives result,
            // whatever the page.
            viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(this.viewModel.hasNextPage);
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadMoreFailure(String errorMessage) {

    }

}
