/*
 * Builds the inspection center home list from three kinds of card beans (heart, low-disease and
 * hand ring), each drawn by its own provider. Each row's type is chosen from the bean's class and
 * reuses the inspection kind constants.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.adapter.provider.DeviceInsepctHandRingProvider;
import com.dalriza.device.adapter.provider.DeviceInsepctHeartProvider;
import com.dalriza.device.adapter.provider.DeviceInsepctLowDiseaseProvider;
import com.dalriza.device.adapter.provider.DeviceInspectionKindsType;
import com.dalriza.device.bean.DeviceInspectHandRingBean;
import com.dalriza.device.bean.DeviceInspectHeartProviderBean;
import com.dalriza.device.bean.DeviceInspectLowDiseaseProviderBean;

import java.util.List;

/**
 * 检测中心列表主页
 */
public class DeviceMainAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * Each provider must report the matching DeviceInspectionKindsType value.
     * DEVICE_INSPECTION_HEART_RATE is also used by DeviceInspectionAdapter, but the two adapters
     * register separate providers.
     */
    public DeviceMainAdapter() {

        this.addItemProvider(new DeviceInsepctHeartProvider());
        this.addItemProvider(new DeviceInsepctLowDiseaseProvider());
        this.addItemProvider(new DeviceInsepctHandRingProvider());

    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {

        // The providers must report the same values. Other beans get -1, for which no provider
        // exists.
        if (data.get(position) instanceof DeviceInspectHeartProviderBean) {
            return DeviceInspectionKindsType.DEVICE_INSPECTION_HEART_RATE;

        } else if (data.get(position) instanceof DeviceInspectLowDiseaseProviderBean) {
            return DeviceInspectionKindsType.DEVICE_INSPECTION_LOW_DISEASE;

        } else if (data.get(position) instanceof DeviceInspectHandRingBean) {
            return DeviceInspectionKindsType.DEVICE_INSPECTION_HAND_RING;

        }
        return -1;
    }

}
