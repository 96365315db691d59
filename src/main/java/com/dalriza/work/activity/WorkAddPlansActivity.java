/*
 * Screen for creating a work plan: a four-row list (patient, follow-up method, start time, end
 * time), a text box and a create button. Clicking a row stores its position in mChoiceAdapterIndex
 * and opens a picker. Each picker's callback writes its result into the row bean at that index and
 * into a field: the patient search route answers through the LiveDatabus "patient" event, the
 * method comes from a dialog, and both times come from one shared time dialog. The create button
 * checks every field in turn, turns the times into millisecond strings and hands a map to
 * viewModel.createWorkPlans; onLoadingFinish then closes the screen.
 */
package com.dalriza.work.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PleaseChioceItemBean;
import com.dalriza.base.bean.WorkAddChoicePatientBean;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.dialog.ShiftTimeDialog;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.provider.BasePleaseChoicePatientProvider;
import com.dalriza.base.provider.BasePleaseChoiceProvider;
import com.dalriza.base.type.FollowType;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.work.R;
import com.dalriza.work.databinding.WorkActivityAddPlansBinding;
import com.dalriza.work.mvvmview.IWorkAddPlansView;
import com.dalriza.work.mvvmviewmodel.WorkAddPlansViewModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建工作计划页面
 */
