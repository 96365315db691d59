/*
 * Shows a bottom-anchored dialog that lists scanned Bluetooth devices so the user can pick a blood
 * pressure meter or a blood glucose meter. The constructor builds the dialog and its list at once.
 * Scan results then arrive through addScanBle, which opens the dialog if needed and appends the
 * device unless a listed device already has the same name. The type set through setDeviceType
 * decides how each row is drawn, so it should be set before rows bind. The close button always
 * dismisses the dialog, while a row tap reports the device and dismisses only when a listener is
 * set.
 */
package com.dalriza.device.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.device.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBleDialogHelper {

    private final Context mContext;
    private final Dialog mDialog;
    public ICallBackListener listener;
    /**
     * This list is handed to the adapter at construction; addScanBle reads and grows the adapter's
     * data rather than this field.
     */
    private final List<BluetoothDevice> mDatas = new ArrayList<>();
    public BleChoiceAdapter mAdapter;
    private RecyclerView rlv_choice;
    /**
     * 血压计/血糖仪
     */
    private BloodInspectType mDeviceType;
    private LinearLayout ll_close;

    /**
     * The host's hooks: clickClose runs after the close button has dismissed the dialog, and
     * selectEcgDevice receives the tapped row's device.
     */
    public interface ICallBackListener {

        void clickClose();

        void selectEcgDevice(BluetoothDevice device);
    }

    public enum BloodInspectType {
        /**
         * 血压计
         */
        BLOOD_PRESSURE,
        /**
         * 血糖仪
         */
        BLOOD_GLUCOSE,
    }

    /**
     * The dialog is built right away, so the context must be able to host a window; show() later
     * also casts it to Activity.
     */
    public ChoiceBleDialogHelper(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_dialog_bluetooth_search, null);
        mDialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = mDialog.getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 窗口置于底部居中
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 宽度为屏幕的95%，高度为屏幕的一半
        lp.width = (int) (display.getWidth() * 0.95);
        // Both sizes come from the default display and are truncated. For example, a 1080x2340
        // screen gives (int)(1080*0.95)=1026 px wide and (int)(2340*0.5)=1170 px high.
        lp.height = (int) (display.getHeight() * 0.5);
        // 将属性设置给窗口
        window.setAttributes(lp);
        // The slide-in and slide-out animation comes from this style resource.
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        // This must run after setContentView, because initView looks its views up inside the
        // inflated layout.
        initView(view);
    }

    private void initView(View view) {
        ll_close = view.findViewById(R.id.device_ic_close);
        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new BleChoiceAdapter(mDatas);
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The dialog is dismissed before the host is told, and the host is notified only if a
        // listener is set.
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.clickClose();
                }
            }
        });

        // With no listener, a tap does nothing and the dialog stays open. With a listener, the
        // host gets the device first and the dialog closes afterward.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.selectEcgDevice(mAdapter.getItem(position));
                    dismiss();
                }

            }
        });
    }

    /**
     * 显示弹窗并添加扫描到的设备，同名设备只添加一次
     */
    public void addScanBle(final BluetoothDevice device) {
        // Every scan result calls show, and show does nothing when the dialog is already visible
        // or the Activity is finishing, so repeated calls add no extra windows.
        show();
        // Duplicates are detected by name only, so a second device whose name matches a listed one
        // is dropped even if its address differs.
        if (DataUtil.idNotNull(mAdapter.getData())) {
            for (BluetoothDevice d : mAdapter.getData()) {
                if (device.getName().equals(d.getName())) {
                    return;
                }
            }
        }
        // The device is appended at the end of the list and the adapter refreshes the
        // RecyclerView.
        mAdapter.addData(device);
    }

    /**
     * 蓝牙扫描
     */
    private class BleChoiceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

        public BleChoiceAdapter(List<BluetoothDevice> data) {
            super(R.layout.device_adapter_bluetooth_blood, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDevice device) {

            // When no branch below matches, name stays empty, and the check at the end leaves the
            // row's name text as it was.
            String name = "";

            // Blood pressure rows show the meter icon, the label and the raw Bluetooth name.
            if (mDeviceType == BloodInspectType.BLOOD_PRESSURE) {
                helper.setImageResource(R.id.device_adapter_iv_device, R.mipmap.device_ic_bloodp);
                helper.setText(R.id.device_tv_equipmentState, "血压计");
                name = device.getName();
            } else if (mDeviceType == BloodInspectType.BLOOD_GLUCOSE) {
                helper.setText(R.id.device_tv_equipmentState, "血糖仪");
                // Glucose rows choose their icon and display name from the name prefix. A device
                // named "SN-4Y1234" takes the first branch, "BDE…" takes the second, and any other
                // prefix sets only the label.
                if (device.getName().startsWith("SN-4Y")) {
                    helper.setImageResource(R.id.device_adapter_iv_device, R.mipmap.device_ic_blood_glucose_sn_4y);
                    name = "三诺臻准2000";
                } else if (device.getName().startsWith("BDE")) {
                    helper.setImageResource(R.id.device_adapter_iv_device, R.mipmap.device_ic_bloodg);
                    name = "UG-11 Code血糖尿酸测试仪";
                }
            }
            if (!TextUtils.isEmpty(name))
                helper.setText(R.id.device_adapter_tv_deviceNo, name);
        }

    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The context is cast to Activity here, so this helper needs an Activity context. Showing
        // is skipped while that Activity is finishing.
        if (mDialog != null && !mDialog.isShowing() && !((Activity) mContext).isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * The type is only read when a row binds, so rows already on screen keep their old look until
     * they are redrawn.
     */
    public void setDeviceType(BloodInspectType deviceType) {
        this.mDeviceType = deviceType;
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

}
