/*
 * Binds the ECG heart-rate parse card in the ECG detail list. The multi-type adapter picks this
 * provider by the view type returned below and inflates the parse layout. It then calls convert,
 * which copies six figures from the report bean into their text views.
 */
package com.dalriza.device.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgDetailAdapter;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartParseBean;
import com.dalriza.device.bean.EcgParseReportBean;

public class DeviceDetailEcgHeartParseProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_parse;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of any other class are ignored, and the holder's views keep what they showed.
        // Inside this branch, each link of the data, body and inner data chain is dereferenced
        // without a check, so all of them must be non-null.
        if (item instanceof DeviceEcgDetailParseHeartParseBean){
            DeviceEcgDetailParseHeartParseBean parseBean = (DeviceEcgDetailParseHeartParseBean) item;
            EcgParseReportBean parseReportBean = parseBean.getData();
            helper.setText(R.id.device_tv_heart_avg,String.valueOf(parseReportBean.getBody().getData().getAvg()));
            helper.setText(R.id.device_tv_heart_max,String.valueOf(parseReportBean.getBody().getData().getMax()));
            helper.setText(R.id.device_tv_heart_min,String.valueOf(parseReportBean.getBody().getData().getMin()));
            helper.setText(R.id.device_tv_heart_avgRate,String.valueOf(parseReportBean.getBody().getData().getNormalRate()));
            helper.setText(R.id.device_tv_heart_fastRate,String.valueOf(parseReportBean.getBody().getData().getHeartbeatRate()));
            helper.setText(R.id.device_tv_heart_lowRate,String.valueOf(parseReportBean.getBody().getData().getSlowRate()));
        }
    }

    @Override
    public int getItemViewType() {
        // The detail adapter matches an item's type against this constant to choose this provider.
        return DeviceEcgDetailAdapter.ECG_HEART_PARSE_DECOR_VIEW;
    }
}
