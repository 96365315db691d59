/*
 * Shows a user's KPI summary, two header counts and a list of per-item KPI rows, loaded once when
 * the screen opens. initView wires the toolbar, the refresh layout and the list. It then prepares
 * the view model, stamps the current time as its query date and asks for the month's KPI data. The
 * result returns through onLoadingFinish, which fills the header text and replaces the adapter's
 * rows. Pull-to-refresh and load-more only close their indicators and make no request.
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserKpiAdapter;
import com.dalriza.user.bean.UserKpiBean;
import com.dalriza.user.databinding.UserActivityApiBinding;
import com.dalriza.user.mvvmview.IUserKpiView;
import com.dalriza.user.mvvmviewmodel.UserKpiViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/user/kpi")
public class UserKpiActivity extends MvvmBaseActivity<UserActivityApiBinding, UserKpiViewModel>
        implements IUserKpiView {

    /**
     * Replaced in initRecyclerView by the list handed to the adapter; later results reach the
     * adapter through setNewData, not through this field.
     */
    private List<BaseCustomViewModel> mDatas = new ArrayList<>();
    private UserKpiAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        initToolbar();
        initWidget();
        // The model is initialised first, then the query time is set to now in epoch milliseconds,
        // and only then is the monthly fetch started.
        viewModel.initModel();
        viewModel.mQueryDate = new Date().getTime();
        viewModel.fetchKpiMonth();
    }

    private void initToolbar(){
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

    private void initWidget(){
        initSmartRefreshLayout();
        initRecyclerView();
    }

    private void initSmartRefreshLayout(){
        viewDataBinding.userKpiSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userKpiSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        // Header and footer heights are set to 60 and 50. Load-more is switched off, so the
        // listener set below does not fire while it stays off.
        viewDataBinding.userKpiSrlSwipe.setHeaderHeight(60);
        viewDataBinding.userKpiSrlSwipe.setFooterHeight(50);
        viewDataBinding.userKpiSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userKpiSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only closes the refresh header, after 2500 ms; no data is reloaded.
                viewDataBinding.userKpiSrlSwipe.finishRefresh(2500);
            }
        });

        viewDataBinding.userKpiSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.userKpiSrlSwipe.finishLoadMore(2500);
            }
        });
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new UserKpiAdapter(mDatas);
        viewDataBinding.userKpiRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userKpiRlvSwipe.setAdapter(mAdapter);
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserKpiViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned for the activity's lifetime, including across configuration changes.
        return ViewModelProviders.of(this).get(UserKpiViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_api;
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        // Ignores null and any result that is not a UserKpiBean.
        if(customViewModel ==null || !(customViewModel instanceof UserKpiBean)){
            return;
        }

        UserKpiBean bean = (UserKpiBean) customViewModel;
        initHeaderData(bean);

        // Rows are replaced only when DataUtil.idNotNull accepts the list; otherwise the rows
        // already shown stay in place.
        if(DataUtil.idNotNull(bean.getDoctorKpiVOList())){
           // The elements are copied into a list typed as BaseCustomViewModel, the element type
           // the adapter was built with, because Java generics do not let a list of a subtype pass
           // as that type.
           List<BaseCustomViewModel> datas = new ArrayList<BaseCustomViewModel>();
            datas.addAll(bean.getDoctorKpiVOList());
            mAdapter.setNewData(datas);
        }
    }

    private void initHeaderData(UserKpiBean userKpiBean){
        // Numbers are shown as plain text, so a finish count of 12 appears as 12. The second field
        // shows getKpiEquivalentSum.
        viewDataBinding.userKpiTvFinishCount.setText(String.valueOf(userKpiBean.getKpiFinishCount()));
        viewDataBinding.userKpiTvDailyFinishCount.setText(String.valueOf(userKpiBean.getKpiEquivalentSum()));
    }
}
