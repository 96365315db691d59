/*
 * Shows scanned ECG devices with serial number, upload user, hospital, a collapsible cycle
 * section, start date, elapsed monitoring time and upload status. A serial filter hides
 * non-matching rows by giving them zero height while they stay in the data. Each row's expand
 * state is kept on its bean, so it survives rebinding. updateViewItem merges a network state
 * response into the rows by serial number, keeps each row's MAC and index, then re-sorts through
 * DevBeanUtil with true.
 */
package com.dalriza.device.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.type.DeviceStatement;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.TransformSecondTimeUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.device.R;
import com.dalriza.device.bean.DevBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.utils.DevBeanUtil;

public class DeviceScanEcgAdapter extends BaseQuickAdapter<DevBean, BaseViewHolder> {
    /**
     * Null or empty means no filtering.
     */
    private String filterSn = null;

    public DeviceScanEcgAdapter() {
        super(R.layout.device_adapter_bluetooth_scan_device);
    }

    public void notifyFilterSn(String sn) {
        // Every row re-checks its serial against the new filter on the full rebind.
        filterSn = sn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DevBean viewModel) {
        // 按设备号过滤, 不匹配的条目隐藏掉

        if (TextUtils.isEmpty(filterSn)) {
            helper.setVisible(R.id.ll_dev, true);
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_dev).getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (!viewModel.getDeviceSn().contains(filterSn)) {
            helper.setGone(R.id.ll_dev, true);
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_dev).getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;

        } else {
            helper.setVisible(R.id.ll_dev, true);
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_dev).getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        }
        // 第一个字段设备号
        if (!TextUtils.isEmpty(viewModel.getDeviceSn())) {
            helper.setText(R.id.device_adapter_tv_deviceNo, "设备号：" + viewModel.getDeviceSn());
        }


        // A named row shows the user header and divider and hides the state text. A connectable
        // unnamed row shows the idle text instead. An unnamed row that cannot connect leaves these
        // views as they were.
        if (!TextUtils.isEmpty(viewModel.getName())) {

            helper.setTextColor(R.id.device_adapter_tv_deviceNo, getContext().getColor(R.color.color_000));
            helper.setText(R.id.tv_uploadUserName, viewModel.getName());
            helper.setText(R.id.device_tv_equipmentState, "监测日期");
            helper.setGone(R.id.device_tv_equipmentState, true);
            helper.setVisible(R.id.v_line, true);
            helper.setVisible(R.id.device_ll_equipmentHeader, true);
        } else if (viewModel.getCanConnect()) {
            helper.setVisible(R.id.device_tv_equipmentState, true);
            helper.setText(R.id.device_tv_equipmentState, "设备空闲中");
            helper.setGone(R.id.v_line, true);
            helper.setGone(R.id.device_ll_equipmentHeader, true);
        }

        // 设置机构名称的颜色,与当前医生机构相同显示灰色,不同显示绿色
        if (!TextUtils.isEmpty(viewModel.getHospitalName())) {
            if (viewModel.getHospitalName().equals(UserInfoUtil.getInstance().getDoctorHospitalName())) {
                helper.setTextColor(R.id.tv_uploadHospitalName, Color.parseColor("#999999"));
            } else {
                helper.setTextColor(R.id.tv_uploadHospitalName, Color.parseColor("#068A76"));
            }
            helper.setText(R.id.tv_uploadHospitalName, viewModel.getHospitalName() + ":");
        }

        // The same hospital comparison decides the cycle section: hidden for the doctor's own
        // hospital, shown for any other. With no hospital name, the section keeps its previous
        // visibility.
        if (!TextUtils.isEmpty(viewModel.getHospitalName())) {
            if (viewModel.getHospitalName().equals(UserInfoUtil.getInstance().getDoctorHospitalName())) {
                helper.setGone(R.id.ll_cycleRoot, true);
            } else {
                helper.setVisible(R.id.ll_cycleRoot, true);
            }
        }

        // The arrow and the content follow the bean's expand flag, which the click below flips.
        if (viewModel.isExpand()) {
            helper.setImageResource(R.id.iv_cycleIndicator, R.mipmap.ic_cyan_down_guide);
            helper.setVisible(R.id.tv_expandCycleContent, true);
        } else {
            helper.setImageResource(R.id.iv_cycleIndicator, R.mipmap.ic_cyan_right_guide);
            helper.setGone(R.id.tv_expandCycleContent, true);
        }

        helper.getView(R.id.ll_cycleRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the bean. The row's position is then looked up from the
                // bean, not captured at bind time, so it is still correct after the list is
                // re-sorted, and only that row rebinds.
                viewModel.setExpand(!viewModel.isExpand());
                int postion = getItemPosition(viewModel);

                DeviceScanEcgAdapter.this.notifyItemChanged(postion);
            }
        });

        // The start time string is used twice: formatted for the date label, and parsed with
        // Long.parseLong as epoch milliseconds for the elapsed time. A non-numeric value makes
        // parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(viewModel.getEcgStartTime())) {
            helper.setText(R.id.device_tv_equipmentStartTime, "监测日期：" + DynamicTimeFormat.MonthAndDayFormat(viewModel.getEcgStartTime(), "yyyy年MM月dd日 HH:mm"));
            helper.setVisible(R.id.device_tv_equipmentStartTime, true);

            // The elapsed milliseconds are divided by 1000 and narrowed to int seconds before
            // formatting. For example, a start 90,000 ms ago gives 90. The int holds up to about
            // 68 years of seconds.
            long mParseTime = System.currentTimeMillis() - Long.parseLong(viewModel.getEcgStartTime());
            // 把毫秒转化成秒

            helper.setText(R.id.device_tv_inspectTime, TransformSecondTimeUtil.dayToTime((int) (mParseTime / 1000)));

        } else {
            helper.setVisible(R.id.device_tv_equipmentStartTime, false);
        }

        // The export status gets its own status color and grey elapsed time. Every other status
        // uses the same green for both. The label text comes from
        // DeviceStatement.getDeviceDataState for the raw status.
        if (!TextUtils.isEmpty(viewModel.getDeviceStatus())) {
            if (viewModel.getDeviceStatus().equals(DeviceStatement.DEVICE_EXPORT.getIndex())) {
                helper.setTextColor(R.id.device_tv_equipmentUploadState, Color.parseColor("#0090FF"));
                helper.setTextColor(R.id.device_tv_inspectTime, Color.parseColor("#999999"));
            } else {
                helper.setTextColor(R.id.device_tv_equipmentUploadState, Color.parseColor("#068A76"));
                helper.setTextColor(R.id.device_tv_inspectTime, Color.parseColor("#068A76"));
            }
            helper.setText(R.id.device_tv_equipmentUploadState, DeviceStatement.getDeviceDataState(viewModel.getDeviceStatus()));
        } else if (!viewModel.getCanConnect()) {
            helper.setText(R.id.device_tv_equipmentUploadState, "网络同步中");
        }

    }


    /**
     * Same merge as DeviceEcgAdapter.updateViewItem. Each response bean replaces every row with
     * its serial, takes over that row's index and MAC, and is marked connectable. Serials not
     * already listed are ignored.
     */
    public synchronized void updateViewItem(DeviceEquipmentHttpStateBean link) {

        for (DevBean device : link.getElements()) {
            for (int i = 0; i < getData().size(); i++) {
                if (device.getDeviceSn().contentEquals(getData().get(i).getDeviceSn())) {
                    device.setCanConnect(true);
                    device.setIndex(getData().get(i).getIndex());
                    device.setMac(getData().get(i).getMac());
                    getData().set(i, device);
                    notifyItemChanged(i);
                }
            }
        }

        // Passes true where DeviceEcgAdapter passes false, and the returned list becomes the data.
        setNewData(DevBeanUtil.sortEcgState(getData(), true));
        notifyDataSetChanged();
    }

    /**
     * One view type per position keeps each row's holder to itself. Views that convert leaves
     * untouched, such as the state text for an unnamed device that cannot connect, never show
     * another row's values.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
