/*
 * Records one manual monitoring entry, blood pressure or glucose, for a patient. initView clears
 * the shared DeviceCreateCollectBean singleton and seeds it from the intent. The list rows are
 * always rebuilt from that singleton, so each choice dialog writes into the singleton first and
 * then calls buildRows again. Row clicks are routed by comparing the row title with the title
 * constants. save() checks the singleton's fields before it asks the view model to create the
 * record, and any loading result is treated as success.
 */
package com.dalriza.device.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonListMethodUtil;
import com.dalriza.base.dialog.ShiftTimeDialog;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceCreateInspectDataAdapter;
import com.dalriza.device.adapter.provider.DeviceCreateInspectionRecodeType;
import com.dalriza.device.bean.DeviceCreateCollectBean;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;
import com.dalriza.device.databinding.DeviceActivityAddinspectionBinding;
import com.dalriza.device.mvvmview.IDeviceCreateInspectionRecordView;
import com.dalriza.device.mvvmviewmodel.DeviceCreateInspectionRecordViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：手动添加监测记录
 * The callers pass the record list's tab as "type" (0 heart rate, 1 blood pressure, 2 glucose) or
 * nothing; the form works in the view model's types (0 blood pressure, 1 glucose), and a heart-rate
 * tab or no type lets the doctor choose.
 */
