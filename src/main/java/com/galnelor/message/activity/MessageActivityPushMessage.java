package com.galnelor.message.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.message.R;
import com.galnelor.message.adapter.MessageSpecialAdapter;
import com.galnelor.message.bean.MessagePushMsgBean;
import com.galnelor.message.databinding.MessageActivityPushMessageBinding;
import com.galnelor.message.databinding.MessageItemSpecialHeadViewBinding;
import com.galnelor.message.mvvmview.IPushMsgView;
import com.galnelor.message.mvvmviewmodel.PushMsgViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ARouterSkipUtil;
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

@Route(path = "/systemMessage/Message")
public class MessageActivityPushMessage extends MvvmBaseActivity<MessageActivityPushMessageBinding, PushMsgViewModel> implements IPushMsgView {
    private final List<MessagePushMsgBean.MsgElementBean> mDatas = new ArrayList<>();
    private MessageSpecialAdapter mAdapter;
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
    protected PushMsgViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PushMsgViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_push_message;
    }

    @Override
    protected void initView() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
        initRecyclerView();
        initSmartLayout();
        setLoadSir(viewDataBinding.messagePushSrlMessage, R.mipmap.base_ic_empty_message, "暂时还没有系统通知哦~");
    }


    @Override
    protected void onResumeFragments() {
        showLoading();
        viewModel.initModel();
    }

    @Override
    protected void onClickRetryButton() {

    }

    /**
     * 获取Head view
     */
    private View getHeaderView() {
        mHeaderViewBinding = MessageItemSpecialHeadViewBinding.inflate(LayoutInflater.from(this));
        return mHeaderViewBinding.getRoot();
    }

    private void initSmartLayout() {
        viewDataBinding.messagePushSrlMessage.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.messagePushSrlMessage.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.messagePushSrlMessage.setHeaderHeight(60);
        viewDataBinding.messagePushSrlMessage.setFooterHeight(50);
        viewDataBinding.messagePushSrlMessage.setEnableLoadMore(false);
        viewDataBinding.messagePushSrlMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewDataBinding.messagePushSrlMessage.finishRefresh(2500);
                viewModel.tryToRefresh();
                if (mAdapter.hasFooterLayout()) {
                    mAdapter.removeAllFooterView();
                }
            }
        });
        viewDataBinding.messagePushSrlMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.messagePushSrlMessage.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new MessageSpecialAdapter(mDatas);
        viewDataBinding.messagePushRlvMessage.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.messagePushRlvMessage.setAdapter(mAdapter);
        mAdapter.setNewData(mDatas);
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessagePushMsgBean.MsgElementBean recordItemBean = mAdapter.getData().get(position);
                viewModel.alreadPushMsg(recordItemBean.getId());
                if (recordItemBean.getRemindClassify().equalsIgnoreCase("CHAT")) {
                    if (!TextUtils.isEmpty(recordItemBean.getContent().getScheme())) {
                        ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.CHAT,
                                recordItemBean.getContent().getScheme(), recordItemBean.getId());
                    }
                } else if (recordItemBean.getRemindClassify().equalsIgnoreCase("workplan")) {
                    ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.MAINWORK);

                } else if (recordItemBean.getRemindClassify().equalsIgnoreCase("noteList")) {
                    ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.NOTE);
                } else if (recordItemBean.getRemindClassify().equalsIgnoreCase("followupRecord")) {
                    ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.FOLLOWMAIN);
                } else if (recordItemBean.getRemindClassify().equals("TASK")) {
                    ARouter.getInstance().build("/plan/main").navigation();
                }
            }
        });
    }

    /**
     * 数据填充到head view
     */
    private void inflateHeadView(MessagePushMsgBean data) {
        mHeaderViewBinding.messageItemTvUnReadMsgCount.setText("你有" + data.getExpand().getExpand() + "条未读消息");
        List<String> avertUrls = new ArrayList<>();
        if (DataUtil.idNotNull(data.getElements())) {
            for (MessagePushMsgBean.MsgElementBean dataBean : data.getElements()) {
                if (!TextUtils.isEmpty(dataBean.getFromAvatarUrl())) {
                    avertUrls.add(dataBean.getFromAvatarUrl());
                    if (avertUrls.size() >= 5) {
                        break;
                    }
                }

            }
            mHeaderViewBinding.messageItemPileView.setVisibility(View.GONE);
            mHeaderViewBinding.messageItemPileView.setAvertImages(avertUrls);
        }
    }


    @Override
    public void onLoadingFinish(BaseCustomViewModel data) {
        if (data instanceof MessagePushMsgBean) {
            MessagePushMsgBean result = (MessagePushMsgBean) data;
            if (DataUtil.idNotNull(result.getElements())) {
                if (viewModel.mCurrentPage == 1) {
                    String count = String.valueOf(result.getExpand());
                    mHeaderViewBinding.messageItemTvUnReadMsgCount.setText("你有" + count + "条未读消息");
                    mAdapter.setNewData(result.getElements());
                    inflateHeadView(result);
                } else {

                    mAdapter.addData(result.getElements());
                }
                viewDataBinding.messagePushSrlMessage.setEnableLoadMore(viewModel.hasNextPage);
            }
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadMoreEmpty() {
        if (!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

}
