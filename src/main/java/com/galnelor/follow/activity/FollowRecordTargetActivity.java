/*
 * Shows one patient's follow-up records in a pull-to-refresh list and lets the user start a new
 * follow-up for that patient. initView builds the toolbar, the refresh layout and the list,
 * registers the empty-state view, then passes patientUserId into FollowTargetViewModel and starts
 * it. Results come back through onLoadingFinish, which replaces the list for page 1, appends for
 * later pages, and turns load-more on or off from the view model's hasNextPage. Pull-to-refresh,
 * the retry button and returning to the screen all end in viewModel.tryToRefresh.
 */
package com.galnelor.follow.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowTargetClassifyAdapter;
import com.galnelor.follow.bean.FollowClassifyBean;
import com.galnelor.follow.databinding.FollowRecordTargetBinding;
import com.galnelor.follow.mvvmview.IFollowTargetView;
import com.galnelor.follow.mvvmviewmodel.FollowTargetViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊人随访记录
 */
@Route(path = "/follow/targetFollowRecord")
public class FollowRecordTargetActivity extends
        MvvmBaseActivity<FollowRecordTargetBinding, FollowTargetViewModel> implements IFollowTargetView, View.OnClickListener {
    /**
     * Patient details that onClick forwards to the add-follow-up route; patientUserId is also
     * copied into the view model in initView.
     */
    String patientUserId;

    String patientUserName;

    String patientIdCard;

    String patientAvatarUrl;

    private List<FollowClassifyBean.ElementBean> mDatas;
    private FollowTargetClassifyAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Asks ARouter to inject route parameters into this activity.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected FollowTargetViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FollowTargetViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_record_target;
    }

    @Override
    protected void initView() {
        initWidget();
        initLoadSir();
        initClick();
        // The id is copied into the view model before initModel, and the adapter already exists at
        // that point, so a result delivered to onLoadingFinish, even immediately, finds mAdapter
        // set.
        viewModel.patientUserId = patientUserId;
        viewModel.initModel();
    }

    // 初始化布局
    private void initWidget() {
        initToolBar();
        initRefreshLayout();
        initRecyclerView();
    }

    public void initLoadSir() {
        // Registers the swipe layout with the base class's load-state handling, together with the
        // image and the text shown for the empty case.
        setLoadSir(viewDataBinding.followTargetSrfSwipe, R.mipmap.base_empty_person_document,
                "暂无医生随访");
    }

    private void initClick(){
        viewDataBinding.followBtnAdd.setOnClickListener(this);
    }

    private void initToolBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View ivRightAction) {

            }
        });
    }

    private void initRefreshLayout() {
        viewDataBinding.followTargetSrfSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.followTargetSrfSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.followTargetSrfSwipe.setHeaderHeight(60);
        viewDataBinding.followTargetSrfSwipe.setFooterHeight(50);
        // Load-more starts off; only onLoadingFinish switches it on, and only when hasNextPage is
        // true.
        viewDataBinding.followTargetSrfSwipe.setEnableLoadMore(false);
        viewDataBinding.followTargetSrfSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(2500) closes the header 2500 ms later even if no result arrives; a
                // successful page-1 load closes it sooner through finishRefresh() in
                // onLoadingFinish.
                viewDataBinding.followTargetSrfSwipe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.followTargetSrfSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The same 2500 ms fallback applies to the footer; later pages close it sooner
                // through finishLoadMore() in onLoadingFinish.
                viewDataBinding.followTargetSrfSwipe.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        // mAdapter starts on this empty list; data arrives later through setNewData and addData.
        mDatas = new ArrayList<>();
        mAdapter = new FollowTargetClassifyAdapter(mDatas);
        viewDataBinding.followTargetRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followTargetRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.followTargetRlvSwipe.addItemDecoration(new CustomHomeItemDecoration(this, false));
    }

    @Override
    protected void onClickRetryButton() {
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
        if (model instanceof FollowClassifyBean) {
            // mCurrentPage decides between replacing and appending: page 1 swaps in the new
            // elements, and page 2 onward adds them after the rows already shown, so 10 rows plus
            // a second page of 10 gives 20. Results of any other model type are ignored.
            if (viewModel.mCurrentPage == 1) {
                viewDataBinding.followTargetSrfSwipe.finishRefresh();
                mAdapter.setNewData(((FollowClassifyBean) model).getElements());
            } else {
                mAdapter.addData(((FollowClassifyBean) model).getElements());
                viewDataBinding.followTargetSrfSwipe.finishLoadMore();
            }
            viewDataBinding.followTargetSrfSwipe.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // autoRefresh plays the refresh animation and runs the refresh listener above, so the
        // records reload each time the user comes back.
        viewDataBinding.followTargetSrfSwipe.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.follow_btn_add) {
            // The add button does nothing unless the id is set and the name and id card are
            // non-empty. The avatar is optional and is sent only when non-empty, so both branches
            // use followMode 2 with the same three fields.
            if (patientUserId != null && !TextUtils.isEmpty(patientUserName) && !TextUtils.isEmpty(patientIdCard)) {
                if (!TextUtils.isEmpty(patientAvatarUrl)) {
                    ARouter.getInstance()
                            .build("/follow/addFollow")
                            .withInt("followMode", 2)
                            .withString("patientUserId", patientUserId)
                            .withString("patientUserName", patientUserName)
                            .withString("patientIdCard", patientIdCard)
                            .withString("patientAvatarUrl", patientAvatarUrl)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/follow/addFollow")
                            .withInt("followMode", 2)
                            .withString("patientUserId", patientUserId)
                            .withString("patientUserName", patientUserName)
                            .withString("patientIdCard", patientIdCard)
                            .navigation();
                }
            }
        }
    }
}
