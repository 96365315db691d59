/*
 * Binds the ECG analysis text card. For a result bean, convert fills the conclusion title,
 * abnormality analysis, suggestion and care-advice views from the report's nested data. The detail
 * adapter routes items here by the view-type constant returned below.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgDetailAdapter;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartResultBean;

public class DeviceDetailEcgHeartParseResultProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_parse_result;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // The nested data chain is read again for every field and is never null-checked, so the
        // bean's data, body and inner data must all be present.
        if (item instanceof DeviceEcgDetailParseHeartResultBean){
            DeviceEcgDetailParseHeartResultBean resultBean = (DeviceEcgDetailParseHeartResultBean) item;
            // Each field is written only when it is non-empty. An empty or null value leaves the
            // view with whatever text it already holds, whether that is the layout default or a
            // previous bind's text.
            if (!TextUtils.isEmpty(resultBean.getData().getBody().getData().getEcgResult())) {
                helper.setText(R.id.device_tv_suggestTitle, resultBean.getData().getBody().getData().getEcgResult());
            }
            if (!TextUtils.isEmpty(resultBean.getData().getBody().getData().getAbnorAnalysis())) {
                helper.setText(R.id.device_tv_parseReason, resultBean.getData().getBody().getData().getAbnorAnalysis());
            }
            if (!TextUtils.isEmpty(resultBean.getData().getBody().getData().getSuggestion())) {
                helper.setText(R.id.device_tv_parseSuggest, resultBean.getData().getBody().getData().getSuggestion());
            }
            if (!TextUtils.isEmpty(resultBean.getData().getBody().getData().getHealthCareAdvice())) {
                helper.setText(R.id.device_tv_protectSuggest, resultBean.getData().getBody().getData().getHealthCareAdvice());
            }
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceEcgDetailAdapter.ECG_HEART_PARSE_RESULT_DECOR_VIEW;
    }
}
