package com.dalriza.device.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

public class DeviceBluetoothLinkErrorProvider extends BaseItemProvider<DeviceBluetoothLinkBean> {

    @Override
    public int getItemViewType() {
        // This provider reuses the Bluetooth status layout and binds no data, so the layout's own
        // text shows.
        return DeviceEcgLinkType.ECG_LINK_ERROR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_bluetooth_status;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceBluetoothLinkBean data) {
    }


}
