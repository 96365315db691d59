/*
 * Shows one news article. It reads the article id from the launching Intent, asks the view model
 * to load it, and fills the screen when the result arrives through onLoadingFinish. Loading and
 * empty states are handled by the LoadSir wrapper on the swipe layout, and the toolbar's back
 * button closes the screen.
 */
package com.dalriza.home.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.ImageGetterUtils;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeNewsDetailBean;
import com.dalriza.home.databinding.HomeActivityNewsDetailBinding;
import com.dalriza.home.mvvmview.IHomeNewsDetailView;
import com.dalriza.home.mvvmviewmodel.HomeNewsDetailViewModel;

/**
 * description ：资讯详情
 */
public class HomeNewsDetailActvitity extends MvvmBaseActivity<HomeActivityNewsDetailBinding, HomeNewsDetailViewModel>
        implements IHomeNewsDetailView {

    /**
     * Taken from the Intent extra "id"; it is null if the extra is absent and is passed to the
     * view model as is.
     */
    private String mNewsId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected HomeNewsDetailViewModel getViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes while the activity lives.
        return ViewModelProviders.of(this).get(HomeNewsDetailViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_news_detail;
    }


    @Override
    protected void initView() {
        // Order matters here: the id is read before the request uses it, the LoadSir wrapper is
        // set before showLoading, and initModel runs before onLoadNewsDetail.
        initBundleData();
        setLoadSir(viewDataBinding.homeNewsSrlSwipe, R.mipmap.base_empty_person_document, "暂时没有咨询详情");
        showLoading();
        viewModel.initModel();
        viewModel.onLoadNewsDetail(mNewsId);
        initWidget();
    }

    private void initWidget() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initBundleData() {
        Intent intent = this.getIntent();
        mNewsId = intent.getStringExtra("id");
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        // The instanceof check also rejects null. Each field below is set only when it is
        // non-empty, so the layout keeps its existing content for missing values.
        if (null != viewModel && viewModel instanceof HomeNewsDetailBean) {
            HomeNewsDetailBean current = (HomeNewsDetailBean) viewModel;
            if (!TextUtils.isEmpty(current.getCoverUrl())) {
                CommonBindingAdapters.imageHolderUrl(viewDataBinding.homeNewsDetailIvCover,
                        current.getCoverUrl(), R.mipmap.base_small_placeholder, 10);
            }
            if (!TextUtils.isEmpty(current.getTitle())) {
                // The title goes to both the toolbar and the title text below.
                viewDataBinding.toolbar.setTitle(current.getTitle());
            }
            if (!TextUtils.isEmpty(current.getAvatarUrl())) {
                CommonBindingAdapters.imageHolderUrl(viewDataBinding.homeNewsIvAvator,
                        current.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
            }
            if (!TextUtils.isEmpty(current.getAuthor())) {
                viewDataBinding.homeNewsIvOrigin.setText(current.getAuthor());
            }
            if (!TextUtils.isEmpty(current.getPosition())) {
                viewDataBinding.homeNewsIvChannel.setText(current.getPosition());
            }
            if (!TextUtils.isEmpty(current.getTitle())) {
                viewDataBinding.homeNewsTvTitle.setText(current.getTitle());
            }
            if (!TextUtils.isEmpty(current.getPublishTime())) {
                viewDataBinding.homeNewsTvPublishTime.setText(DynamicTimeFormat.MonthAndDayFormat(current.getPublishTime(),
                        "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(current.getContent())) {
                // Lets the TextView scroll its own content.
                viewDataBinding.homeNewsTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                // The HTML body is rendered with an image getter tied to this TextView for img
                // tags, and the null tag handler leaves unknown tags out.
                viewDataBinding.homeNewsTvContent.setText(Html.fromHtml(current.getContent(), new ImageGetterUtils.
                                MyImageGetter(this, viewDataBinding.homeNewsTvContent),
                        null));
            }
        }
    }


    /**
     * Retry does nothing here, so the retry button does not reload a failed request.
     */
    @Override
    protected void onRetryBtnClick() {

    }


}
