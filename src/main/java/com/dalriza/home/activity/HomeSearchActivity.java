/*
 * Search screen with no view model. The back icon hides the soft keyboard and closes the screen,
 * and the cancel text closes it directly. Loading and failure messages are shown through the base
 * class dialog and a toast.
 */
package com.dalriza.home.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.home.R;
import com.dalriza.home.databinding.HomeActivitySearchBinding;

@Route(path = "/home/Search")
public class HomeSearchActivity extends MvvmBaseActivity<HomeActivitySearchBinding, MvmBaseViewModel> {
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)//虚拟导航键图标深色
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    protected void initView() {
        initWidget();
    }

    /**
     * 点击重试事件子类按需实现
     */
    @Override
    protected void onClickRetryButton() {

    }

    private void initWidget() {
        viewDataBinding.homeIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before closing, because the search field may still have
                // focus.
                hideSoftKeyboard(HomeSearchActivity.this);
                finish();
            }
        });

        viewDataBinding.homeTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the back icon, cancel closes without hiding the keyboard.
                finish();
            }
        });

    }


    @Override
    public void showLoading() {
        startDialogLoading();
    }


    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }


    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MvmBaseViewModel getViewModel() {
        // No view model backs this screen, so nothing here reaches viewModel.
        return null;
    }
}
