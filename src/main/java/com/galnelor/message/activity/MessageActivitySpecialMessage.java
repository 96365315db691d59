package com.galnelor.message.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.message.R;
import com.galnelor.message.adapter.MessageLeaveBoardAdapter;
import com.galnelor.message.bean.MessageSpeciMegBean;
import com.galnelor.message.databinding.MessageActivitySpecialMessageBinding;
import com.galnelor.message.databinding.MessageItemSpecialHeadViewBinding;
import com.galnelor.message.mvvmview.ISpecialMsgView;
import com.galnelor.message.mvvmviewmodel.SpecialViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言板
 */
@Route(path = "/message/Message")
public class MessageActivitySpecialMessage extends MvvmBaseActivity<MessageActivitySpecialMessageBinding, SpecialViewModel>
        implements ISpecialMsgView {

    private MessageLeaveBoardAdapter mAdapter;
    /**
     * Kept so inflateHeadView can update the header after data arrives. It is inflated in
     * initRecyclerView, before initModel starts loading.
     */
    private MessageItemSpecialHeadViewBinding mHeaderViewBinding;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected SpecialViewModel getViewModel() {
        return ViewModelProviders.of(this).get(SpecialViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_special_message;
    }

    @Override
    protected void initView() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View v) {
            }
        });
        initRecyclerView();
        initSmartLayout();
        //设置缺省页
        setLoadSir(viewDataBinding.messageSpecialMessageSrlSwiper
                , R.mipmap.base_ic_empty_message, "暂时还没有留言消息哦~");
        //显示加载中
        showLoading();
        //执行初始化
        viewModel.initModel();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // On return, the list jumps to the top and a refresh starts after a 2500 ms delay.
        viewDataBinding.messageSpecialMessageRlvSwiper.scrollToPosition(0);
        viewDataBinding.messageSpecialMessageSrlSwiper.autoRefresh(2500);
    }

    private android.view.View getHeaderView() {
        mHeaderViewBinding = MessageItemSpecialHeadViewBinding.inflate(LayoutInflater.from(this));
        return mHeaderViewBinding.getRoot();
    }


    private void initSmartLayout() {
        viewDataBinding.messageSpecialMessageSrlSwiper.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.messageSpecialMessageSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(this));
        //设置头部和底部高度
        viewDataBinding.messageSpecialMessageSrlSwiper.setHeaderHeight(60);
        viewDataBinding.messageSpecialMessageSrlSwiper.setFooterHeight(50);
        //先关闭加载更多功能
        viewDataBinding.messageSpecialMessageSrlSwiper.setEnableLoadMore(false);
        //下拉刷新
        viewDataBinding.messageSpecialMessageSrlSwiper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //方法执行完后关闭状态
                viewDataBinding.messageSpecialMessageSrlSwiper.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        //上拉加载更多
        viewDataBinding.messageSpecialMessageSrlSwiper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //方法执行完后关闭状态
                viewDataBinding.messageSpecialMessageSrlSwiper.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new MessageLeaveBoardAdapter();
        viewDataBinding.messageSpecialMessageRlvSwiper.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.messageSpecialMessageRlvSwiper.setAdapter(mAdapter);
        //View的头部
        mAdapter.addHeaderView(getHeaderView());
    }

    @Override
    protected void onClickRetryButton() {
    }

    @Override
    public void onLoadMoreEmpty() {
        // The guard keeps repeated empty pages from stacking several no-more footers.
        if (!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel response) {
        if (response instanceof MessageSpeciMegBean) {
            MessageSpeciMegBean bean = (MessageSpeciMegBean) response;
            // An empty response changes neither the list nor the header, even on page 1.
            if (DataUtil.idNotNull(bean.getElements())){
                if (viewModel.mCurrentPage == 1){
                    //初始化头部内容
                    mAdapter.setNewData(bean.getElements());
                    inflateHeadView(bean);
                } else {
                    mAdapter.addData(bean.getElements());
                }
            }
            //刷新是否需要禁掉加载更多事件
            viewDataBinding.messageSpecialMessageSrlSwiper.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    //显示头部布局
    private void inflateHeadView(MessageSpeciMegBean bean) {
        mHeaderViewBinding.messageItemTvUnReadMsgCount.setText("你有" + bean.getExpand().getExpand() + "条未读消息");
        //设置头像
        List<String> headList = new ArrayList<>();
        if (DataUtil.idNotNull(bean.getElements())) {
            for (MessageSpeciMegBean.MsgElementBean session : bean.getElements()) {
                // At most 5 avatars, taken in list order from entries with unread messages. An
                // entry without an avatar URL adds "default". For example, 7 unread entries with
                // the 2nd missing an avatar give the 1st URL, "default", then the 3rd to 5th URLs.
                if (session.getUnReadCount() <= 0) {
                    continue;
                }
                if (headList.size() >= 5){
                    break;
                }
                //有未读消息
                if (!TextUtils.isEmpty(session.getPatientAvatarUrl())){
                    headList.add(session.getPatientAvatarUrl());
                } else {
                    headList.add("default");
                }

            }
            // With no unread entries, the pile view keeps its previous images.
            if (DataUtil.idNotNull(headList)) {
                mHeaderViewBinding.messageItemPileView.setAvertImages(headList);
            }
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
        ToastUtil.showToast(message);
    }
}
