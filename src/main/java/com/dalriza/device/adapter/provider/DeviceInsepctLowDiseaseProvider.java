/*
 * Placeholder provider for the chronic-disease inspection entry. It reuses the shared inspection
 * template layout and binds nothing in convert. Its view type lets the owning adapter route such
 * items here.
 */
package com.dalriza.device.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;

/**
 * 慢性病功能未开发
 */
public class DeviceInsepctLowDiseaseProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_healthy_inspect_template;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {

    }

    @Override
    public int getItemViewType() {
        // DeviceMainAdapter keys low-disease beans to this type.
        return DeviceInspectionKindsType.DEVICE_INSPECTION_LOW_DISEASE;
    }
}
