package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.adapter.provider.DeviceInsepctHandRingProvider;
import com.dalriza.device.adapter.provider.DeviceInsepctHeartProvider;
import com.dalriza.device.adapter.provider.DeviceInsepctLowDiseaseProvider;
import com.dalriza.device.bean.DeviceInspectHandRingBean;
import com.dalriza.device.bean.DeviceInspectHeartProviderBean;
import com.dalriza.device.bean.DeviceInspectLowDiseaseProviderBean;

import java.util.List;

/**
 * 检测中心列表主页
 */
public class DeviceMainAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * Each provider is matched by its item type, not by the order in which it is registered.
     */
    public DeviceMainAdapter() {

        this.addItemProvider(new DeviceInsepctHeartProvider());
        this.addItemProvider(new DeviceInsepctLowDiseaseProvider());
        this.addItemProvider(new DeviceInsepctHandRingProvider());

    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {

        // Heart beans map to 1, low disease beans to 4 and hand ring beans to 5, and the providers
        // must report the same values. Other beans get -1, for which no provider exists.
        if (data.get(position) instanceof DeviceInspectHeartProviderBean) {
            return 1;

        } else if (data.get(position) instanceof DeviceInspectLowDiseaseProviderBean) {
            return 4;

        } else if (data.get(position) instanceof DeviceInspectHandRingBean) {
            return 5;

        }
        return -1;
    }

}
