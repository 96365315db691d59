/*
 * Supplies the heart rate row of the inspection list: the adapter sends items whose view type
 * equals DEVICE_INSPEICTION_HEART_RATE here, and those rows are inflated from
 * device_provider_heart_rate.
 */
package com.dalriza.base.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;

public class DeviceInspectionHeartRateProvider extends BaseItemProvider<BaseCustomViewModel> {



    @Override
    public int getItemViewType() {
        // Must equal the value DeviceInspectionAdapter.getItemType returns for heart-rate beans,
        // or those rows find no provider.
        return DeviceInspectionType.DEVICE_INSPEICTION_HEART_RATE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_heart_rate;
    }
    @Override

    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {

    }

}
