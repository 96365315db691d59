/*
 * Binds the Bluetooth on/off row of the ECG link list. It picks the status text from
 * isBluetoothOpen and, when Bluetooth is open, shows the link description in the searching line.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

public class DeviceBluetoothStatusProvider extends BaseItemProvider<DeviceBluetoothLinkBean> {

    @Override
    public int getItemViewType() {
        // The ECG link adapter routes items with this view type here; the same layout also serves
        // the error row.
        return DeviceEcgLinkType.ECG_LINK_BLUE_OPNE_STATUS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_bluetooth_status;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceBluetoothLinkBean data) {
        // The searching line is updated only while Bluetooth is on. When off, the status text is
        // set and kept visible.
        if (data.isBluetoothOpen()) {
            helper.setText(R.id.device_provider_tv_bluetoothStatus, "蓝牙已开启");
            // An empty description leaves the searching line's current text unchanged.
            if (!TextUtils.isEmpty(data.getBluetoothLinkDescibe())) {
                helper.setText(R.id.device_provider_tv_searching, data.getBluetoothLinkDescibe());
            }

        } else {
            helper.setText(R.id.device_provider_tv_bluetoothStatus, "蓝牙未开启");
            helper.setGone(R.id.device_provider_tv_bluetoothStatus, false);
        }


    }


}
