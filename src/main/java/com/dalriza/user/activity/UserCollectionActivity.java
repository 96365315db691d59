/*
 * Lists the patients the user has collected in a pull-to-refresh list, where each row's collect
 * toggle can be flipped. UserCollectionViewModel loads the data and answers through
 * onLoadingFinish. A UserPatientCollectionBean is a page of rows: it replaces the list when
 * mCurrentPage is 1 and is appended otherwise. An ApiResult confirms a toggle and is reapplied to
 * the row whose id matches patientUserId. The page number, target id and new collect state live on
 * the view model, so this activity writes them before each request.
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserCollectionAdapter;
import com.dalriza.user.bean.UserPatientCollectionBean;
import com.dalriza.user.databinding.UserActivityCollectionBinding;
import com.dalriza.user.mvvmview.IUserCollectionView;
import com.dalriza.user.mvvmviewmodel.UserCollectionViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.ApiResult;

/**
 * 收藏页面
 */
@Route(path = "/user/collection")
public class UserCollectionActivity extends MvvmBaseActivity<UserActivityCollectionBinding, UserCollectionViewModel> implements IUserCollectionView {
    /**
     * Created in initRecyclerView and filled in onLoadingFinish. initView creates it before
     * calling fetchCollection, so it exists before any data arrives.
     */
    private UserCollectionAdapter mAdapter;
    //当前选中条目
    private int mChoicePosition = 0;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_collection;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected UserCollectionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserCollectionViewModel.class);
    }

    @Override
    protected void initView() {
        initTopBar();
        initRecyclerView();
        initSmartLayout();
        setLoadSir(viewDataBinding.userRelativeSrlSwipe, R.mipmap.base_empty_person_document, "暂未收藏用户");
        // The loading state is shown and the model initialised before the first fetch is
        // requested.
        showLoading();
        viewModel.initModel();
        viewModel.fetchCollection();
    }

    /**
     * 初始化标题栏
     */
    private void initTopBar() {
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

    /**
     * 初始化Rlv
     */
    private void initRecyclerView() {
        mAdapter = new UserCollectionAdapter();
        viewDataBinding.userRelativeRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRelativeRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRelativeRlvSwipe.addItemDecoration(new LineDividerItemDecoration(UserCollectionActivity.this, LinearLayoutManager.VERTICAL));

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's flag is flipped locally before the request, and the target id and new
                // state are copied to the view model. For example, a collected row becomes false
                // here, and isCollection is false for the call.
                if (view.getId() == R.id.user_tv_collection) {
                    mChoicePosition = position;
                    //收藏情况
                    boolean collection = ((UserPatientCollectionBean.Element) adapter.getData().get(position)).isCollection();
                    ((UserPatientCollectionBean.Element) adapter.getData().get(position)).setCollection(!collection);
                    viewModel.isCollection = !collection;
                    viewModel.patientUserId = ((UserPatientCollectionBean.Element) adapter.getData().get(position)).getId();
                    viewModel.collectionPatient();
                }
            }
        });
    }

    /**
     * 初始SmartRefreshLayout
     */
    private void initSmartLayout() {
        viewDataBinding.userRelativeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userRelativeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userRelativeSrlSwipe.setHeaderHeight(60);//单位dp
        viewDataBinding.userRelativeSrlSwipe.setFooterHeight(50);//单位dp
        // With load more off, only the refresh listener fires. The load-more listener below still
        // handles paging if it is switched on.
        viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(false);//关闭上拉加载
        viewDataBinding.userRelativeSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onLoadingFinish replace the list instead of appending.
                viewModel.mCurrentPage = 1;
                viewModel.fetchCollection();
                // finishRefresh(2500) closes the header after 2.5 s as a fallback. onLoadingFinish
                // also calls finishRefresh when page 1 arrives.
                viewDataBinding.userRelativeSrlSwipe.finishRefresh(2500);
            }
        });
        viewDataBinding.userRelativeSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching, so the result reaches the append branch of
                // onLoadingFinish; page 1 becomes 2, for example.
                viewModel.mCurrentPage += 1;
                viewModel.fetchCollection();
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore(2500);
            }
        });
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected void onRestart() {
        // Returning to this screen refetches with the current page number. While that is 1 the
        // list is replaced; on a later page the result is appended to the rows already shown.
        super.onRestart();
        if (viewModel != null) {
            viewModel.fetchCollection();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachUi();
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel bean) {
        if (bean instanceof UserPatientCollectionBean) {
            // Page 1 means a fresh load or refresh, so the rows are replaced. Any higher page is a
            // continuation, so its elements are added after the existing ones.
            if (viewModel.mCurrentPage == 1) {
                viewDataBinding.userRelativeSrlSwipe.finishRefresh();
                mAdapter.setNewData(((UserPatientCollectionBean) bean).getElements());
            } else {
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore();
                mAdapter.addData(((UserPatientCollectionBean) bean).getElements());
            }
        } else if (bean instanceof ApiResult) {
            // Ids are compared through their string forms, so rows match by printed value. The
            // first match takes the view model's isCollection and is redrawn; if no row matches,
            // nothing changes.
            Logger.i("刷新收藏结果成功");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                UserPatientCollectionBean.Element element = mAdapter.getData().get(i);
                if (String.valueOf(element.getId()).equals(String.valueOf(viewModel.patientUserId))) {
                    mChoicePosition = i;
                    element.setCollection(viewModel.isCollection);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }
}
