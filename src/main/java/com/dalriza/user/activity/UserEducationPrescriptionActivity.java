/*
 * Shows a paged list of education prescriptions with pull-to-refresh, optionally limited to one
 * patient whose id arrives as a route extra. initView sets up the toolbar, refresh layout, list
 * and add button, passes the patient id to the shared view model, then asks it for the first page.
 * The view model reports back through onLoadingFinish, which replaces or appends adapter rows
 * according to the current page number and turns load-more on only while another page exists.
 * Returning to the screen scrolls to the top and refreshes, and the add button opens the
 * prescription creation route.
 */
package com.dalriza.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserEducationPrescriptionAdapter;
import com.dalriza.user.bean.UserEducationPrescriptionBean;
import com.dalriza.user.databinding.UserActivityEducationPrescriptionBinding;
import com.dalriza.user.mvvmview.IUserEducationPrescriptionView;
import com.dalriza.user.mvvmviewmodel.UserEducationPrescriptionViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/user/educationPrescriptions")
public class UserEducationPrescriptionActivity extends MvvmBaseActivity<UserActivityEducationPrescriptionBinding, UserEducationPrescriptionViewModel> implements IUserEducationPrescriptionView, View.OnClickListener {


    /**
     * Built in initRecyclerView and filled only from onLoadingFinish.
     */
    private UserEducationPrescriptionAdapter mAdapter;

    String patientUserId;


    @Override
    protected void initImmersionBar() {
        // Fills patientUserId from the Intent extra; initView reads that field, so this injection
        // has to run before initView.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
        initWidget();
        initLoadSir();
        initClick();
        // An empty or missing id is not passed on, so the view model keeps its own patientUserId
        // instead of having it overwritten.
        if (!TextUtils.isEmpty(patientUserId)) {
            viewModel.patientUserId = patientUserId;
        }
        viewModel.initModel();
        viewModel.tryToRefresh();

    }

    private void initWidget() {
        initSmartLayout();
        initRecyclerView();
    }

    private void initSmartLayout() {
        viewDataBinding.userSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userSrlSwipe.setHeaderHeight(60f);
        viewDataBinding.userSrlSwipe.setFooterHeight(50f);
        // Load-more starts off and is switched on by onLoadingFinish only when the view model
        // reports hasNextPage.
        viewDataBinding.userSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 2500 ms on its own timer, independent of when the
                // refresh request completes.
                viewDataBinding.userSrlSwipe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.userSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.userSrlSwipe.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserEducationPrescriptionAdapter();
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);
    }

    private void initLoadSir() {
        setLoadSir(viewDataBinding.userSrlSwipe, R.mipmap.base_empty_person_document, "暂时还没有处方记录");
        viewModel.initModel();
    }

    private void initClick() {
        viewDataBinding.userBtnAdd.setOnClickListener(this);
    }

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


    @Override
    protected UserEducationPrescriptionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserEducationPrescriptionViewModel.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // autoRefresh fires the OnRefreshListener set in initSmartLayout, so coming back from
        // another screen reloads from the first page with the list scrolled to the top.
        viewDataBinding.userRlvSwipe.scrollToPosition(0);
        viewDataBinding.userSrlSwipe.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_education_prescription;
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        // Results of other types are ignored. When DataUtil.idNotNull rejects the elements, the
        // adapter and the load-more flag stay as they were. Otherwise page 1 replaces the rows,
        // and any later page, for example mCurrentPage 2, appends to them.
        if (viewModel instanceof UserEducationPrescriptionBean) {
            UserEducationPrescriptionBean bean = (UserEducationPrescriptionBean) viewModel;
            if (DataUtil.idNotNull(bean.getElements())) {
                if (this.viewModel.mCurrentPage == 1) {
                    mAdapter.setNewData(bean.getElements());
                } else {
                    mAdapter.addData(bean.getElements());
                }
                viewDataBinding.userSrlSwipe.setEnableLoadMore(this.viewModel.hasNextPage);

            }
        }

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String errorMessage) {

    }

    @Override
    public void onClick(View v) {
        int mId = v.getId();
        if (mId == R.id.user_btn_add) {
            // Opens the creation screen with no extras; the list reloads on return through
            // onRestart.
            ARouter.getInstance().build("/user/createEducationPrescriptions")
                    .navigation();
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onClickRetryButton() {

    }
}
