/*
 * Shows devices one row each, with a serial number and a holder badge. Rows whose serial does not
 * contain the filter string are hidden by giving them zero height, not by removing them from the
 * data. updateViewItem merges the state beans from a network response into the current rows by
 * serial number, keeps each old row's MAC and index, then re-sorts the list through DevBeanUtil.
 * The filter and the data both live in this adapter, and changing either one triggers a full
 * rebind.
 */
package com.dalriza.device.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DevBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.utils.DevBeanUtil;

public class DeviceEcgAdapter extends BaseQuickAdapter<DevBean, BaseViewHolder> {
    public String mFilterSn = "";

    public DeviceEcgAdapter() {
        super(R.layout.device_adapter_bluetooth_device);
    }

    /**
     * 过滤sn的信息
     */

    public void setFilterSn(String filterSn) {
        // Each bound row checks its serial against this value again, so a full rebind is needed to
        // show or hide rows.
        mFilterSn = filterSn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DevBean item) {
        // 处理为空的数据
        if (item == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_rootView).getLayoutParams();
        // 设备号不匹配过滤条件的条目高度设为0隐藏
        if (item.getDeviceSn().contains(mFilterSn)) {
            // The cast relies on ll_rootView being the item's root view, whose params come from
            // RecyclerView. Height 0 hides the row but keeps it in the data, so filtering changes
            // neither positions nor getItemCount.
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutParams;
            layoutParams1.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        } else {
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutParams;
            layoutParams1.height = 0;
        }

        // Setting the params back makes the view request a new layout with the changed height.
        helper.getView(R.id.ll_rootView).setLayoutParams(layoutParams);
        // 第一个字段设备号
        if (!TextUtils.isEmpty(item.getDeviceSn())) {
            helper.setText(R.id.device_adapter_tv_deviceNo, item.getDeviceSn());
        }

        // A bean with no name that cannot connect shows the holder as a new row does.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setTextColor(R.id.device_adapter_tv_holder, getContext().getColor(R.color.app_theme));
            helper.setText(R.id.device_adapter_tv_holder, item.getName());
            helper.setBackgroundResource(R.id.device_adapter_tv_holder, R.drawable.base_shape_low_theme);
        } else if (item.getCanConnect()) {
            helper.setText(R.id.device_adapter_tv_holder, "空闲中");
            helper.setTextColor(R.id.device_adapter_tv_holder, getContext().getColor(R.color.color_999));
            helper.setBackgroundResource(R.id.device_adapter_tv_holder, R.drawable.base_shape_low_gray);
        } else {
            helper.setText(R.id.device_adapter_tv_holder, "同步中");
            helper.setTextColor(R.id.device_adapter_tv_holder, getContext().getColor(R.color.color_999));
            helper.setBackgroundResource(R.id.device_adapter_tv_holder, R.drawable.base_shape_low_gray);
        }


    }


    /**
     * Synchronized on the adapter, so two responses are merged one at a time. Callers must still
     * be on the main thread, because the method notifies the RecyclerView.
     */
    public synchronized void updateViewItem(DeviceEquipmentHttpStateBean link) {

        // Each incoming bean replaces every row with the same serial. A serial not in the current
        // data is ignored, and rows missing from the response keep their old bean. For example,
        // with data [A, B] and response [B, C], row 1 becomes the new B carrying the old B's MAC
        // and index, C is dropped, and A is unchanged.
        for (DevBean device : link.getElements()) {
            for (int i = 0; i < getData().size(); i++) {
                if (device.getDeviceSn().contentEquals(getData().get(i).getDeviceSn())) {
                    device.setMac(getData().get(i).getMac());
                    // The MAC and index come from the row being replaced. The matched device is
                    // marked connectable, so an unnamed device then shows the idle badge instead
                    // of the syncing one.
                    device.setCanConnect(true);
                    // 保存上一次的序号
                    device.setIndex(getData().get(i).getIndex());
                    getData().set(i, device);
                    notifyItemChanged(i);
                }
            }
        }
        // The list is passed with false to DevBeanUtil.sortEcgState, and the returned list becomes
        // the adapter's data. DeviceScanEcgAdapter makes the same call with true.
        setNewData(DevBeanUtil.sortEcgState(getData(), false));

        notifyDataSetChanged();
    }

    /**
     * Each position is its own view type, so RecyclerView never gives a row a holder bound for
     * another position. Texts left unset when a field is empty, and zero heights, therefore never
     * carry over between rows, at the cost of one holder per row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
