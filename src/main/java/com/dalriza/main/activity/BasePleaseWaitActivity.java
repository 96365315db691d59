/*
 * List screen reached through the "/wait/wait" route, built on the base MVVM activity but with no
 * view model: getViewModel returns null and getBindingVariable returns 0. initView wires the
 * toolbar's back button to finish, then attaches a BaseWaitAdapter to the RecyclerView with an
 * empty-state layout. No code here adds items to the adapter, so what appears depends on that
 * adapter alone.
 */
package com.dalriza.main.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.main.R;
import com.dalriza.main.adapter.BaseWaitAdapter;
import com.dalriza.main.databinding.BaseActivityPleaseWaitBinding;

@Route(path = "/wait/wait")
public class BasePleaseWaitActivity extends MvvmBaseActivity<BaseActivityPleaseWaitBinding, IMvvmBaseViewModel> {


    private BaseWaitAdapter mAdapter;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_please_wait;
    }


    @Override
    protected void initView() {
        initToolbar();
        initWidget();
    }


    private void initWidget() {
        mAdapter = new BaseWaitAdapter();
        viewDataBinding.baseRlvWait.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.baseRlvWait.setAdapter(mAdapter);
        // The empty view is inflated with the list as parent but not attached (false), so it gets
        // the RecyclerView's layout params while the adapter decides when to show it.
        mAdapter.setEmptyView(getEmptyView());
    }


    private void initToolbar() {
        // The toolbar is looked up by id in the inflated root rather than through the binding;
        // Class.cast throws ClassCastException if that view is not a TopToolBarLayout.
        TopToolBarLayout mToolbarLayout = TopToolBarLayout.class.cast(
                viewDataBinding.getRoot().findViewById(R.id.toolbar));
        mToolbarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                BasePleaseWaitActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }


    private View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.base_empty_wait, viewDataBinding.baseRlvWait, false);
    }


    @Override
    protected int getBindingVariable() {
        // Paired with the null view model below; this screen binds no view-model variable.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }


    @Override
    public void showLoading() {
        // Loading uses the base class's dialog, while failures below appear as a toast with the
        // message.
        startDialogLoading();
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }
}
