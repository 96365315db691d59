/*
 * Shows one day's work plans in a pull-to-refresh list, with a header for the chosen date and a
 * completed-versus-total progress bar. Each resume asks the view model to load, and the results
 * come back through onLoadingFinish, onLoadMoreEmpty, showEmpty and showContent. A long press
 * stores the row position, then shows a delete menu at the last touch point that
 * dispatchTouchEvent recorded. Every cancel path ends in viewModel.requestCancelPlans: directly,
 * through the preset-reason dialog, or through the free-text dialog opened by its last entry. The
 * calendar popup sets viewModel.queryDate and reloads the list.
 */
package com.dalriza.work.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.popupwindow.PopupCalendarWindow;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsWhiteHeader;
import com.dalriza.work.R;
import com.dalriza.work.adapter.WorkPlansAdapter;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.dalriza.work.databinding.WorkActivityMainPlansBinding;
import com.dalriza.work.databinding.WorkActivityMainPlansHeaderBinding;
import com.dalriza.work.dialog.CancelWorkReasonUtil;
import com.dalriza.work.mvvmview.IWorkMainView;
import com.dalriza.work.mvvmviewmodel.WorkMainViewModel;
import com.noober.menu.FloatMenu;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/plan/main")
public class WorkMainActivity extends MvvmBaseActivity<WorkActivityMainPlansBinding, WorkMainViewModel> implements IWorkMainView {

    private WorkPlansAdapter mAdapter;
    /**
     * Kept so onLoadingFinish and the calendar callback can update the header's date, task count
     * and progress bar after inflation.
     */
    private WorkActivityMainPlansHeaderBinding mHeaderBinding;
    private PopupCalendarWindow mPopupCalendarWindow;  // 日历控件弹窗
    private final List<String> mCancelPlanMethods = new ArrayList<>(); // 撤销计划的理由

