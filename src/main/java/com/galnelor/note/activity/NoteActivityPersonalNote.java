/*
 * Shows the signed-in user's personal notes in a pull-to-refresh list, with a header row for the
 * note count, a calendar popup to filter by date, swipe-to-delete and taps that open the text note
 * editor. The view model does the loading, and its results come back through onLoadingFinish,
 * onLoadMoreEmpty and onLoadMoreFailure. The list is reloaded on resume, after a date is chosen,
 * on pull-down and after a delete. The activity and the view model share paging state:
 * mCurrentPage and hasNextPage decide whether a result replaces the list or is appended, and
 * whether load more is on. mDatas is the one list that the adapter and this activity both hold.
 */
package com.galnelor.note.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.note.R;
import com.galnelor.note.adapter.Note_adapter_personalNote;
import com.galnelor.note.bean.NoteDeleteResultBean;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.databinding.NoteActivityPersonalNoteBinding;
import com.galnelor.note.mvvmview.INotePersonalView;
import com.galnelor.note.mvvmviewmodel.NotePersonalViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.popupwindow.PopupCalendarWindow;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/note/Note")
public class NoteActivityPersonalNote
        extends MvvmBaseActivity<NoteActivityPersonalNoteBinding, NotePersonalViewModel>
        implements INotePersonalView {
    private TextView note_tv_noteCount;

    private View mNoteHeaderView;
    private Note_adapter_personalNote mAdapter;
    private final List<BaseCustomViewModel> mDatas = new ArrayList<>();
    private PopupCalendarWindow mPopupCalendarWindow;
    private final Point point = new Point();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty and loading states are tied to the refresh layout, so they replace the list
        // area and not the whole screen.
        setLoadSir(viewDataBinding.notePersonalNoteSrlSwiper,R.mipmap.base_empty_person_document,"暂未添加个人笔记");
        showLoading();
        viewModel.initModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the activity comes back to the foreground, so notes made or changed
        // in the editor show up on return.
        viewModel.tryToRefresh();
    }

    @Override
    protected NotePersonalViewModel getViewModel() {
        return ViewModelProviders.of(this).get(NotePersonalViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // The click handler for the layout is set here as a side effect, so viewDataBinding must
        // already exist when the base class calls this method.
        viewDataBinding.setClickListener(new ClickEventListener());
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.note_activity_personal_note;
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
                // mPopupCalendarWindow is only assigned a few lines below, but a toolbar click can
                // only come after initView has returned, so by then it is not null.
                mPopupCalendarWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
            }
        });
        mPopupCalendarWindow = new PopupCalendarWindow(this);
        mPopupCalendarWindow.setmListener(new PopupCalendarWindow.IPopupDateCallback() {
            @Override
            public void onDateChange(long queryTime) {
                // queryTime and the current time are both in milliseconds. A future date is
                // rejected with a toast and the popup stays open.
                if (queryTime>new Date().getTime()){
                    ToastUtil.showToast("选择日期不能超过当前的日期");
                }else {
                    startDialogLoading();
                    // The chosen time is stored on the view model before the request is made, so
                    // the request can use it; the filtered list starts again at page 1.
                    viewModel.mQueryTime = queryTime;
                    mPopupCalendarWindow.dismiss();
                    viewModel.tryToRefresh();
                }
            }
        });
        initRecyclerView();
        initSmartLayout();
    }

    private void initRecyclerView() {
        mAdapter = new Note_adapter_personalNote();
        viewDataBinding.notePersonalNoteRlvSwiper.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.notePersonalNoteRlvSwiper.setAdapter(mAdapter);
        viewDataBinding.notePersonalNoteRlvSwiper.addItemDecoration(new CustomHomeItemDecoration(this, false));
        // Giving the adapter mDatas itself means that clearing and refilling mDatas in
        // onLoadingFinish changes the rows the adapter shows.
        mAdapter.setNewData(mDatas);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.note_rl_delete) {
                    initAlertDialog(position);
                } else if (view.getId() == R.id.note_ll_content) {
                    NotePersonalBean.ElementBean target = (NotePersonalBean.ElementBean) mAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // The editor gets both the note id and the whole element as JSON, so it can
                    // show the note without loading it again.
                    bundle.putString("noteId", target.getId());
                    bundle.putString("editData", JsonUtils.serialize(target));
                    skipActivity(NoteActivityCreateByTxt.class, bundle);
                }
            }
        });
    }

    private void initAlertDialog(int position) {
        // The element is read when the dialog opens and captured for the confirm callback, so the
        // id that gets deleted does not depend on the list at confirm time.
        final NotePersonalBean.ElementBean target = (NotePersonalBean.ElementBean) mAdapter.getData().get(position);
        CommonSetupWidget dialogUtil = new CommonSetupWidget(this,true ,true);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("删除后笔记不可恢复，确认删除吗？");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("确定");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dialogUtil.dismiss();
                // The result comes back through onLoadingFinish as a NoteDeleteResultBean, and
                // that reloads the list.
                viewModel.deleteNote(target.getId());
            }
        });
        dialogUtil.show();
    }

    private void initSmartLayout() {
        viewDataBinding.notePersonalNoteSrlSwiper.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.notePersonalNoteSrlSwiper.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.notePersonalNoteSrlSwiper.setHeaderHeight(60f);
        viewDataBinding.notePersonalNoteSrlSwiper.setFooterHeight(50f);
        //默认关闭加载更多
        viewDataBinding.notePersonalNoteSrlSwiper.setEnableLoadMore(false);
        viewDataBinding.notePersonalNoteSrlSwiper.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The argument is a delay in milliseconds: the header animation ends after 2.5 s
                // whether or not the request has finished by then.
                viewDataBinding.notePersonalNoteSrlSwiper.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.notePersonalNoteSrlSwiper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.notePersonalNoteSrlSwiper.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        if (model instanceof NotePersonalBean) {
            // Page 1 replaces the whole list. Any later page is appended to what is already shown.
            // The header shows the number of all notes (totalSize), and load more stays on while
            // pages are left.
            int total = ((NotePersonalBean) model).getTotalSize();
            viewDataBinding.notePersonalNoteSrlSwiper.setEnableLoadMore(viewModel.hasNextPage);
            // The footer here is the "no more" view that onLoadMoreEmpty adds. It is taken off
            // once a later result shows more pages, so it cannot sit under a list that can still
            // grow.
            if (viewModel.hasNextPage && mAdapter.hasFooterLayout()) {
                mAdapter.removeAllFooterView();
            }
            if (viewModel.mCurrentPage == 1) {
                if (mDatas.size() > 0) {
                    mDatas.clear();
                }
                mDatas.addAll(((NotePersonalBean) model).getElements());
                mAdapter.setNewData(mDatas);
                // The header is added only once. Later page-1 results just update its text, so
                // repeated refreshes don't stack header rows. For example, a totalSize of 23 shows
                // "23".
                if (!mAdapter.hasHeaderLayout()) {
                    mAdapter.addHeaderView(getHeaderView(total));
                } else {
                    if (mNoteHeaderView != null && note_tv_noteCount != null) {
                        note_tv_noteCount.setText(total + "");
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // The adapter's list is mDatas itself (setNewData above), so this appends the page
                // once.
                mAdapter.addData(((NotePersonalBean) model).getElements());
                // The text view is null until the first page-1 result has built the header.
                if (note_tv_noteCount != null) {
                    note_tv_noteCount.setText(total + "");
                }
            }
        } else if (model instanceof NoteDeleteResultBean) {
            ToastUtil.showToast("删除成功");
            // The list is reloaded after a delete, so both the rows and the count match the
            // server.
            viewModel.tryToRefresh();
        }
    }

    private View getHeaderView(int noteCount) {
        // The parent is passed only for layout params. attachToRoot is false because the adapter
        // adds the view as its header itself.
        mNoteHeaderView = LayoutInflater.from(this).inflate(R.layout.note_layout_headerview, viewDataBinding.notePersonalNoteRlvSwiper, false);
        // These references are kept so later results can change the count without inflating the
        // header again.
        note_tv_noteCount = mNoteHeaderView.findViewById(R.id.note_tv_noteCount);
        note_tv_noteCount.setText(String.valueOf(noteCount));
        return mNoteHeaderView;
    }

    @Override
    public void onLoadMoreFailure(String failureMessage) {
        ToastUtil.showToast(failureMessage);
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadMoreEmpty() {
        // The check stops repeated empty load-more results from adding more than one "no more"
        // footer.
        if (!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    public class ClickEventListener {
        public void createTxtNote(View view) {
            Bundle bundle = new Bundle();
            // "-1" is passed as noteId with no editData. This is unlike opening an existing note,
            // which passes its real id and its JSON.
            bundle.putString("noteId", "-1");
            skipActivity(NoteActivityCreateByTxt.class, bundle);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is recorded, as screen coordinates. The event is always passed on to
        // super, so normal touch handling is unchanged.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
