/*
 * Supplies the blood glucose row of the inspection list: the adapter sends items whose view type
 * equals DEVICE_INSPEICTION_BLOOD_GLUCOSE here, and those rows are inflated from
 * device_provider_blood_glucose.
 */
package com.dalriza.base.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;

public class DeviceInspectionBloodGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {



    @Override
    public int getItemViewType() {
        // Must equal the value DeviceInspectionAdapter.getItemType returns for glucose beans, or
        // those rows find no provider.
        return DeviceInspectionType.DEVICE_INSPEICTION_BLOOD_GLUCOSE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_blood_glucose;
    }
    @Override

    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {

    }

}
