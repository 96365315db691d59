/*
 * Binds the Bluetooth search-status row of the ECG link list from a DeviceBluetoothLinkBean,
 * writing the device number and the link description into their text views.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

public class DeviceBluetoothLinkStatusProvider extends BaseItemProvider<DeviceBluetoothLinkBean> {

    @Override
    public int getItemViewType() {
        return DeviceEcgLinkType.ECG_LINK_BLUE_SEARCH_STATUS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_bluetooth_search_status;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceBluetoothLinkBean data) {
        // Each text is replaced only when its value is non-empty; an empty or null value leaves
        // the view's current text in place.
        if (!TextUtils.isEmpty(data.getDeviceNo())) {
            helper.setText(R.id.device_tv_deviceType, "动态心电记录仪 " + data.getDeviceNo());
        }

        if (!TextUtils.isEmpty(data.getLinkDeviceDescribe())) {
            helper.setText(R.id.device_tv_deviceLinkStatus, data.getLinkDeviceDescribe());
        }
    }


}
