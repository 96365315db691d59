/*
 * Shows a fixed five-row "about" list whose tap position picks an action: opening
 * UserRecommendActivity, showing a call dialog, opening two web pages through ARouter, or
 * confirming a log upload. initView builds the top bar, the list and the call dialog, then calls
 * viewModel.initModel(). The list rows come from initData, and the click listener depends on their
 * order. A log upload is confirmed in a CommonSetupWidget dialog. Only when Local.log exists in
 * the app's external cache directory is the file handed to viewModel.fetchOssParams.
 */
package com.dalriza.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.dialog.CallDialogUtil;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.IntentUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserAboutItemBean;
import com.dalriza.user.databinding.UserActivityAboutUsBinding;
import com.dalriza.user.mvvmview.IAboutUsView;
import com.dalriza.user.mvvmviewmodel.AboutUsViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends MvvmBaseActivity<UserActivityAboutUsBinding, AboutUsViewModel> implements IAboutUsView {

    /**
     * Row adapter. It is created and filled in initWidget, and its click listener maps row
     * positions to actions.
     */
    private AboutAdapter mAdapter;

    private CallDialogUtil mCallDialogUtil;

    /**
     * Phone numbers offered by the call dialog. Index 0 is both the dialog's only entry and the
     * number dialed when that entry is picked.
     */
    private final List<String> mCallDatas = new ArrayList<>();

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
        // initWidget registers a listener that calls mCallDialogUtil.show(), and initDialog runs
        // later in this same call. The dialog therefore exists before any row can be tapped.
        initTopBar();
        initWidget();
        initDialog();
        viewModel.initModel();
    }

    private void initDialog() {
        mCallDialogUtil = new CallDialogUtil(this, true, true);
        mCallDatas.add("000-00000000");
        // Hands the number list to the dialog as its entries. The list is filled before this call.
        mCallDialogUtil.syncMehtodList(mCallDatas);
        mCallDialogUtil.setListener(new CallDialogUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int position) {
                // The dialog is dismissed for every selection, but only entry 0 leads to a dial.
                mCallDialogUtil.dismiss();
                if (position == 0) {
                    IntentUtil.callPhoneMethod(AboutUsActivity.this, mCallDatas.get(0));
                }
            }
        });
    }

    private void initWidget() {
        mAdapter = new AboutAdapter();
        viewDataBinding.userActivityRlvAbout.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userActivityRlvAbout.setAdapter(mAdapter);
        // The order of the list returned by initData fixes the positions checked in the click
        // listener below.
        mAdapter.setNewData(initData());
        //获取版本号
        viewDataBinding.tvCurrentVersion.setText("版本：" + AppUtils.getVersionName(this));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow initData: 0 about, 1 customer service, 2 user agreement, 3
                // privacy policy, 4 log upload. Reordering or inserting rows in initData shifts
                // these actions.
                if (position == 0) {
                    //关于我们
                    startActivity(new Intent(AboutUsActivity.this, UserRecommendActivity.class));
                } else if (position == 1) {
                    //联系客服
                    mCallDialogUtil.show();
                } else if (position == 2) {
                    //用户协议
                    //跳转到网页进行页面展示
                    ARouter.getInstance().build("/web/Web")
                            .withString("title", "")
                            .withString("url", "https://privacy.example/user.html")
                            .navigation();
                } else if (position == 3) {
                    //隐私政策
                    //跳转到网页进行页面展示
                    ARouter.getInstance().build("/web/Web")
                            .withString("title", "")
                            .withString("url", "https://privacy.example/index.html")
                            .navigation();
                } else if (position == 4) {
                    //上传日志文件
                    showUploadHit();
                }
            }
        });
    }

    private void showUploadHit() {
        CommonSetupWidget warnDialog = new CommonSetupWidget(this, false, false);
        warnDialog.setTitle("提示");
        warnDialog.setContent("确定提交日志文件?");
        warnDialog.setCancelText("取消");
        warnDialog.setConfirmText("确定");
        warnDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                warnDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                // On Android, getExternalCacheDir() returns null when shared storage is
                // unavailable. In that case f stays null and the "missing file" toast is shown.
                File externalCacheDir = BaseApplication.getInstance().getExternalCacheDir();
                // The path is the cache directory plus "/Local.log". For example, a cache dir of
                // /x/cache gives /x/cache/Local.log.
                File f = externalCacheDir == null ? null : new File(externalCacheDir.getAbsolutePath() + "/Local.log");
                if (f != null && f.exists()) {
                    viewModel.fetchOssParams(f);
                } else {
                    ToastUtil.showToast("好络维日志文件不存在");
                }
                // The dialog is dismissed after either branch, so a missing file still closes it.
                warnDialog.dismiss();
            }
        });
        warnDialog.show();
    }


    /**
     * topbar设置
     */
    private void initTopBar() {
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

    /**
     * Builds the five rows in the order the click listener expects. Only the customer-service row
     * has a hint, and it shows the same number stored in mCallDatas.
     */
    private List<UserAboutItemBean> initData() {
        List<UserAboutItemBean> datas = new ArrayList<>();
        UserAboutItemBean itemBean1 = new UserAboutItemBean();
        itemBean1.setItemTitle("关于我们");
        itemBean1.setItemTitleHint("");
        UserAboutItemBean itemBean2 = new UserAboutItemBean();
        itemBean2.setItemTitle("联系客服");
        itemBean2.setItemTitleHint("000-00000000");
        UserAboutItemBean itemBean3 = new UserAboutItemBean();
        itemBean3.setItemTitle("用户协议");
        itemBean3.setItemTitleHint("");
        UserAboutItemBean itemBean4 = new UserAboutItemBean();
        itemBean4.setItemTitle("隐私政策");
        itemBean4.setItemTitleHint("");
        UserAboutItemBean itemBean5 = new UserAboutItemBean();
        itemBean5.setItemTitle("开发者日志");
        itemBean5.setItemTitleHint("");
        datas.add(itemBean1);
        datas.add(itemBean2);
        datas.add(itemBean3);
        datas.add(itemBean4);
        datas.add(itemBean5);
        return datas;
    }

    @Override
    protected AboutUsViewModel getViewModel() {
        return ViewModelProviders.of(this).get(AboutUsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about_us;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onLoadMoreFailure(String reason) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }


    @Override
    protected void onClickRetryButton() {

    }

    /**
     * Binds each UserAboutItemBean to the user_item_about layout, writing its title and hint into
     * the two text views.
     */
    public class AboutAdapter extends BaseQuickAdapter<UserAboutItemBean, BaseViewHolder> {

        public AboutAdapter() {
            super(R.layout.user_item_about);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserAboutItemBean item) {
            // instanceof is false only for a null item, so a null row is left unbound instead of
            // throwing.
            if (item instanceof UserAboutItemBean) {
                helper.setText(R.id.user_about_title, item.getItemTitle());
                helper.setText(R.id.user_about_hint, item.getItemTitleHint());
            }
        }
    }
}
