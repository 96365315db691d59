/*
 * Binds the ECG detail row that shows the report's result text, read from the EcgParseReportBean
 * held by a DeviceEcgDetailParseEffectBean.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgDetailAdapter;
import com.dalriza.device.bean.DeviceEcgDetailParseEffectBean;
import com.dalriza.device.bean.EcgParseReportBean;

public class DeviceDetailEcgHeartParseEffectProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // The detail adapter routes items with this view type to this provider.
        return DeviceEcgDetailAdapter.ECG_HEART_PARSE_EFFECT_DECOR_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_parse_effect;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of any other type leave the row as it is.
        if (item instanceof DeviceEcgDetailParseEffectBean) {
            EcgParseReportBean allData = ((DeviceEcgDetailParseEffectBean) item).getData();
            // The text is replaced only when getEcgResultTz is non-empty; an empty result leaves
            // whatever the view already showed.
            if (!TextUtils.isEmpty(allData.getBody().getData().getEcgResultTz())) {
                helper.setText(R.id.device_tv_effectContent, allData.getBody().getData().getEcgResultTz());
            }

        }

    }


}
