/*
 * Placeholder provider for the hand-ring inspection entry: it inflates the shared inspection
 * template layout under the hand-ring view type and binds nothing.
 */
package com.dalriza.device.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;

/**
 *  手环相关功能未开发
 */
public class DeviceInsepctHandRingProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_healthy_inspect_template;
    }

    /**
     * With an empty body, the card shows only the template's layout defaults, whatever the item.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {

    }

    @Override
    public int getItemViewType() {
        return DeviceInspectionKindsType.DEVICE_INSPECTION_HAND_RING;
    }
}
