/*
 * Shows a chat session screen that loads history, sends text and polls for new messages every ten
 * seconds. initView fixes the order: intent extras are injected and copied into the view model,
 * the input, toolbar and list are wired, the first page is requested, and then the polling timer
 * starts. All results come back through onLoadingFinish, which picks its action by response type:
 * a first page replaces the list, later pages append older messages, a send result triggers a
 * fetch, and new messages are inserted at the top. The adapter keeps the newest message at index
 * 0, and each time cursor is taken from either end of that list. isStop pauses polled fetches for
 * two seconds after a send, and isLimitSend blocks sending once the server reports a limit.
 */
package com.galnelor.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.message.R;
import com.galnelor.message.adapter.MessageChatAdapter;
import com.galnelor.message.adapter.ScrollBoundaryDeciderAdapter;
import com.galnelor.message.bean.MessageChatBean;
import com.galnelor.message.bean.MessageChatEelement;
import com.galnelor.message.bean.MessageNewChatBean;
import com.galnelor.message.bean.MessageSendChatBean;
import com.galnelor.message.databinding.MessageActivityChatMessageBinding;
import com.galnelor.message.mvvmview.IMessageChatView;
import com.galnelor.message.mvvmviewmodel.MessageChatViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.ErrorCodeType;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsChatHeader;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */
@Route(path = "/systemMessage/Chat")
public class MessageActivitySpecialChat extends MvvmBaseActivity<MessageActivityChatMessageBinding, MessageChatViewModel>
        implements IMessageChatView {

    //轮询新消息的间隔
    private final long mDurationChatTime = 10000;
    /**
     * The what code of the message that re-arms the polling chain; mHandler reacts to no other
     * code.
     */
    public final static int CYCLER_TIME_CODE = 1001;
    private LinearLayoutManager mLinearManager;
    private MessageChatAdapter mChatAdapter;
    /**
     * Set only by onLoadLimitSend and never cleared here, so once the limit is hit, sending stays
     * blocked for the life of the activity.
     */
    private boolean isLimitSend = false;
    /**
     * True while a send is in flight. The poll keeps rescheduling but skips its fetch; the flag is
     * cleared after two seconds or when new messages arrive.
     */
    private boolean isStop = false;
    @Autowired(name = "sessionId")
    String sessionId;
    @Autowired(name = "id")
    String patientUserId;
    @Autowired(name = "title")
    String title;
    /**
     * The other party's info, taken from the first page of a response; it stays null until then,
     * so avatar taps do nothing before the first load.
     */
    private MessageChatBean.ToInfo mToInfo;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //解决软键盘与底部输入框冲突问题
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    protected MessageChatViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MessageChatViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Registers the send-button handler on the binding as a side effect; the returned 0 means
        // no binding variable is set.
        viewDataBinding.setClickListener(new ClickEventListener());
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_chat_message;
    }

    @Override
    protected void initView() {
        // Must run first, so that the view model has sessionId and patientUserId before initModel
        // and the first load.
        initBundle();
        initWidget();
        initToolbar();
        initRecyclerView();
        viewModel.initModel();
        viewModel.onLoadInitData();
        // Starts polling only after the first request has been issued; the first poll fires ten
        // seconds later.
        startTimer();
    }

    private void initToolbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Hides the keyboard while the window still has focus, before finish tears it
                // down.
                hideSoftKeyboard(MessageActivitySpecialChat.this);
                finish();
            }

            @Override
            public void clickRightIcon(View v) {
                //投诉建议页面
                ARouter.getInstance().build("/user/complaint")
                        .navigation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftKeyboard(this);
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initRecyclerView() {
        mChatAdapter = new MessageChatAdapter();
        mLinearManager = new LinearLayoutManager(this);
        // With reverse layout, adapter index 0 (the newest message) sits at the stacking end, so
        // new items go in at position 0 and scrollToPosition(0) shows the latest message.
        mLinearManager.setStackFromEnd(true);
        mLinearManager.setReverseLayout(true);
        viewDataBinding.messageChatMessageRlvSwiper.setLayoutManager(mLinearManager); //设置从后往前排列
        viewDataBinding.messageChatMessageRlvSwiper.setAdapter(mChatAdapter);
        //整体翻转
        viewDataBinding.messageChatMessageRlvSwiper.setScaleY(-1);
        viewDataBinding.messageChatMessageSrlSwiper.setRefreshHeader(new GlobalClassicsChatHeader(this));
        viewDataBinding.messageChatMessageSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(this));

        // Pull-to-refresh is off; older history comes only through load-more.
        viewDataBinding.messageChatMessageSrlSwiper.setEnableRefresh(false);
        viewDataBinding.messageChatMessageSrlSwiper.setEnableAutoLoadMore(true);
        viewDataBinding.messageChatMessageSrlSwiper.setEnableNestedScroll(false);
        viewDataBinding.messageChatMessageSrlSwiper.setEnableScrollContentWhenLoaded(true);
        //整体翻转
        viewDataBinding.messageChatMessageSrlSwiper.setScaleY(-1);
        //解决往上滑动加载更多时布局不响应问题
        viewDataBinding.messageChatMessageSrlSwiper.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {

            // Load-more is allowed when the decider's refresh-boundary test passes, not its
            // load-more test, which matches the flipped layout.
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        mChatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the other party's avatar responds, and only when both their name and id are
                // non-empty; both are passed to the personal file route.
                if (view.getId() == R.id.message_iv_toAvator) {
                    if (mToInfo != null && !TextUtils.isEmpty(mToInfo.getUserName())
                            && !TextUtils.isEmpty(mToInfo.getUserId())) {
                        ARouter.getInstance().build("/archive/personalFile")
                                .withString("patientUserId", mToInfo.getUserId())
                                .withString("getPatientUserName", mToInfo.getUserName())
                                .navigation();
                    }
                }
            }
        });
        //加载更早的历史消息
        viewDataBinding.messageChatMessageSrlSwiper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //方法执行完后关闭状态
                viewDataBinding.messageChatMessageSrlSwiper.finishLoadMore(2500);
                // The oldest shown message is the last item in the adapter, and its createTime
                // becomes the cursor for the next older page; an empty createTime skips the
                // request.
                if (viewModel.hasNextPage && DataUtil.idNotNull(mChatAdapter.getData())) {
                    MessageChatEelement mMessageChatEelement = (MessageChatEelement) mChatAdapter.getData()
                            .get(mChatAdapter.getData().size() - 1);
                    if (!TextUtils.isEmpty(mMessageChatEelement.getCreateTime())) {
                        viewModel.mStartTime = mMessageChatEelement.getCreateTime();
                        viewModel.onLoadMore();
                    }
                }
            }
        });
    }

    //初始化bundle
    private void initBundle() {
        // Fills sessionId, patientUserId and title from intent extras; a missing extra leaves the
        // field null.
        ARouter.getInstance().inject(this);
        // Copies the injected extras into the view model, which sends them with its requests; a
        // missing extra is copied as null.
        viewModel.sessionId = sessionId;
        viewModel.patientUserId = patientUserId;
        if (!TextUtils.isEmpty(title)) {
            viewDataBinding.toolbar.setTitle(title);
        }
    }

    //初始化控件
    private void initWidget() {
        viewDataBinding.messageEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's send action or a hardware Enter key-down;
                // returning true consumes the event, so Enter does not insert a newline.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    sendText();
                    // Jumps back to the newest message at index 0 after sending.
                    if (mChatAdapter != null && mChatAdapter.getData().size() >= 1) {
                        viewDataBinding.messageChatMessageRlvSwiper.scrollToPosition(0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    //使用runnable计时
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each CYCLER_TIME_CODE message arms the next ten-second delay, so the chain keeps
            // running until onDestroy removes pending callbacks and messages.
            if (msg.what == CYCLER_TIME_CODE) {
                startTimer();
            }
        }
    };

    /**
     * 开始周期性任务
     */
    private void startTimer() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //发消息
                Message message = mHandler.obtainMessage();
                message.what = CYCLER_TIME_CODE;
                mHandler.sendMessage(message);
                // The re-arm message is sent before this check, so a paused poll still
                // reschedules; only the fetch is skipped.
                if (!isStop) {
                    fetchNewsChatData();
                }
            }
        }, mDurationChatTime);
    }

    /**
     * 检查新消息：有聊天记录时从最新一条开始拉取，没有时重新加载初始数据
     */
    private void fetchNewsChatData() {
        // Index 0 is the newest message, so its createTime is used as the cursor for newer
        // messages. With an empty list there is no cursor, so the first page is loaded again
        // instead.
        if (mChatAdapter.getData().size() > 0) {
            MessageChatEelement mChatEelement = (MessageChatEelement) mChatAdapter.getData().get(0);
            viewModel.mStartTime = mChatEelement.getCreateTime();
            viewModel.fetchNewtChat();
        } else {
            //这里直接调用初始化
            viewModel.onLoadInitData();
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel response) {
        if (response == null) {
            return;
        }
        // Each response type is handled in its own branch; any other type is ignored.
        if (response instanceof MessageChatBean) {
            //如果是首次加载
            if (viewModel.mCurrentPage == 1) {
                // A first page replaces the list only when DataUtil.idNotNull accepts its
                // elements; otherwise the current list is kept.
                MessageChatBean bean = (MessageChatBean) response;
                if (DataUtil.idNotNull(bean.getElements())) {
                    // Avatar URLs are cached in MMKV only when the other party's info is present,
                    // and only if they are non-empty; onDestroy blanks both keys.
                    if (bean.getExpand().getToInfo() != null) {
                        mToInfo = bean.getExpand().getToInfo();
                        if (!TextUtils.isEmpty(bean.getExpand().getSelfInfo().getAvatarUrl())) {
                            MmkvHelper.getInstance().getMmkv().encode("chat_self_avatar_url",
                                    bean.getExpand().getSelfInfo().getAvatarUrl());
                        }
                        if (!TextUtils.isEmpty(bean.getExpand().getToInfo().getAvatarUrl())) {
                            MmkvHelper.getInstance().getMmkv().encode("chat_to_avatar_url",
                                    bean.getExpand().getToInfo().getAvatarUrl());
                        }
                    }

                    List<BaseCustomViewModel> newList = new ArrayList<>();
                    newList.addAll(bean.getElements());
                    // Read state is cleared on the view model just before the first page replaces
                    // the adapter data.
                    viewModel.clearReadMsg();
                    mChatAdapter.setNewData(newList);
                    viewDataBinding.messageChatMessageRlvSwiper.scrollToPosition(0);
                }
            } else {
                //加载更多消息
                viewDataBinding.messageChatMessageSrlSwiper.finishLoadMore();
                MessageChatBean bean = (MessageChatBean) response;
                // Load-more always ends the footer's loading state here, even when the page is
                // empty.
                if (DataUtil.idNotNull(bean.getElements())) {
                    List<BaseCustomViewModel> newList = new ArrayList<>();
                    newList.addAll(bean.getElements());
                    // Older messages go after the oldest one, at the end (index 0 is the newest).
                    mChatAdapter.addData(newList);
                }
            }
        } else if (response instanceof MessageSendChatBean) {
            // A non-empty sendContent marks a send from this screen; the fetch then pulls the new
            // message, using the newest createTime as its cursor.
            if (!TextUtils.isEmpty(viewModel.sendContent)) {
                //发送成功后拉取最新消息
                this.fetchNewsChatData();
            }
        } else if (response instanceof MessageNewChatBean) {
            // Polled fetches resume as soon as new messages arrive, without waiting for the
            // two-second timer set in sendText.
            isStop = false;
            MessageNewChatBean bean = (MessageNewChatBean) response;
            if (DataUtil.idNotNull(bean.getElements())) {
                // New messages go in at index 0, ahead of the current newest, which keeps index 0
                // the latest message.
                mChatAdapter.addData(0, bean.getElements());
                if (mChatAdapter != null && mChatAdapter.getData().size() >= 1) {
                    viewDataBinding.messageChatMessageRlvSwiper.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadLimitSend(String code) {
        // Sending is blocked before the error code is looked at, so even an empty or unknown code
        // blocks it.
        isLimitSend = true;
        if (!TextUtils.isEmpty(code)) {
            // The code must be a decimal integer string; anything else makes Integer.valueOf throw
            // NumberFormatException. A hint is shown only if ErrorCodeType has a non-empty message
            // for the code.
            String errorMsg = ErrorCodeType.getErrorHint(Integer.valueOf(code));
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showToast(errorMsg);
            }
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    public class ClickEventListener {
        public void clickBtnSendListener(View view) {
            // Same path as the keyboard send action, but without the scroll to the newest message.
            sendText();
        }
    }

    /**
     * 发送文字消息
     */
    public void sendText() {
        String content = viewDataBinding.messageEtInput.getText().toString().trim();
        // Blank input after trimming does nothing unless sending is blocked, in which case the
        // limit toast is shown instead.
        if (!TextUtils.isEmpty(content) && !isLimitSend) {
            viewModel.sendContent = content;
            // Pauses polled fetches so they don't overlap the send; the send result then starts
            // its own fetch.
            isStop = true;
            viewModel.sendMegToService();
            // The input is cleared right away, before the server answers; the text is kept only in
            // viewModel.sendContent.
            viewDataBinding.messageEtInput.setText("");
            //设置2s后执行继续拉取信息任务
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isStop = false;
                }
            }, 2000);
        } else if (isLimitSend) {
            ToastUtil.showToast("您已超出限制，暂时无法发送");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除所有计时任务
        if (mHandler != null) {
            // Passing null removes every pending runnable and message, which stops the polling
            // chain and the pending isStop reset.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Blanks the cached avatar URLs so that another chat cannot show them.
        MmkvHelper.getInstance().getMmkv().encode("chat_self_avatar_url", "");
        MmkvHelper.getInstance().getMmkv().encode("chat_to_avatar_url", "");
    }
}
