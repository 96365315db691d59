/*
 * Screen for unbinding the patient's bound ECG device and for wiping the app's local cache
 * directory. ARouter injection in initImmersionBar fills patientUserId, which initView hands to
 * the view model before calling initModel. Results come back through onLoadingFinish: a bind
 * result with a non-empty SN stores it in mDeviceSn and re-runs initWidget to reveal the unbind
 * area. An unbind request then goes through checkInputValid, a confirmation dialog and
 * viewModel.clearEquipmentState; a clear result toasts and closes the screen. Cache clearing runs
 * from a reused dialog through a storage-permission check before deleting.
 */
package com.dalriza.device.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.dialog.ListSingleAttachNoteDialogMethodUtil;
import com.dalriza.base.type.UnbindReasonStatus;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBindEquipmentResultBean;
import com.dalriza.device.bean.DeviceClearEquipmentResultBean;
import com.dalriza.device.databinding.DeviceActivityExceptionManagerBinding;
import com.dalriza.device.mvvmview.IDeviceExcepctionView;
import com.dalriza.device.mvvmviewmodel.DeviceExceptionViewModel;
import com.king.zxing.util.PermissionUtils;

import java.io.File;

/**
 * 设备异常处理，目前主要为解绑设备操作
 */
@Route(path = "/device/deviceException")
public class DeviceExceptionActivity extends MvvmBaseActivity<DeviceActivityExceptionManagerBinding, DeviceExceptionViewModel>
    implements View.OnClickListener, IDeviceExcepctionView {

  /**
   * Request code for the storage permission; onRequestPermissionsResult matches on it to pick out
   * this screen's own request.
   */
  private static final int WRITE_PERMISSION_REQUEST_CODE = 134;

  /**
   * Set by the ARouter injector from the "patientUserId" extra; it is package-private so the
   * injector class in the same package can assign it.
   */
  String patientUserId;
  /**
   * 设备sn编码
   */
  String mDeviceSn = "";

  /**
   * Built once in initDialog and reused for every clear-cache tap; onClick replaces its content
   * text before each show.
   */
  private CommonSetupWidget mCacheDialog;

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    // Fills patientUserId from the launching Intent; until this runs the field is null, and
    // initView then skips passing it to the view model.
    ARouter.getInstance().inject(this);
    ImmersionBar.with(this)
        .keyboardEnable(false)
        .statusBarDarkFont(true)
        .navigationBarDarkIcon(true)
        .init();
  }


  @Override
  protected DeviceExceptionViewModel getViewModel() {
    return ViewModelProviders.of(this).get(DeviceExceptionViewModel.class);
  }


  @Override
  protected int getBindingVariable() {
    return 0;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.device_activity_exception_manager;
  }

  @Override
  protected void initView() {
    initToolbar();
    initDialog();
    initWidget();
    // A null or empty id leaves whatever patientUserId the view model already holds.
    if (!TextUtils.isEmpty(patientUserId)) {
      viewModel.patientUserId = patientUserId;
    }
    // Loaded data returns later through onLoadingFinish, where a bind result fills mDeviceSn and
    // calls initWidget again.
    viewModel.initModel();
  }

  /**
   * 设置组件事件
   */
  private void initWidget() {
    // Runs from initView while mDeviceSn is still empty, so the unbind area starts hidden, and
    // again from onLoadingFinish once an SN arrives; setOnClickListener replaces rather than
    // stacks listeners.
    viewDataBinding.deviceTvClearEcgCache.setOnClickListener(this);
    viewDataBinding.deviceTvUnbind.setOnClickListener(this);
    viewDataBinding.deviceTvAutoFilter.setOnClickListener(this);
    viewDataBinding.deviceTvUnBindReason.setOnClickListener(this);
    //已有绑定设备sn时展示解绑区域及sn
    if (!TextUtils.isEmpty(mDeviceSn)) {
      viewDataBinding.deviceLlUnbind.setVisibility(View.VISIBLE);
      // Appends the SN to the label's current text, e.g. a label of "SN:" with mDeviceSn "A1"
      // becomes "SN:A1".
      viewDataBinding.deviceTvBindSn.setText(viewDataBinding.deviceTvBindSn.getText() + mDeviceSn);
    } else {
      viewDataBinding.deviceLlUnbind.setVisibility(View.GONE);
    }

  }

  /**
   * 初始化dialog
   */
  private void initDialog() {
    mCacheDialog = new CommonSetupWidget(this, true, true);
    mCacheDialog.setTitle("提示");
    mCacheDialog.setConfirmText("确定");
    mCacheDialog.setCancelText("取消");
    mCacheDialog.setContent("确定清理缓存");
    mCacheDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
      @Override
      public void onClickCancel() {
        mCacheDialog.dismiss();
      }

      @Override
      public void onClickConfirm() {
        // Cleanup starts before the dismiss; if permission is missing it turns into a permission
        // request instead of a deletion.
        startCleanRoot();
        mCacheDialog.dismiss();
      }
    });
  }

  /**
   * 检测权限
   */
  private void startCleanRoot() {
    // If write access is already granted, deletion happens right away; otherwise the request's
    // answer arrives in onRequestPermissionsResult, which calls this method again after a grant.
    if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      cleanEcgBeanCache();
    } else {
      PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_PERMISSION_REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Other request codes are left to the superclass call above.
    if (requestCode == WRITE_PERMISSION_REQUEST_CODE) {
      if (PermissionUtils.requestPermissionsResult(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions, grantResults)) {
        // Goes back through startCleanRoot rather than deleting directly, so the deletion still
        // passes the permission check.
        startCleanRoot();
      } else {
        ToastUtil.showToast("清理失败,请先允许权限申请");
      }
    }
  }

  /**
   * 清理心电缓存根路径
   */
  private void cleanEcgBeanCache() {
    // Deletes everything under the app root directory from AppUtils, and the success toast shows
    // even when that directory does not exist.
    File rootPath = AppUtils.adjustAppRootDir();
    if (rootPath.exists()) {
      FileUtil.deleteAllFiles(rootPath);
    }
    ToastUtil.showToast("成功清理缓存文件");
  }


  /**
   * 检测输入合法性
   */
  private void checkInputValid() {
    // Checks run in order: reason chosen, SN entered, SN matches the bound one. The first failing
    // check toasts and returns, so each tap shows at most one message.
    if (TextUtils.isEmpty(viewDataBinding.deviceTvUnBindReason.getText().toString().trim())) {
      ToastUtil.showToast("请选择解绑原因");
      return;
    }

    if (TextUtils.isEmpty(viewDataBinding.delInputDeviceSn.editText.getText().toString().trim())) {
      ToastUtil.showToast("请输入解绑设备的SN编号");
      return;
    }

    if (!TextUtils.isEmpty(patientUserId)) {
      viewModel.patientUserId = patientUserId;
    }
    // Both patientUserId and deviceSn are set on the view model here, ahead of clearEquipmentState
    // in the warning dialog.
    viewModel.deviceSn = viewDataBinding.delInputDeviceSn.editText.getText().toString().trim();
    // Exact, case-sensitive match against the bound SN after trimming. While mDeviceSn is still
    // empty, no non-empty input can match, and empty input was rejected above, so unbinding cannot
    // proceed before a bind result arrives.
    if (!viewModel.deviceSn.equals(mDeviceSn)) {
      ToastUtil.showToast("设备SN错误");
      return;
    }

    showWarnDialog();
  }

  /**
   * 展示风险操作提示窗
   */
  private void showWarnDialog() {
    // A fresh dialog is built on each call, unlike the single mCacheDialog.
    final CommonSetupWidget dialogUtil = new CommonSetupWidget(this, true, true);
    dialogUtil.setTitle("提示");
    dialogUtil.setContent("解除绑定关系会将心电\n设备中的数据清除，确定解绑？");
    dialogUtil.setWarnNotice("此操作需谨慎执行！");
    dialogUtil.setCancelText("取消");
    dialogUtil.setConfirmText("确认");

    dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
      @Override
      public void onClickCancel() {
        dialogUtil.dismiss();
      }

      @Override
      public void onClickConfirm() {
        dialogUtil.dismiss();
        // The view model already holds deviceSn and patientUserId from checkInputValid and
        // unbindReason from the reason dialog; a successful clear comes back as
        // DeviceClearEquipmentResultBean in onLoadingFinish.
        viewModel.clearEquipmentState();
      }
    });
    dialogUtil.show();
  }


  /**
   * 初始化标题栏
   */
  private void initToolbar() {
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

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.device_tv_clearEcgCache) {
      // Resets the content on every tap, overriding the text set in initDialog.
      mCacheDialog.setContent("确定清理本地缓存");
      mCacheDialog.show();
    } else if (v.getId() == R.id.device_tv_unbind) {
      checkInputValid();
    } else if (v.getId() == R.id.device_tv_autoFilter) {
      autoFull();
    } else if (v.getId() == R.id.device_tv_unBindReason) {
      showUnbindReasonDialog();
    }
  }

  /**
   * 自动填充设备sn
   */
  private void autoFull() {
    // Fills the SN input only when a bound SN is known; otherwise the tap does nothing.
    if (!TextUtils.isEmpty(mDeviceSn)) {
      viewDataBinding.delInputDeviceSn.editText.setText(mDeviceSn);
    }
  }

  @Override
  protected void onClickRetryButton() {

  }


  private void showUnbindReasonDialog() {
    final ListSingleAttachNoteDialogMethodUtil dialogMethodUtil = new ListSingleAttachNoteDialogMethodUtil(this, true, true);
    dialogMethodUtil.syncMehtodList(UnbindReasonStatus.getTransferIndexList());
    dialogMethodUtil.setListener(new ListSingleAttachNoteDialogMethodUtil.ICallBackListener() {
      @Override
      public void selectReasonType(String type) {
        // The type code goes to the view model while the label shows its display text;
        // checkInputValid only tests that label for emptiness, so a reason counts as chosen once
        // this runs.
        viewModel.unbindReason = type;
        viewDataBinding.deviceTvUnBindReason.setText(UnbindReasonStatus.getTransferCN(type));
        viewDataBinding.deviceTvUnBindReasonNote.setVisibility(View.VISIBLE);
        viewDataBinding.deviceTvUnBindReasonNote.setText("注：" + UnbindReasonStatus.getTransferNote(type));
      }
    });
    dialogMethodUtil.show();
  }

  @Override
  public void onLoadMoreEmpty() {

  }

  @Override
  public void onLoadMoreFailure(String errorMessage) {

  }


  @Override
  public void onLoadingFinish(BaseCustomViewModel model) {

    // Dispatches on the concrete result type; any other model is ignored.
    if (model instanceof DeviceClearEquipmentResultBean) {
      ToastUtil.showToast("解绑成功");
      finish();
    } else if (model instanceof DeviceBindEquipmentResultBean) {
      DeviceBindEquipmentResultBean bindResultBean = (DeviceBindEquipmentResultBean) model;
      // A bind result with an empty SN leaves mDeviceSn empty and the unbind area hidden.
      if (!TextUtils.isEmpty(bindResultBean.getData())) {
        mDeviceSn = bindResultBean.getData();
        initWidget();
      }
    }
  }
}