@Route(path = "/workPlan/addWork")
public class WorkAddPlansActivity extends MvvmBaseActivity<WorkActivityAddPlansBinding, WorkAddPlansViewModel>
        implements IWorkAddPlansView {


    /**
     * Row list in fixed order: 0 patient, 1 follow-up method, 2 start time, 3 end time. The click
     * handler and the time dialog rely on these positions.
     */
    private List<BaseCustomViewModel> datas;
    private AddSchemeAdapter mAdapter;
    private ChoiceFollowUpMethodUtil mFollowUpDialog;
    private ShiftTimeDialog mShiftDialog;
    private List<String> mFollowUpMethods = new ArrayList<>();
    /**
     * Holds the label picked from mFollowUpMethods; on submit it is converted by
     * FollowType.getTransferEN. An empty value counts as not chosen.
     */
    private String mFollowupMehtod = "";
    /**
     * Stays -1 until a row is clicked. All picker callbacks read it to know which row to update,
     * and the patient observer ignores events while it is -1.
     */
    private int mChoiceAdapterIndex = -1;
    /**
     * Null until a patient arrives through LiveDatabus; the create button requires it and sends
     * its patientId.
     */
    private ArouteManualRecordBean mArouteManualBean;
    /**
     * Start and end times stay null until the time dialog confirms for row 2 or row 3; both are
     * required on submit.
     */
    private WheelChoiceDate mRecordEndTime;
    private WheelChoiceDate mRecordStartTime;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound to this activity's lifecycle. It fills the row at mChoiceAdapterIndex, which the
        // click on row 0 sets before routing to the search screen.
        LiveDatabus.getInstance().with("patient", ArouteManualRecordBean.class).observe(this, info -> {

            if (info != null && mChoiceAdapterIndex != -1) {
                mArouteManualBean = info;
                WorkAddChoicePatientBean workAddChoicePatientBean = (WorkAddChoicePatientBean) datas.get(mChoiceAdapterIndex);

                if (!TextUtils.isEmpty(info.patientAvatorUrl)) {
                    workAddChoicePatientBean.setPatientAvatorUrl(info.patientAvatorUrl);
                } else {
                    // With no avatar URL, the default header drawable's resource id is stored as
                    // text in its place.
                    workAddChoicePatientBean.setPatientAvatorUrl(R.mipmap.base_ic_default_header+"");
                }
                workAddChoicePatientBean.setPatientId(info.patientId);
                workAddChoicePatientBean.setPatientName(info.patientName);
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);
            }

        });

        viewModel.initModel();
    }


    @Override
    protected WorkAddPlansViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WorkAddPlansViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0, the value of BR._all.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_add_plans;
    }


    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected void initView() {

        // initData must run before initFollowUpDialog, which hands mFollowUpMethods to the dialog.
        // Otherwise the dialog would get the initial empty list.
        initTopbar();
        initData();

        mShiftDialog = new ShiftTimeDialog(WorkAddPlansActivity.this, new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate choiceDate, int position) {

                // The dialog is opened only from rows 2 and 3, so the index decides whether the
                // choice is the start or the end time.
                if (mChoiceAdapterIndex == 2) {
                    mRecordStartTime = choiceDate;
                } else if (mChoiceAdapterIndex == 3) {
                    mRecordEndTime = choiceDate;

                }

                // Display text joins the getter values as they come back, with no padding added
                // here. The value sent to the server is built separately by putParseStartTime.
                String timeContent = choiceDate.getYear() + "-" + choiceDate.getMonth() + "-" + choiceDate.getDay() + " "
                        + choiceDate.getHour() + ":" + choiceDate.getMin();


                PleaseChioceItemBean pleaseChioceItemBean = (PleaseChioceItemBean) datas.get(mChoiceAdapterIndex);
                pleaseChioceItemBean.setChoiceContent(timeContent);
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);

            }

            @Override
            public void onCancelClick() {
                mShiftDialog.dismiss();
            }
        });

        viewDataBinding.workEtCreate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200. For example, 15 characters show
                // "(15/200)"; the 200 is only text here.
                if (s.toString().length() > 0) {
                    viewDataBinding.workTvRecordCount.setText("(" + s.toString().length() + "/" + 200 + ")");
                } else {
                    viewDataBinding.workTvRecordCount.setText("(" + 0 + "/" + 200 + ")");
                }

            }
        });

        initRecyclerLayout();
        initFollowUpDialog();

        viewDataBinding.workTvCreateNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure with a toast, so only one
                // message shows per tap.
                if (mArouteManualBean == null) {
                    ToastUtil.showToast("请选择用户");
                    return;
                }
                if (TextUtils.isEmpty(mFollowupMehtod)) {
                    ToastUtil.showToast("请选择随访方式");
                    return;
                }
                if (mRecordStartTime == null) {
                    ToastUtil.showToast("请选择开始时间");
                    return;
                }
                if (mRecordEndTime == null) {
                    ToastUtil.showToast("请选择结束时间");
                    return;
                }


                // Both times are parsed as millisecond counts. Equal times are rejected as well as
                // a start after the end.
                if (Long.valueOf(putParseStartTime(mRecordStartTime)) >= Long.valueOf(putParseStartTime(mRecordEndTime))) {
                    ToastUtil.showToast("开始时间应小于结束时间");
                    return;
                }

                if (TextUtils.isEmpty(viewDataBinding.workEtCreate.getText().toString())) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }

                // Keys of the request map passed to the view model; startTime and endTime are
                // millisecond strings.
                Map<String, String> map = new HashMap<>();
                map.put("content", viewDataBinding.workEtCreate.getText().toString());
                map.put("startTime", putParseStartTime(mRecordStartTime));
                map.put("endTime", putParseStartTime(mRecordEndTime));
                map.put("patientUserId", mArouteManualBean.patientId);
                map.put("type", FollowType.getTransferEN(mFollowupMehtod));

                viewModel.createWorkPlans(map);

            }
        });

    }


    private void initTopbar() {
        // The toolbar is looked up by id inside the bound root; the back action just closes the
        // screen.
        TopToolBarLayout topToolBarLayout = viewDataBinding.getRoot().findViewById(R.id.work_topToolbar);
        topToolBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View icon) {
            }
        });
    }

    private void initData() {

        // Replaces the empty initial list with the labels the follow-up dialog shows; selection
        // indices point into this list.
        mFollowUpMethods = FollowType.getTransferDialogCNList();
    }


    /**
     * Builds "year-month-day hour:min:00" text and parses it with CalendarUtil.parseServerTime. It
     * returns the string form of getTime() on the result, which the submit check parses with
     * Long.valueOf, so it must be digits.
     */
    private String putParseStartTime(WheelChoiceDate wheelChoiceDate) {
        StringBuffer sb = new StringBuffer();

        if (wheelChoiceDate != null) {

            sb.append(wheelChoiceDate.getYear() + "-");
            sb.append(wheelChoiceDate.getMonth() + "-");
            sb.append(wheelChoiceDate.getDay() + " ");
            sb.append(wheelChoiceDate.getHour() + ":");
            sb.append(wheelChoiceDate.getMin() + ":");
            sb.append("00");

        }

        String startTime = CalendarUtil
                .parseServerTime(sb.toString(), "")
                .getTime() + "";
        Logger.i("时间:" + startTime);


        return startTime;
    }

    /**
     * 随访方式
     */
    private void initFollowUpDialog() {

        mFollowUpDialog = new ChoiceFollowUpMethodUtil(WorkAddPlansActivity.this, true, true);
        mFollowUpDialog.syncMehtodList(mFollowUpMethods);
        mFollowUpDialog.setListener(new ChoiceFollowUpMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int reasonType) {

                // reasonType is a position in mFollowUpMethods, the same list given to the dialog
                // by syncMehtodList.
                mFollowupMehtod = mFollowUpMethods.get(reasonType);

                // Row 1 is the only row that opens this dialog, so mChoiceAdapterIndex is 1 here.
                PleaseChioceItemBean pleaseChioceItemBean = (PleaseChioceItemBean) datas.get(mChoiceAdapterIndex);
                pleaseChioceItemBean.setChoiceContent(mFollowUpMethods.get(reasonType));
                mAdapter.notifyItemChanged(mChoiceAdapterIndex);

                mFollowUpDialog.dismiss();
            }
        });
    }


    private void initRecyclerLayout() {
        // The adapter and datas are created here, before any click callback can use them.
        mAdapter = new AddSchemeAdapter();

        viewDataBinding.workRlvAddScheme.setLayoutManager(new LinearLayoutManager(this));
        datas = new ArrayList<>();


        // Patient row starts with empty values and goes first, matching position 0 in the click
        // handler.
        WorkAddChoicePatientBean workAddChoicePatientBean = new WorkAddChoicePatientBean("", "", "");

        PleaseChioceItemBean pleaseChioceItemBean = new PleaseChioceItemBean("随访方式", "", "请选择");
        PleaseChioceItemBean startTime = new PleaseChioceItemBean("预计开始时间", "", "请设置");
        PleaseChioceItemBean endTime = new PleaseChioceItemBean("预计结束时间", "", "请设置");
        datas.add(workAddChoicePatientBean);

        datas.add(pleaseChioceItemBean);
        datas.add(startTime);
        datas.add(endTime);

        viewDataBinding.workRlvAddScheme.setAdapter(mAdapter);
        // The adapter is attached first, and the four rows are then handed to it.
        mAdapter.setNewData(datas);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored before any picker opens, so each callback later writes to the clicked
                // row.
                mChoiceAdapterIndex = position;
                switch (position) {
                    case 0:
                        // No result comes back from this navigation; the chosen patient arrives
                        // through the "patient" observer in onCreate.
                        ARouter.getInstance().build("/archive/HealthyArchive")
                                .withInt("SearchModel", 2)
                                .navigation();

                        break;
                    case 1:
                        mFollowUpDialog.show();
                        break;

                    case 2:
                        mShiftDialog.show();
                        break;

                    case 3:
                        mShiftDialog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        //创建工作计划
        ToastUtil.showToast("创建成功");
        finish();
    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }


    /**
     * Two row kinds share one list. getItemType returns 0 for PleaseChioceItemBean and 2 for
     * WorkAddChoicePatientBean, and those values must match the item types of the two providers
     * added in the constructor. Any other bean gets -1.
     */
    private class AddSchemeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

        public AddSchemeAdapter() {
            addItemProvider(new BasePleaseChoiceProvider());
            addItemProvider(new BasePleaseChoicePatientProvider());
        }


        @Override
        protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {

            if (data.get(position) instanceof PleaseChioceItemBean) {
                return 0;
            } else if (data.get(position) instanceof WorkAddChoicePatientBean) {
                return 2;
            }


            return -1;
        }
    }

}
