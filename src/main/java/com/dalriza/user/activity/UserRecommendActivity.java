/*
 * Static screen whose only behaviour is a toolbar back button that closes the activity; it has no
 * route annotation and uses no view model.
 */
package com.dalriza.user.activity;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.user.R;
import com.dalriza.user.databinding.UserActivityRecommendBinding;

public class UserRecommendActivity extends MvvmBaseActivity<UserActivityRecommendBinding,IMvvmBaseViewModel> {

    @Override
    protected void initImmersionBar() {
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
        // Only the back action is handled; tapping the right icon does nothing.
        viewDataBinding.followupTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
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
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_recommend;
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Returns null; this class never reads viewModel and makes no requests.
        return null;
    }

}
