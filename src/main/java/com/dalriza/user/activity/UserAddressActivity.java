/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets the user delete an
 * address, mark it as default, open it for editing, or go to the add screen. The view model is
 * shared state: the activity writes addressId and mCurrentPage into it before calling its delete,
 * set-default or fetch methods, and results come back through onLoadingFinish. A UserAddressBean
 * result fills the list, replacing it on page 1 and appending otherwise, while an ApiResult from a
 * change triggers a fresh fetch. The list is also fetched again on onRestart, so edits made on the
 * add/edit screen show up when the user returns.
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.ARouterSkipUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserAddreesAdapter;
import com.dalriza.user.bean.UserAddressBean;
import com.dalriza.user.databinding.UserActivityAddressBookBinding;
import com.dalriza.user.mvvmview.IUserAddressView;
import com.dalriza.user.mvvmviewmodel.UserAddressViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.ApiResult;

/**
 * Registered with ARouter under this path, so other screens open it by route string rather than by
 * class.
 */
@Route(path = "/user/addressBook")
public class UserAddressActivity extends MvvmBaseActivity<UserActivityAddressBookBinding, UserAddressViewModel> implements
        IUserAddressView, View.OnClickListener {

    private UserAddreesAdapter mAdapter;
    /**
     * Built once in initDialog and reused for every delete; the address it acts on is whatever id
     * was last stored in viewModel.addressId.
     */
    private CommonSetupWidget dialogUtil;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }



    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserAddressViewModel getViewModel() {
        // The view model is scoped to this activity, so the add/edit screen gets its own separate
        // UserAddressViewModel instance.
        return ViewModelProviders.of(this).get(UserAddressViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_address_book;
    }

    @Override
    protected void initView() {
        // Widgets are set up before setLoadSir, so the refresh layout it wraps already has its
        // header, footer and listeners.
        initTopBar();
        initWidget();
        initDialog();
        // Registers the refresh layout as the area for loading and empty states, using the
        // empty-address image and the text "暂无收货地址" when there is nothing to show.
        setLoadSir(viewDataBinding.userRelativeSrlSwipe, R.mipmap.base_empty_address, "暂无收货地址");
        showLoading();
        // The model is initialised before the first fetch; the loading view shown just above stays
        // up until the result arrives.
        viewModel.initModel();
        viewModel.fetchAddressBook();
    }

    private void initWidget(){
        initRecyclerView();
        initSmartLayout();
        viewDataBinding.userAddressBtnAdd.setOnClickListener(this);
    }

    private void initDialog(){
        dialogUtil = new CommonSetupWidget(this, true, true);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("确定要删除该地址吗？");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("确定");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {

            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
                // Deletes the address whose id the delete icon stored in viewModel.addressId; the
                // dialog callback has no position of its own.
                viewModel.delectAddressItem();
            }
        });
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

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        mAdapter = new UserAddreesAdapter();
        viewDataBinding.userRelativeRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRelativeRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRelativeRlvSwipe.addItemDecoration(new CustomHomeItemDecoration(this, false));

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A single listener serves all three child views of a row, chosen by view id.
                if (view.getId() == R.id.user_address_iv_delete){//删除
                    // The id is stored before the dialog opens, because confirmation happens later
                    // with no row position available.
                    viewModel.addressId = ((UserAddressBean.Element) adapter.getData().get(position)).getId();
                    if (dialogUtil != null){
                        dialogUtil.show();
                    }
                } else if (view.getId() == R.id.user_address_tv_edit){//编辑
                    // The whole element is sent as JSON in the "addressItem" extra; the add
                    // screen's injector copies it into its addressItem field, and a non-null value
                    // there switches that screen into edit mode.
                    ARouter.getInstance().build("/user/addressAdd")
                            .withString("addressItem", JsonUtils.serialize(adapter.getData().get(position))).navigation();

                } else if (view.getId() == R.id.user_address_iv_default){//默认
                    if (viewModel != null){
                        // Setting the default needs no confirmation; the ApiResult that comes back
                        // makes onLoadingFinish fetch the list again.
                        viewModel.addressId = ((UserAddressBean.Element) adapter.getData().get(position)).getId();
                        viewModel.editDefaultAddressItem();
                    }
                }
            }
        });

    }


    /**
     * 初始化SmartRefresh
     */
    private void initSmartLayout(){
        viewDataBinding.userRelativeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userRelativeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userRelativeSrlSwipe.setHeaderHeight(60);
        viewDataBinding.userRelativeSrlSwipe.setFooterHeight(50);
        // Load-more is off, so the pull-down gesture is the only way the user starts a fetch from
        // the list.
        viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(false);

        viewDataBinding.userRelativeSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onLoadingFinish replace the adapter data instead of
                // appending to it.
                viewModel.mCurrentPage = 1;
                // Closes the refresh indicator after 2.5 s at the latest; a successful result
                // closes it sooner through finishRefresh() in onLoadingFinish.
                viewDataBinding.userRelativeSrlSwipe.finishRefresh(2500);
                viewModel.fetchAddressBook();
            }
        });

        viewDataBinding.userRelativeSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page above 1 makes onLoadingFinish append the result to the current rows.
                viewModel.mCurrentPage++;
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore(2500);
                viewModel.fetchAddressBook();
            }
        });
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (viewModel != null){
            // The fetch reuses the current mCurrentPage, so its result replaces the list only when
            // that value is 1.
            viewModel.fetchAddressBook();
        }
    }

    /**
     * Branches on the result's runtime type: a UserAddressBean carries list data, and an ApiResult
     * means a delete, set-default or edit finished and the list should be fetched again.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel result) {
        //获取列表数据
        if (result instanceof UserAddressBean){
            //下拉刷新
            if (viewModel.mCurrentPage == 1){
                // The indicator is closed here on success, ahead of the 2.5 s fallback set in
                // onRefresh.
                viewDataBinding.userRelativeSrlSwipe.finishRefresh();
                mAdapter.setNewData(((UserAddressBean) result).getElements());
            } else {
                //上拉加载
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore();
                // Appends to the rows already shown; pages are not deduplicated.
                mAdapter.addData(((UserAddressBean) result).getElements());
            }
        } else if (result instanceof ApiResult){
            //编辑/删除/设置默认 刷新列表
            viewModel.fetchAddressBook();
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null){
            viewModel.detachUi();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_address_btn_add){
            // Only the scheme type is passed here; the edit action instead builds the route itself
            // and adds the serialized address.
            ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.ADDRESS_ADD);
        }
    }
}
