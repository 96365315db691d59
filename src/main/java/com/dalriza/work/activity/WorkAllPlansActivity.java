/*
 * Builds the all-plans screen from a toolbar and a pager. The toolbar's back button closes the
 * activity. The ViewPager holds one WorkAllPlansClassifyFragment per entry of the
 * work_all_plans_tabs string array and is linked to a fixed TabLayout. The screen has no view
 * model and loads nothing itself; each page fragment is given only its index.
 */
package com.dalriza.work.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.work.R;
import com.dalriza.work.databinding.WorkActivityAllPlansBinding;
import com.dalriza.work.fragment.WorkAllPlansClassifyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 全部工作计划: one tab for each status, in WorkAllPlansClassifyFragment's order (全部, 已完成, 待随访,
 * 已逾期).
 */
public class WorkAllPlansActivity extends MvvmBaseActivity<WorkActivityAllPlansBinding, IMvvmBaseViewModel> {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Asks for dark status-bar text and dark navigation-bar icons after the base setup.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_all_plans;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        viewDataBinding.workTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.work_all_plans_tabs));
        List<Fragment> fragments = new ArrayList<>();
        // Fragment i pairs with title i, so the array's order must match the status order the
        // fragment derives from its index, and each added title adds a page.
        for (int i = 0; i < tabTitles.size(); i++) {
            fragments.add(WorkAllPlansClassifyFragment.getInstance(i));
        }
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older paging behaviour: off-screen pages within
        // the pager's limit stay resumed and learn of visibility through setUserVisibleHint.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, tabTitles);
        viewDataBinding.workVpAllSchemes.setAdapter(adapter);
        adapter.setData(fragments);
        viewDataBinding.workTabAllSchemes.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page swipes in step.
        viewDataBinding.workTabAllSchemes.setupWithViewPager(viewDataBinding.workVpAllSchemes);
    }

    @Override
    protected void onClickRetryButton() {
    }
}
