/*
 * Shows the Bluetooth connection flow as rows of DeviceBluetoothLinkBean, with one provider each
 * for the Bluetooth-on status, the link search status and the link error. The view type comes from
 * a field on the bean, not from the bean's class.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.device.adapter.provider.DeviceBluetoothLinkErrorProvider;
import com.dalriza.device.adapter.provider.DeviceBluetoothLinkStatusProvider;
import com.dalriza.device.adapter.provider.DeviceBluetoothStatusProvider;
import com.dalriza.device.adapter.provider.DeviceEcgLinkType;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

import java.util.List;

public class DeviceEcgLinkAdapter  extends BaseProviderMultiAdapter<DeviceBluetoothLinkBean> {

    /**
     * Providers are looked up by the type they report, so registration order does not decide which
     * provider draws a row. For example, a bean with ECG_LINK_ERROR fails the first two tests and
     * goes to the error provider.
     */
    public DeviceEcgLinkAdapter() {
        addItemProvider(new DeviceBluetoothStatusProvider());
        addItemProvider(new DeviceBluetoothLinkStatusProvider());
        addItemProvider(new DeviceBluetoothLinkErrorProvider());

    }



    @Override
    protected int getItemType(List<? extends DeviceBluetoothLinkBean> data, int position) {
        DeviceBluetoothLinkBean customViewModel = data.get(position);
        // Only the three link types pass through. Any other value becomes -1, which no provider
        // handles.
        if(customViewModel.getItemType()== DeviceEcgLinkType.ECG_LINK_BLUE_OPNE_STATUS) {
            return DeviceEcgLinkType.ECG_LINK_BLUE_OPNE_STATUS;
        }else if(customViewModel.getItemType()== DeviceEcgLinkType.ECG_LINK_BLUE_SEARCH_STATUS) {
            return DeviceEcgLinkType.ECG_LINK_BLUE_SEARCH_STATUS;
        }else if(customViewModel.getItemType()== DeviceEcgLinkType.ECG_LINK_ERROR) {
            return DeviceEcgLinkType.ECG_LINK_ERROR;
        }
        return -1;
    }
}
