/*
 * Shows an about screen with a two-row list: tapping the first row opens UserRecommendActivity,
 * and tapping the second opens a call dialog for a single phone number. initView wires the toolbar
 * back button, fills the list adapter from initData and builds the dialog. The row click handler
 * relies on that dialog existing, which holds because initView runs all three setups together. No
 * view model is used, so getViewModel returns null and the binding variable is 0.
 */
package com.dalriza.user.activity.login;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.dialog.CallDialogUtil;
import com.dalriza.base.utils.IntentUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserAboutItemBean;
import com.dalriza.user.databinding.UserActivityAboutUsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:    关于我们
 */
public class AboutUsActivity extends MvvmBaseActivity<UserActivityAboutUsBinding, IMvvmBaseViewModel> {

    private AboutAdapter mAdapter;
    private CallDialogUtil mCallDialogUtil;
    /**
     * Phone numbers offered by the call dialog; index 0 is the number dialed when the dialog
     * reports position 0.
     */
    private List<String> mCallDatas = new ArrayList<>();

    @Override
    protected int getBindingVariable() { return 0; }

    @Override
    protected int getLayoutId() { return R.layout.user_activity_about_us; }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
        initWidget();
        initDialog();
    }

    private void initDialog() {
        mCallDialogUtil = new CallDialogUtil(this, true, true);
        mCallDatas.add("0000-00000000");
        mCallDialogUtil.syncMehtodList(mCallDatas);
        mCallDialogUtil.setListener(new CallDialogUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int postion) {
                // The dialog closes on every selection; only position 0 dials, using the first
                // stored number, so any other position just dismisses it.
                mCallDialogUtil.dismiss();
                if (postion == 0) {
                    IntentUtil.callPhoneMethod(AboutUsActivity.this, mCallDatas.get(0));
                }
            }
        });
    }

    private void initWidget() {
        mAdapter = new AboutAdapter();
        viewDataBinding.userActivityRlvAbout.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userActivityRlvAbout.setAdapter(mAdapter);
        // setNewData fills the adapter with the two rows before the click listener is attached.
        mAdapter.setNewData(initData());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order in which initData adds items: 0 is the about entry
                // and 1 the customer service entry; any other position is ignored.
                if (position == 0) {
                    //关于我们
                    startActivity(new Intent(AboutUsActivity.this, UserRecommendActivity.class));

                }else if (position == 1) {
                    //联系客服
                    mCallDialogUtil.show();
                }
            }
        });
    }

    private void initTopBar() {
        viewDataBinding.followupTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // The back arrow closes the screen; the right icon does nothing.
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private List<UserAboutItemBean> initData() {
        List<UserAboutItemBean> items = new ArrayList<>();
        UserAboutItemBean itemOne = new UserAboutItemBean();
        // The titles read "about us" and "contact customer service"; the second row's hint shows
        // the same number string that is placed in mCallDatas.
        itemOne.setItemTitle("关于我们");
        itemOne.setItemTitleHint("");

        UserAboutItemBean itemTwo = new UserAboutItemBean();
        itemTwo.setItemTitle("联系客服");
        itemTwo.setItemTitleHint("0000-00000000");

        items.add(itemOne);
        items.add(itemTwo);

        return items;
    }

    /**
     * Renders each UserAboutItemBean into user_item_about by setting its title and hint text
     * views.
     */
    public class AboutAdapter extends BaseQuickAdapter<UserAboutItemBean, BaseViewHolder> {

        public AboutAdapter() {
            super(R.layout.user_item_about);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserAboutItemBean item) {
            if (!(item instanceof UserAboutItemBean)) {
                return;
            }
            helper.setText(R.id.user_about_title, item.getItemTitle());
            helper.setText(R.id.user_about_hint, item.getItemTitleHint());
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