    /**
     * Preset-reason picker; choosing its last entry hands over to mCancelReasonUtil for a typed
     * reason.
     */
    private ChoiceFollowUpMethodUtil mCancelWorkPlanDialog;
    private CancelWorkReasonUtil mCancelReasonUtil;
    /**
     * The same list instance is given to the adapter; showEmpty swaps in a fresh one and passes it
     * to the adapter again.
     */
    private List<WorkMainPlansBean.ElementBean> mDatas = new ArrayList<>();
    /**
     * Written on long press and read later by the menu and both reason dialogs, so each cancel
     * request targets the row pressed last.
     */
    private int mSelectPosition = 0;
    /**
     * Screen coordinates of the latest ACTION_DOWN, used as the floating menu's anchor.
     */
    private final Point point = new Point();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 底部虚拟按键图标设置为深色
        ImmersionBar.with(this).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading state is shown before the first load that onResume starts.
        showLoading();
    }

    @Override
    protected WorkMainViewModel getViewModel() {
        return  ViewModelProviders.of(this).get(WorkMainViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Gives the binding its click handler object; this hook runs during base-class setup.
        viewDataBinding.setClickListener(new WorkMainClickEventListener());
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_main_plans;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        viewDataBinding.workActivityMainRlvPlans.setLayoutManager(manager);

        mAdapter = new WorkPlansAdapter(mDatas);
        viewDataBinding.workActivityMainRlvPlans.setAdapter(mAdapter);
        // The header is inflated with the recycler as parent but not attached, so the adapter can
        // own it.
        mAdapter.addHeaderView(getHeadView());
        mAdapter.setOnItemLongClickListener((adapter,view,position)->{
            // 选择的要删除或撤销的对象
            mSelectPosition = position;
            final FloatMenu floatMenu = new FloatMenu(WorkMainActivity.this);
            floatMenu.items("删除");
            floatMenu.show(point);
            floatMenu.setOnItemClickListener((view1, position1) -> {
                // Reads the row through mSelectPosition, because position1 is the index of the
                // menu item, not of the plan.
                WorkMainPlansBean.ElementBean selectBean = (WorkMainPlansBean.ElementBean) adapter.getData().get(mSelectPosition);
                // INITIATIVE:员工主动（删除），其他:客户工作计划（撤销）
                if (selectBean.getResource().equalsIgnoreCase("INITIATIVE")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", selectBean.getId());
                    viewModel.requestCancelPlans(map);
                } else {
                    // Other plans need a reason, so the reason picker opens and the menu is
                    // closed.
                    mCancelWorkPlanDialog.show();
                    floatMenu.dismiss();
                }
            });
            return false;
        });
        mPopupCalendarWindow = new PopupCalendarWindow(this);
        // Free-text reason dialog, reached only from the last ("other") entry of the preset
        // picker.
        mCancelReasonUtil = new CancelWorkReasonUtil(this, true, true);
        mCancelReasonUtil.setMListener(new CancelWorkReasonUtil.ICallBackListener() {
            @Override
            public void clickSure(String reason) {
                Map<String, String> map = new HashMap<>();
                // Sends the typed reason together with the id of the row saved at long press.
                map.put("id", mAdapter.getItem(mSelectPosition).getId());
                map.put("cancelReason", reason);
                viewModel.requestCancelPlans(map);
            }
        });
        initRefreshLayout();
        initCancelDialog();
    }

    private void initRefreshLayout() {
        viewDataBinding.workActivityMainSrlPlans.setRefreshHeader(new GlobalClassicsWhiteHeader(this));
        viewDataBinding.workActivityMainSrlPlans.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.workActivityMainSrlPlans.setHeaderHeight(60f);
        viewDataBinding.workActivityMainSrlPlans.setFooterHeight(50f);
        // Load-more stays off until onLoadingFinish learns from the view model that another page
        // exists.
        viewDataBinding.workActivityMainSrlPlans.setEnableLoadMore(false);
        viewDataBinding.workActivityMainSrlPlans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the pull header after 2500 ms, whether or not the data has arrived by
                // then.
                viewDataBinding.workActivityMainSrlPlans.finishRefresh(2500);
                // The pull gesture has its own indicator, so the view model is told not to show
                // its loading dialog.
                viewModel.isShowLoadingDialog = false;
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.workActivityMainSrlPlans.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.isShowLoadingDialog = false;
                viewDataBinding.workActivityMainSrlPlans.finishLoadMore(2500);
                viewModel.onLoadMore();
            }
        });
    }

    private void initCancelDialog() {
        // The reasons come from a string array whose last entry is treated as "other".
        mCancelPlanMethods.addAll(Arrays.asList(getResources().getStringArray(R.array.base_work_plan_cancel_reasons)));
        mCancelWorkPlanDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        mCancelWorkPlanDialog.syncMehtodList(mCancelPlanMethods);
        mCancelWorkPlanDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int position) {
                // With four reasons, position 3 opens the free-text dialog, and positions 0 to 2
                // send that preset text as cancelReason.
                if (position == mCancelPlanMethods.size() - 1) { // 其他
                    mCancelReasonUtil.show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("cancelReason", mCancelPlanMethods.get(position));
                    map.put("id", mAdapter.getData().get(mSelectPosition).getId());
                    viewModel.requestCancelPlans(map);
                }
                // The picker is closed in both branches, after the request or after the free-text
                // dialog has opened.
                mCancelWorkPlanDialog.dismiss();
            }
        });
    }

    private View getHeadView() {
        Date date = new Date();
        mHeaderBinding = WorkActivityMainPlansHeaderBinding.inflate(LayoutInflater.from(this),viewDataBinding.workActivityMainRlvPlans,false);
        mHeaderBinding.workMainTvYearMonth.setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(date.getTime()),"MM月dd日"));
        mHeaderBinding.workMainTvYear.setText(DynamicTimeFormat.ConverToDate(date.getTime(),"yyyy年"));
        mHeaderBinding.workMainTvWeek.setText(CalendarUtil.getWeekDay());
        // The bar stays at zero until onLoadingFinish sets the real counts.
        mHeaderBinding.workMainPbProgress.setProgress(0);
        return mHeaderBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads when the user comes back from the add-plan or
        // all-plans screens.
        viewModel.initModel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Turns the loading-dialog flag off when the screen is no longer visible.
        viewModel.isShowLoadingDialog = false;
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel object) {
        if (object instanceof WorkMainPlansBean) {
            // The first page replaces the list contents, and later pages are appended.
            if (viewModel.mCurrentPage == 1) {
                // A fresh first page with more pages to come must not keep the "no more" footer
                // left from an earlier run.
                if (viewModel.hasNextPage && mAdapter.hasFooterLayout()) {
                    mAdapter.removeAllFooterView();
                }
                mAdapter.setNewData(((WorkMainPlansBean)object).getElements());
            } else {
                mAdapter.addData(((WorkMainPlansBean) object).getElements());
            }
            // Pull-up loading is offered only while the view model reports a next page.
            viewDataBinding.workActivityMainSrlPlans.setEnableLoadMore(viewModel.hasNextPage);
            int finishSchedule = 0;
            WorkMainPlansBean bean = (WorkMainPlansBean) object;
            if (bean.getExpand() != null) {
                // The completed count arrives as a string inside expand. For example, "3" with a
                // total size of 8 gives "今日任务 3/8".
                finishSchedule = Integer.valueOf(bean.getExpand().getExpand());
            }
            //已完成数  /  all总数
            mHeaderBinding.workMainTvTaskProcess.setText("今日任务 "+ finishSchedule +"/"+ (bean.getTotalSize()));

            // The maximum is set before the progress, because a ProgressBar clamps progress to its
            // current maximum.
            mHeaderBinding.workMainPbProgress.setMax(bean.getTotalSize());
            //完成
            mHeaderBinding.workMainPbProgress.setProgress(finishSchedule);
        }
    }

    /**
     * Nothing is done here; the load-more indicator is closed by the 2500 ms finish set in
     * initRefreshLayout.
     */
    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {
        // The guard adds the "no more" footer only once, even when several empty pages are
        // reported.
        if (!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press-down position is kept, since it is where a later long press began; all
        // events still go on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showEmpty() {
        if (mAdapter.hasFooterLayout()) {
            mAdapter.removeAllFooterView();
        }
        viewDataBinding.workMainLlEmpty.setVisibility(View.VISIBLE);
        // The field is pointed at a new empty list that the adapter then shows, so no stale rows
        // remain behind the empty view.
        mDatas = new ArrayList<>();
        mAdapter.setNewData(mDatas);
    }

    @Override
    public void showContent() {
        viewDataBinding.workMainLlEmpty.setVisibility(View.GONE);
    }

    /**
     * The handler object given to the binding in getBindingVariable; its methods each take the
     * clicked view.
     */
    public class WorkMainClickEventListener{
        public void IclikBack(View view){
            finish();
        }

        public  void  IclickCalendar(View view){
            // Each click installs a new listener, which replaces the one set by the previous
            // click.
            mPopupCalendarWindow.setmListener(new PopupCalendarWindow.IPopupDateCallback() {
                @Override
                public void onDateChange(long date) {
                    Date d = new Date(date);
                    mHeaderBinding.workMainTvYearMonth.setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(d.getTime()),"MM月dd日"));
                    mHeaderBinding.workMainTvYear.setText(DynamicTimeFormat.ConverToDate(d.getTime(),"yyyy年"));
                    // The weekday is worked out from the chosen date, while getHeadView uses
                    // today's weekday.
                    mHeaderBinding.workMainTvWeek.setText(CalendarUtil.getWeekDayByDate(date));
                    mHeaderBinding.workMainPbProgress.setProgress(0);
                    mHeaderBinding.executePendingBindings();
                    // queryDate must be set before initLoad so the reload asks for the picked day;
                    // the dialog flag is on because no pull indicator is showing.
                    viewModel.queryDate = date;
                    viewModel.isShowLoadingDialog = true;
                    viewModel.initLoad();
                    mPopupCalendarWindow.dismiss();
                }
            });

            // The calendar opens as a drop-down under the clicked view.
            mPopupCalendarWindow.showAsDropDown(view,0,0,Gravity.BOTTOM);

        }

        public  void  IclickAddScheme(View view){

            // No result is expected back; onResume reloads the list when this screen returns to
            // the front.
            Intent it = new Intent(WorkMainActivity.this,WorkAddPlansActivity.class);
            startActivity(it);

        }

        //查看全部
        public void IClickQueryAllScheme(View view){
            Intent it = new Intent(WorkMainActivity.this,WorkAllPlansActivity.class);
            startActivity(it);
        }

    }
}
