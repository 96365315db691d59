/*
 * Shows a patient's inspection records as tabbed pages, one DeviceInspectionClassifyFragment per
 * title in the device_inspect_tabs array, inside a ViewPager linked to a TabLayout. initView runs
 * ARouter injection first, so patientUserId and patientUserDisease are set before tabs are built
 * and the starting page is chosen. initTab must precede initViewPager because the pager adapter
 * uses the tabTitles and mFragments it fills. mCurrentPosition tracks the selected page, triggers
 * a refresh when the page changes and is sent as "type" when opening the create-record screen.
 */
package com.dalriza.device.activity;

import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ARouterSkipUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.databinding.DeviceActivityRecordInspectionBinding;
import com.dalriza.device.dialog.DeviceExplanationUtil;
import com.dalriza.device.fragment.DeviceInspectionClassifyFragment;
import com.dalriza.device.mvvmview.IDeviceInspectionView;
import com.dalriza.device.mvvmviewmodel.DeviceInspectionViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/device/Inspection")
public class DeviceInspectionRecordActivity extends MvvmBaseActivity<DeviceActivityRecordInspectionBinding, DeviceInspectionViewModel>
    implements IDeviceInspectionView, View.OnClickListener {

  /**
   * Injected from the Intent; it is handed to each new fragment and forwarded to the create-record
   * screen, and stays null if the extra is absent.
   */
  String patientUserId;

  /**
   * Chooses the starting tab in initViewPager; null keeps tab 0.
   */
  String patientUserDisease;

  /**
   * Starts at 0 and is overwritten by the disease mapping in initViewPager and by onPageSelected.
   */
  private int mCurrentPosition = 0;
  private DeviceExplanationUtil mExplanationUtil;
  private List<Fragment> mFragments;
  private FragmentPageAdapter mAdapter;
  private String[] tabTitles;

  private String mPactContent;

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .navigationBarDarkIcon(true)
        .init();
  }

  @Override
  protected DeviceInspectionViewModel getViewModel() {
    return ViewModelProviders.of(this).get(DeviceInspectionViewModel.class);
  }

  @Override
  protected int getBindingVariable() {
    return 0;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.device_activity_record_inspection;
  }


  @Override
  protected void initView() {
    // Must come first: initTab passes patientUserId to new fragments and initViewPager reads
    // patientUserDisease.
    ARouter.getInstance().inject(this);
    initToolBar();
    initTab();
    initViewPager();
  }

  /**
   * 初始化分类标签
   */
  private void initTab() {
    tabTitles = getResources().getStringArray(R.array.device_inspect_tabs);
    mFragments = new ArrayList<>();
    // One fragment per tab title, created in the same order, so fragment index i matches tab i.
    // After recreation the pager reuses the fragment the fragment manager restored for tab i.
    for (int i = 0; i < tabTitles.length; i++) {
      viewDataBinding.recodeTbInpection.addTab(viewDataBinding.recodeTbInpection.newTab().setText(tabTitles[i]));
      // Uses the "android:switcher:<container id>:<index>" tag form that FragmentPagerAdapter
      // gives fragments with position-based item ids.
      Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.device_vp_container + ":" + i);
      mFragments.add(restored != null ? restored : DeviceInspectionClassifyFragment.getInstance(i, patientUserId));
    }
    viewDataBinding.recodeTbInpection.setTabGravity(TabLayout.GRAVITY_FILL);
    viewDataBinding.recodeTbInpection.setTabMode(TabLayout.MODE_FIXED);
    // Links tabs to the pager here, although the pager's adapter is only attached later, in
    // initViewPager.
    viewDataBinding.recodeTbInpection.setupWithViewPager(viewDataBinding.deviceVpContainer);
  }


  @Override
  public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {

  }

  /**
   * 初始化TabLayout于Viewpager
   */
  private void initViewPager() {
    // "HIGH_BLOOD" selects index 1, "DIABETES" index 2, any other value index 0.
    if (patientUserDisease != null) {
      if (patientUserDisease.equals("HIGH_BLOOD")) {
        mCurrentPosition = 1;
      } else if (patientUserDisease.equals("DIABETES")) {
        mCurrentPosition = 2;
      } else {
        mCurrentPosition = 0;
      }
    }
    // With this behavior flag, visibility changes reach fragments through setUserVisibleHint, and
    // off-screen fragments are resumed too.
    mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, Arrays.asList(tabTitles));
    viewDataBinding.deviceVpContainer.setAdapter(mAdapter);
    mAdapter.setData(mFragments);
    // Set before the page listener is added, so this initial selection does not trigger the
    // refresh in onPageSelected.
    viewDataBinding.deviceVpContainer.setCurrentItem(mCurrentPosition);
    viewDataBinding.deviceVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Refreshes only on a real page change, e.g. moving from 0 to 2 refreshes fragment 2 and
        // then records 2; reselecting the current page does nothing.
        if (mCurrentPosition != position) {
          ((DeviceInspectionClassifyFragment) mFragments.get(position)).refreshInitData();
        }

        mCurrentPosition = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    mPactContent = "注：应用内所有评估建议仅供用户参考，不作为诊断或治疗依据。相关依据可<font color='#FAAD14'>点击查看</font>";
    // fromHtml renders the font tag so the trailing phrase shows in the given color, while the
    // click listener below covers the whole text view.
    viewDataBinding.deviceTvLookPact.setText(Html.fromHtml(mPactContent));

    viewDataBinding.deviceTvLookPact.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.REFER);
      }
    });
  }

  private void initToolBar() {
    viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
      @Override
      public void clickBack() {
        finish();
      }

      @Override
      public void clickRightIcon(View view) {
        mExplanationUtil.show();
      }
    });
    // Created after the toolbar listener is set; clickRightIcon uses it only on a later tap.
    mExplanationUtil = new DeviceExplanationUtil(this, true, true);
    viewDataBinding.deviceInspectionBtnAddRecode.setOnClickListener(this);
  }


  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.device_inspection_btn_addRecode) {
      // The selected tab index goes out as "type", so the new record's category follows the page
      // being viewed.
      ARouter.getInstance().build("/device/CreateInspection").withString("patientUserId", patientUserId).withInt("type", mCurrentPosition).navigation();
    }
  }

  @Override
  protected void onClickRetryButton() {

  }


  @Override
  public void onLoadMoreEmpty() {

  }

  @Override
  public void onLoadMoreFailure(String errorMessage) {

  }
}
