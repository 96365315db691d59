/*
 * Supplies the blood pressure row of the inspection list: items whose view type equals
 * DEVICE_INSPEICTION_BLOOD_PRESSURE are routed here and inflated from
 * device_provider_blood_pressure.
 */
package com.dalriza.base.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;

public class DeviceInspectionBloodPressureProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // Must equal the value getItemType returns for blood pressure beans, or those rows find no
        // provider.
        return DeviceInspectionType.DEVICE_INSPEICTION_BLOOD_PRESSURE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_blood_pressure;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {

    }
}