@Route(path = "/device/CreateInspection")
public class DeviceCreateInspectionActivity extends MvvmBaseActivity<DeviceActivityAddinspectionBinding, DeviceCreateInspectionRecordViewModel>
        implements IDeviceCreateInspectionRecordView {

    /**
     * These titles both label the rows and route clicks in onItemClick, so the text of a row and
     * the text of its click check must stay the same.
     */
    private static final String TITLE_TYPE = "监测类型";
    private static final String TITLE_TIME = "监测时间";
    private static final String TITLE_DETECT = "检测类型";
    /**
     * The index in this list is the inspect type: 0 is blood pressure and 1 is glucose. buildRows
     * looks up the label with it, and the type dialog's position is stored as the type.
     */
    private static final List<String> INSPECT_TYPES = Arrays.asList("血压", "血糖");

    private DeviceCreateInspectDataAdapter mAdapter;
    private String patientUserId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected DeviceCreateInspectionRecordViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceCreateInspectionRecordViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_addinspection;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {
        // initModel runs before patientUserId is set on the view model, so anything initModel
        // resets cannot overwrite the id.
        patientUserId = getIntent().getStringExtra("patientUserId");
        viewModel.initModel();
        viewModel.patientUserId = patientUserId;
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
        // The singleton outlives this screen, so it is cleared first; otherwise values from an
        // earlier record would show up in the new rows.
        DeviceCreateCollectBean collectBean = DeviceCreateCollectBean.getInstance();
        collectBean.clear();
        // A heart-rate tab or a missing extra gives -1, which leaves the type row empty and hides
        // every value row until a type is chosen.
        collectBean.setInspectType(toInspectType(getIntent().getIntExtra("type", -1)));
        // The time is kept as a millisecond string, which is the same form the time dialog writes
        // back.
        collectBean.setInspectTime("" + System.currentTimeMillis());
        collectBean.setDetectType(GlucoseDetectType.RANDOM.getIndex());

        // Edits reported through this listener are ignored here; the rows show whatever the
        // singleton's getters return.
        mAdapter = new DeviceCreateInspectDataAdapter(new DeviceCreateInspectDataAdapter.IEditTextListener() {
            @Override
            public void changeData(BaseCustomViewModel baseCustomViewModel, int type) {
            }
        });
        viewDataBinding.deviceRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.deviceRlvSwipe.setAdapter(mAdapter);
        // An edit row's field keeps the text watcher of the row it was made for: rebuilt rows get new fields, not reused ones.
        viewDataBinding.deviceRlvSwipe.getRecycledViewPool().setMaxRecycledViews(DeviceCreateInspectionRecodeType.RECORD_MODEL_EDIT, 0);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only DeviceCreateInspectRecodeBean rows can be tapped; clicks on any other item
                // type fall through.
                Object item = adapter.getData().get(position);
                if (item instanceof DeviceCreateInspectRecodeBean) {
                    String title = ((DeviceCreateInspectRecodeBean) item).getItemTile();
                    if (TITLE_TYPE.equals(title)) {
                        showTypeDialog();
                    } else if (TITLE_TIME.equals(title)) {
                        showTimeDialog();
                    } else if (TITLE_DETECT.equals(title)) {
                        showDetectDialog();
                    }
                }
            }
        });
        // The first build already reflects the seeded type, for example glucose rows when the
        // caller came from tab 2.
        mAdapter.setNewData(buildRows());
        viewDataBinding.deviceBtnCreateInspectionRecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** The record list's tab index in the view model's types: tab 1 is blood pressure (0), tab 2 glucose (1). */
    static int toInspectType(int tabIndex) {
        // For example, tab 0 (heart rate) and the -1 default both return -1, so no form type is
        // preselected.
        if (tabIndex == 1) {
            return 0;
        } else if (tabIndex == 2) {
            return 1;
        }
        return -1;
    }

    private List<BaseCustomViewModel> buildRows() {
        // Every value is read from the singleton, so a rebuild after a dialog keeps values already
        // stored there and shows the new choice.
        DeviceCreateCollectBean collectBean = DeviceCreateCollectBean.getInstance();
        int type = collectBean.getInspectType();
        List<BaseCustomViewModel> rows = new ArrayList<>();
        // Only -1, 0 and 1 are ever stored as the type here, so get(type) stays within the two
        // labels. The value -1 leaves the row empty.
        rows.add(new DeviceCreateInspectRecodeBean(true, TITLE_TYPE, "请选择", DeviceCreateInspectionRecodeType.RECORD_MODEL_CHOICE,
                type == -1 ? "" : INSPECT_TYPES.get(type)));
        rows.add(new DeviceCreateInspectRecodeBean(true, TITLE_TIME, "请选择", DeviceCreateInspectionRecodeType.RECORD_MODEL_CHOICE,
                DynamicTimeFormat.MonthAndDayFormat(collectBean.getInspectTime(), "yyyy-MM-dd HH:mm")));
        // Row counts by type: -1 gives 3 rows (type, time, device name), 0 gives 5 with the two
        // pressure rows, and 1 gives 5 with the detect-type and glucose rows.
        if (type == 0) {
            rows.add(new DeviceCreateInspectRecodeBean(true, "收缩压", "请输入", DeviceCreateInspectionRecodeType.RECORD_MODEL_EDIT, collectBean.getInspectSPress()));
            rows.add(new DeviceCreateInspectRecodeBean(true, "舒张压", "请输入", DeviceCreateInspectionRecodeType.RECORD_MODEL_EDIT, collectBean.getInspectLPress()));
        } else if (type == 1) {
            rows.add(new DeviceCreateInspectRecodeBean(true, TITLE_DETECT, "请选择", DeviceCreateInspectionRecodeType.RECORD_MODEL_CHOICE,
                    GlucoseDetectType.getTransferCN(collectBean.getDetectType())));
            rows.add(new DeviceCreateInspectRecodeBean(true, "血糖", "请输入", DeviceCreateInspectionRecodeType.RECORD_MODEL_EDIT, collectBean.getInspectGlucose()));
        }
        rows.add(new DeviceCreateInspectRecodeBean(false, "设备名称", "请输入", DeviceCreateInspectionRecodeType.RECORD_MODEL_EDIT, collectBean.getInspectDeviceName()));
        return rows;
    }

    private void showTypeDialog() {
        CommonListMethodUtil typeDialog = new CommonListMethodUtil(this, true, true);
        typeDialog.syncMehtodList(INSPECT_TYPES);
        // The dialog opens on the current type; -1 is passed as is.
        typeDialog.syncChoiceType(DeviceCreateCollectBean.getInstance().getInspectType());
        typeDialog.setListener(new CommonListMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int position) {
                // Switching the type replaces the value rows, for example from the two pressure
                // rows to the detect and glucose rows.
                DeviceCreateCollectBean.getInstance().setInspectType(position);
                mAdapter.setNewData(buildRows());
            }
        });
        typeDialog.show();
    }

    private void showDetectDialog() {
        // The dialog lists the Chinese labels, and the chosen label is mapped back to its stored
        // value with getTransferEN.
        List<String> detectTypes = GlucoseDetectType.getTransferCNList();
        CommonListMethodUtil detectDialog = new CommonListMethodUtil(this, true, true);
        detectDialog.syncMehtodList(detectTypes);
        // Passing -1 means the current detect type is not preselected in this dialog.
        detectDialog.syncChoiceType(-1);
        detectDialog.setListener(new CommonListMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int position) {
                DeviceCreateCollectBean.getInstance().setDetectType(GlucoseDetectType.getTransferEN(detectTypes.get(position)));
                mAdapter.setNewData(buildRows());
            }
        });
        detectDialog.show();
    }

    private void showTimeDialog() {
        ShiftTimeDialog timeDialog = new ShiftTimeDialog(this, new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate wheelChoiceDate, int index) {
                // The wheel's parts are joined into a date string, parsed with the "yyyy-MM-dd
                // HH:mm:ss" pattern and stored as the inspect time that buildRows formats.
                String dateStr = CalendarUtil.linkWheelData(wheelChoiceDate);
                DeviceCreateCollectBean.getInstance().setInspectTime(CalendarUtil.parseServerLongTime(dateStr, "yyyy-MM-dd HH:mm:ss"));
                mAdapter.setNewData(buildRows());
            }

            @Override
            public void onCancelClick() {
            }
        });
        timeDialog.show();
    }

    /**
     * The checks run in order: type, then time, then both pressures for type 0 or glucose for type
     * 1. The first one that fails shows a toast and stops. The device name is never checked.
     */
    private void save() {
        DeviceCreateCollectBean collectBean = DeviceCreateCollectBean.getInstance();
        if (collectBean.getInspectType() == -1) {
            ToastUtil.showToast("请选择监测类型");
            return;
        }
        if (TextUtils.isEmpty(collectBean.getInspectTime())) {
            ToastUtil.showToast("请选择监测时间");
            return;
        }
        if (collectBean.getInspectType() == 0 && (TextUtils.isEmpty(collectBean.getInspectSPress()) || TextUtils.isEmpty(collectBean.getInspectLPress()))) {
            ToastUtil.showToast("请输入血压值");
            return;
        }
        if (collectBean.getInspectType() == 1 && TextUtils.isEmpty(collectBean.getInspectGlucose())) {
            ToastUtil.showToast("请输入血糖值");
            return;
        }
        // The request is sent only after every check has passed.
        viewModel.createInspetRecode();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        // Any result from the view model is taken as a successful save, and the screen closes.
        ToastUtil.showToast("添加成功");
        finish();
    }

    @Override
    protected void onClickRetryButton() {
    }
}
