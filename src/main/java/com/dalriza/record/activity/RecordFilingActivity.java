/*
 * Runs a three-step archive form in a ViewPager and submits it as a new archive, an edited archive
 * or a re-signing, depending on archiveMode. ARouter fills archiveMode, patientUserId and
 * archivesMongo in initImmersionBar, and initToolbar reads them for the title and the parsed
 * archive. createOrModifyArchive merges the parameters from all three step fragments and sends
 * them through the view model. onLoadingFinish handles the result by opening the personal file
 * screen and closing this one. Three MMKV keys are reset to empty when the screen is created;
 * onDestroy resets pastHistory and ArchivesFamily again.
 */
package com.dalriza.record.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordBuildSimpleResultBean;
import com.dalriza.record.bean.RecordModifySimpleResultBean;
import com.dalriza.record.databinding.RecordActivitySetupArchiveBinding;
import com.dalriza.record.fragment.RecodeSetupArchiveOneFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveThreeFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveTwoFragment;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;
import com.dalriza.record.mvvmviewmodel.RecordBuildSimpleArchiveViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/archive/filling")
public class RecordFilingActivity extends MvvmBaseActivity<RecordActivitySetupArchiveBinding, RecordBuildSimpleArchiveViewModel> implements IRecordBuildSimpleArchiveView {

    public int archiveMode = 0; //0 新建档案  1 修改档案 2重新签约
    String patientUserId;
    /**
     * Archive JSON from the caller, parsed into mArchivesMango by initToolbar when non-empty.
     */
    public String archivesMongo;

    private List<Fragment> mFragments;
    private FragmentPageAdapter mFragmentAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Injection must come before initToolbar reads archiveMode and archivesMongo.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.initModel();
        // Resets these stored values to empty strings each time the screen is created.
        MmkvHelper.getInstance().getMmkv().encode("pastHistory", "");
        MmkvHelper.getInstance().getMmkv().encode("ArchivesFamily", "");
        MmkvHelper.getInstance().getMmkv().encode("filing_past_history", "");
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected RecordBuildSimpleArchiveViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordBuildSimpleArchiveViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_setup_archive;
    }

    @Override
    protected void initView() {
        initToolbar();
        initData();
        initWidget();
    }

    private void initViewPager() {
        // Uses BEHAVIOR_SET_USER_VISIBLE_HINT, so the fragments are told through
        // setUserVisibleHint when their page becomes visible.
        mFragmentAdapter = new FragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewDataBinding.recordVpContainer.setAdapter(mFragmentAdapter);
        // All three steps stay built, so what was entered on each is kept while going back and forth.
        viewDataBinding.recordVpContainer.setOffscreenPageLimit(2);
        mFragmentAdapter.setData(mFragments);
        viewDataBinding.recordVpContainer.setCurrentItem(0);
    }

    /**
     * Kept as fields so createOrModifyArchive can collect each step's parameters.
     */
    private RecodeSetupArchiveOneFragment archiveOneFragment;
    private RecodeSetupArchiveTwoFragment archiveTwoFragment;
    private RecodeSetupArchiveThreeFragment archiveThreeFragment;

    private void initData() {
        mFragments = new ArrayList<>();
        // Each step is created with its page index, 0 to 2.
        archiveOneFragment = RecodeSetupArchiveOneFragment.getInstance(0);
        archiveTwoFragment = RecodeSetupArchiveTwoFragment.getInstance(1);
        archiveThreeFragment = RecodeSetupArchiveThreeFragment.getInstance(2);
        // After recreation the pager reuses the fragments restored by the fragment manager, so
        // those are the ones referenced here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecodeSetupArchiveOneFragment) {
                archiveOneFragment = (RecodeSetupArchiveOneFragment) fragment;
            } else if (fragment instanceof RecodeSetupArchiveTwoFragment) {
                archiveTwoFragment = (RecodeSetupArchiveTwoFragment) fragment;
            } else if (fragment instanceof RecodeSetupArchiveThreeFragment) {
                archiveThreeFragment = (RecodeSetupArchiveThreeFragment) fragment;
            }
        }
        // The list order sets the page order, and so the index that switchViewPager takes.
        mFragments.add(archiveOneFragment);
        mFragments.add(archiveTwoFragment);
        mFragments.add(archiveThreeFragment);
    }


    private void initWidget() {
        initViewPager();
    }

    private void initToolbar() {
        TopToolBarLayout toolBarLayout = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        toolBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                hideSoftKeyboard(RecordFilingActivity.this);
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });

        // A mode outside 0 to 2 sets no title here.
        if (archiveMode == 0) {
            viewDataBinding.toolbar.setTitle("签约建档");
        } else if (archiveMode == 1) {
            viewDataBinding.toolbar.setTitle("修改档案");
        } else if (archiveMode == 2) {
            viewDataBinding.toolbar.setTitle("重新签约");

        }

        // For a null or empty string no parsing happens and mArchivesMango stays null.
        if (!TextUtils.isEmpty(archivesMongo)) {
            mArchivesMango = JsonUtils.deserialize(archivesMongo, ArchivesMongoDTO.class);
        }
    }

    public ArchivesMongoDTO mArchivesMango;

    public void switchViewPager(int position) {
        viewDataBinding.recordVpContainer.setCurrentItem(position);
    }

    /**
     * Later steps overwrite earlier ones on duplicate keys, and patientUserId is put last so it
     * wins over any fragment value. Modes 1 and 2 both go through modifySimpleArchive; any other
     * mode sends nothing.
     */
    public void createOrModifyArchive() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.putAll(archiveOneFragment.fetchValidParams());
        params.putAll(archiveTwoFragment.fetchValidParams());
        params.putAll(archiveThreeFragment.fetchValidParams());
        params.put("patientUserId", patientUserId);

        if (archiveMode == 0) { //创建
            viewModel.createSimpleArchive(params);
        } else if (archiveMode == 1) { //修改
            viewModel.modifySimpleArchive(params);
        } else if (archiveMode == 2) { //重新签约
            viewModel.modifySimpleArchive(params);
        }
    }


    @Override
    protected void onClickRetryButton() {

    }


    @Override
    public void showLoading() {
        startDialogLoading();
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // A create result navigates with the user id returned by the server. A modify result uses
        // the injected patientUserId and skips navigation when it is empty, but the screen
        // finishes in both cases.
        if (model instanceof RecordBuildSimpleResultBean) {
            ToastUtil.showToast("签约成功");
            ARouter.getInstance().build("/archive/personalFile")
                    .withString("patientUserId", ((RecordBuildSimpleResultBean) model).getUserId())
                    .withString("getPatientUserName", "")
                    .navigation();
            finish();
        } else if (model instanceof RecordModifySimpleResultBean) {
            if (archiveMode == 1) {
                ToastUtil.showToast("修改成功");
            } else if (archiveMode == 2) {
                ToastUtil.showToast("签约成功");
            }
            if (!TextUtils.isEmpty(patientUserId)) {
                ARouter.getInstance().build("/archive/personalFile")
                        .withString("patientUserId", patientUserId)
                        .withString("getPatientUserName", "")
                        .navigation();
            }
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the two stored values again on exit; filing_past_history is not reset here.
        MmkvHelper.getInstance().getMmkv().encode("pastHistory", "");
        MmkvHelper.getInstance().getMmkv().encode("ArchivesFamily", "");
    }
}
