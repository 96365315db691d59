package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.device.adapter.provider.DeviceBluetoothLinkErrorProvider;
import com.dalriza.device.adapter.provider.DeviceBluetoothLinkStatusProvider;
import com.dalriza.device.adapter.provider.DeviceBluetoothStatusProvider;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

import java.util.List;

/**
 * Rows for the Bluetooth link screen: status, link status and link error, chosen by the bean's
 * item type.
 */
public class DeviceEcgLinkAdapter  extends BaseProviderMultiAdapter<DeviceBluetoothLinkBean> {

    public DeviceEcgLinkAdapter() {
        addItemProvider(new DeviceBluetoothStatusProvider());
        addItemProvider(new DeviceBluetoothLinkStatusProvider());
        addItemProvider(new DeviceBluetoothLinkErrorProvider());

    }



    @Override
    protected int getItemType(List<? extends DeviceBluetoothLinkBean> data, int position) {
        DeviceBluetoothLinkBean customViewModel = (DeviceBluetoothLinkBean)data.get(position);
        // Only 1, 2 and 3 pass through. Any other value becomes -1, which no provider handles.
        if(customViewModel.getItemType()== 1) {
            return 1;
        }else if(customViewModel.getItemType()== 2) {
            return 2;
        }else if(customViewModel.getItemType()== 3) {
            return 3;
        }
        return -1;
    }
}
