/*
 * Lists one patient's education prescriptions with pull-to-refresh and paging, and decides whether
 * the current doctor may add a new one. initView hands the routed patient id to the view model,
 * requests the first page and also requests the patient's personal file. Both answers come back
 * through onLoadingFinish. A prescription page replaces or appends list rows, while the personal
 * file shows or hides the add button by comparing its doctor id with the logged-in doctor's id.
 * The add button forwards the patient's id, name and avatar to the creation route.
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
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserEducationPersonalAdapter;
import com.dalriza.user.bean.RecordPersonalFileBean;
import com.dalriza.user.bean.UserEducationPrescriptionBean;
import com.dalriza.user.databinding.UserActivityEducationPrescriptionBinding;
import com.dalriza.user.mvvmview.IUserEducationPrescriptionView;
import com.dalriza.user.mvvmviewmodel.UserEducationPrescriptionViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/user/educationPrescriptionsPersonal")
public class UserEducationPrescriptionsPersonal extends MvvmBaseActivity<UserActivityEducationPrescriptionBinding, UserEducationPrescriptionViewModel> implements IUserEducationPrescriptionView, View.OnClickListener {


    private UserEducationPersonalAdapter mAdapter;

    /**
     * These empty defaults hold only until injection, which writes null for any extra the Intent
     * lacks.
     */
    String patientUserId = "";
    String patientUserName = "";
    String patientAvatarUrl = "";


    @Override
    protected void initImmersionBar() {
        // Injection must run before initView, which reads patientUserId, and before onClick, which
        // forwards all three patient fields.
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
        // A null or empty id is not passed on, so the view model keeps whatever patientUserId it
        // already had.
        if (!TextUtils.isEmpty(patientUserId)) {
            viewModel.patientUserId = patientUserId;
        }
        viewModel.initModel();
        viewModel.tryToRefresh();
        // This second request produces the RecordPersonalFileBean handled in onLoadingFinish;
        // until that result arrives, the add button keeps its current visibility.
        viewModel.fetchPersonalFileInfo();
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
        // Stays off until a prescription page reports hasNextPage.
        viewDataBinding.userSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header closes after a fixed 2500 ms rather than when data returns,
                // and the personal file is not fetched again here.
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
        mAdapter = new UserEducationPersonalAdapter();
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
        // The add row shows a title with a right arrow instead of a plus icon.
        viewDataBinding.userBtnAdd.setTitle("添加处方");
        viewDataBinding.userBtnAdd.setShowPlusIcon(false);
        viewDataBinding.userBtnAdd.setShowRightArrow(true);

    }


    @Override
    protected UserEducationPrescriptionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserEducationPrescriptionViewModel.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        viewDataBinding.userRlvSwipe.scrollToPosition(0);
        // autoRefresh goes through the refresh listener, so returning from the creation screen
        // reloads page one of the list.
        viewDataBinding.userSrlSwipe.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_education_prescription;
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        // Prescription pages follow the same rule as the unscoped list: page 1 replaces the rows,
        // a later page such as 2 appends to them, and elements that DataUtil.idNotNull rejects
        // change nothing.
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
        } else if (viewModel instanceof RecordPersonalFileBean) {
            // Example: an empty doctorUserId shows the button, and so does a doctorUserId equal to
            // UserInfoUtil's doctor id; any other id hides it with GONE, which also removes the
            // row from the layout.
            RecordPersonalFileBean bean = (RecordPersonalFileBean) viewModel;
            // only the patient's own doctor (or an unassigned patient) may add prescriptions
            if (TextUtils.isEmpty(bean.getDoctorUserId()) || bean.getDoctorUserId().equals(UserInfoUtil.getInstance().getDoctorId())) {
                viewDataBinding.userBtnAdd.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.userBtnAdd.setVisibility(View.GONE);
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
            // Passes the patient's id, name and avatar plus mode 3 to the creation screen; a field
            // is null when the launching Intent did not carry that extra.
            ARouter.getInstance().build("/user/createEducationPrescriptions")
                    .withString("patientUserId", patientUserId)
                    .withString("patientUserName", patientUserName)
                    .withString("patientAvatarUrl", patientAvatarUrl)
                    .withInt("mode", 3)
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
