/*
 * Hosts three record tabs, for ECG, blood pressure and blood glucose, in a ViewPager linked to a
 * TabLayout. initView creates the page adapter from the three titles, creates one fragment per
 * title in the same order, connects the tabs to the pager and hands the fragments to the adapter.
 * A page-change listener keeps the selected index in mCurrentPosition. The loading, load-more and
 * retry callbacks have empty bodies.
 */
package com.dalriza.record.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.databinding.RecordActivityDataManagerEntranceBinding;
import com.dalriza.record.fragment.RecodeMonitorBloodGlucoseFragment;
import com.dalriza.record.fragment.RecodeMonitorBloodPressureFragment;
import com.dalriza.record.fragment.RecodeMonitorEcgFragment;
import com.dalriza.record.mvvmview.IRecordEcgDataManagerEntranceView;
import com.dalriza.record.mvvmviewmodel.RecordEcgDataManagerEntranceViewModel;
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = "/archive/dataManager")
public class RecordDataManagerEntranceActivity extends MvvmBaseActivity<RecordActivityDataManagerEntranceBinding, RecordEcgDataManagerEntranceViewModel>
        implements IRecordEcgDataManagerEntranceView {

    private FragmentPageAdapter mFragmentAdapter;
    /**
     * The adapter receives titles and fragments separately, so this order has to match the order
     * in which fragments are added to mFragments.
     */
    private final String[] titles = new String[]{"心电", "血压", "血糖"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Read only once during setup, while it is still 0, so the pager opens on the ECG tab. After
     * that it is written only by the page listener.
     */
    private int mCurrentPosition = 0;

    @Override
    protected RecordEcgDataManagerEntranceViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordEcgDataManagerEntranceViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_data_manager_entrance;
    }

    @Override
    protected void initView() {
        initWidget();
    }


    private void initWidget() {
        viewDataBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report visibility to its fragments
        // through setUserVisibleHint calls.
        mFragmentAdapter = new FragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, Arrays.asList(titles));
        mFragments.add(RecodeMonitorEcgFragment.getInstance(RecodeMonitorEcgFragment.MonitorType.ECG));
        mFragments.add(RecodeMonitorBloodPressureFragment.getInstance(RecodeMonitorBloodPressureFragment.MonitorType.BLOOD_PRESSURE));
        mFragments.add(RecodeMonitorBloodGlucoseFragment.getInstance(RecodeMonitorBloodGlucoseFragment.MonitorType.BLOOD_SUGAR));

        // When TabLayout is set up with a ViewPager, it rebuilds its tabs from the pager adapter's
        // page titles once the adapter is attached.
        for (String title : titles) {
            TabLayout.Tab tab = viewDataBinding.tlTopTab.newTab().setText(title);
            viewDataBinding.tlTopTab.addTab(tab);
        }

        viewDataBinding.tlTopTab.setupWithViewPager(viewDataBinding.vpMonitor);
        viewDataBinding.vpMonitor.setAdapter(mFragmentAdapter);
        // Keeps one page on each side of the current page alive. With three tabs, selecting the
        // middle tab keeps all three fragments alive.
        viewDataBinding.vpMonitor.setOffscreenPageLimit(1);  //设置缓存
        viewDataBinding.vpMonitor.setCurrentItem(mCurrentPosition);
        // The fragment list is handed over after the adapter has been set on the pager.
        mFragmentAdapter.setData(mFragments);

        // Records the index of every page selection, whether it comes from a swipe or a tab tap.
        viewDataBinding.vpMonitor.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }
        });
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    protected void onClickRetryButton() {

    }

}
