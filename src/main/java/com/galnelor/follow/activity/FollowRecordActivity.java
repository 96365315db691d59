/*
 * Hosts the follow-up record tabs, a TabLayout bound to a ViewPager whose pages are
 * FollowUpClassifyFragment instances, one per tab type from FollowTabType. initToolBar must run
 * before initViewPager, because it fills tabTitles and mFragments, which the pager adapter is
 * built from. A page-change listener keeps mCurrentPosition in step with the visible page, and
 * onRestart uses it to ask that page's fragment to refresh. The layout's add button reaches
 * EventClickListener, which routes to the add-follow-up screen.
 */
package com.galnelor.follow.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.databinding.FollowRecordMainBinding;
import com.galnelor.follow.fragment.FollowUpClassifyFragment;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.type.FollowTabType;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访记录的主页面界面
 */
@Route(path = "/follow/followRecord")
public class FollowRecordActivity extends MvvmBaseActivity<FollowRecordMainBinding, IMvvmBaseViewModel> {
    /**
     * Index of the last selected page; it starts at 0 and changes only in onPageSelected.
     */
    private int mCurrentPosition = 0;
    private List<String> tabTitles;
    private List<String> tabEnTypes;
    private final List<Fragment> mFragments = new ArrayList<>();
    private FragmentPageAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getBindingVariable() {
        // Besides returning 0, this method gives the layout its click handler object, so the add
        // button's binding depends on this method being called.
        viewDataBinding.setClickEventListener(new EventClickListener());
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_record_main;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        initToolBar();
        initViewPager();
    }

    private void initViewPager() {
        viewDataBinding.followupVpAllSchemes.setCurrentItem(mCurrentPosition);
        // Titles go to the adapter constructor and fragments are set afterwards, both in tab
        // order, so title i and fragment i describe the same tab. BEHAVIOR_SET_USER_VISIBLE_HINT
        // keeps the older pager behaviour of reporting visibility through setUserVisibleHint.
        mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, tabTitles);
        viewDataBinding.followupVpAllSchemes.setAdapter(mAdapter);
        mAdapter.setData(mFragments);
        viewDataBinding.followupVpAllSchemes.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initToolBar() {
        tabTitles = FollowTabType.getTransferCNList();
        tabEnTypes = FollowTabType.getTransferENList();
        viewDataBinding.followupTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View ivRightAction) {

            }
        });
        // tabTitles and tabEnTypes are read by the same index, so they must match in order.
        // tabEnTypes must be at least as long, or get(i) throws. After recreation the pager reuses
        // the fragment the fragment manager restored for tab i.
        for (int i = 0; i < tabTitles.size(); i++) {
            viewDataBinding.followupTabAllSchemes.addTab(viewDataBinding.followupTabAllSchemes.newTab()
                    .setText(tabTitles.get(i)));
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.followup_vp_allSchemes + ":" + i);
            mFragments.add(restored != null ? restored : FollowUpClassifyFragment.getInstance(tabEnTypes.get(i)));
        }
        viewDataBinding.followupTabAllSchemes.setTabGravity(TabLayout.GRAVITY_FILL);
        viewDataBinding.followupTabAllSchemes.setTabMode(TabLayout.MODE_FIXED);
        // Once linked, the TabLayout refills its tabs from the pager adapter's page titles
        // whenever that adapter is set or changed, so the adapter's titles decide the final
        // labels.
        viewDataBinding.followupTabAllSchemes.setupWithViewPager(viewDataBinding.followupVpAllSchemes);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the page being shown on return is refreshed: after leaving from tab 2, only
        // mFragments.get(2) is cast to FollowUpClassifyFragment and told to refresh.
        if (mFragments.get(mCurrentPosition) != null){
            ((FollowUpClassifyFragment) mFragments.get(mCurrentPosition)).tryRefresh();
        }
    }

    @Override
    protected void onClickRetryButton() {

    }

    public class EventClickListener {

        /**
         * Called from the layout; opens the add-follow-up route with followMode 0 and no patient
         * data, while the patient screen sends mode 2 with patient fields.
         */
        public void addFollowUp(View v) {
            ARouter.getInstance()
                    .build("/follow/addFollow")
                    .withInt("followMode",0)
                    .navigation();
        }
    }
}
