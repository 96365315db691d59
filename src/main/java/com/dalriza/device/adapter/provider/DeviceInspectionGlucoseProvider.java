/*
 * Binds a blood-glucose record card in the inspection history list. convert writes the glucose
 * score, formatted time and translated equipment source from a DeviceInspectRecodeBean.Element. It
 * then sets the progress bar from the same score string.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.BloodGlucoseProgressView;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

//检测记录 血糖记录信息卡片
public class DeviceInspectionGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {

    private final String mPatientUserId;

    public DeviceInspectionGlucoseProvider(String mPatientUserId) {
        this.mPatientUserId = mPatientUserId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_adapter_inspect_glucose;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceInspectRecodeBean.Element){
            // The score text is shown exactly as stored, and the bar below parses that same
            // string.
            helper.setText(R.id.device_tv_bloodGlucoseValue,((DeviceInspectRecodeBean.Element) item).getGlucoseScore()+"");
            // An empty time or source writes an empty string instead of skipping the view, so a
            // reused card never shows another record's values.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getInspectionTime())) {
                // With "MM/dd HH:mm" a reading on the second of November at 14:05 shows as "11/02
                // 14:05".
                helper.setText(R.id.device_tv_inspectTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element) item).getInspectionTime(), "MM/dd HH:mm"));
            } else {
                helper.setText(R.id.device_tv_inspectTime, "");
            }
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType())){
                helper.setText(R.id.device_tv_resourceType,EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType()));
            } else {
                helper.setText(R.id.device_tv_resourceType, "");
            }
            //数据可视化进度条
            BloodGlucoseProgressView progressView = helper.getView(R.id.base_ll_bloodProgress);
            // The bar is updated only for a non-empty score, which must then be a numeric string
            // for Float.valueOf, e.g. "6.1" gives 6.1f. An empty score resets the bar to zero.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getGlucoseScore())) {
                progressView.setValue(Float.valueOf(((DeviceInspectRecodeBean.Element) item).getGlucoseScore()));
            } else {
                progressView.setValue(0f);
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The owning adapter routes glucose records to this provider by this type.
        return DeviceInspectionKindsType.DEVICE_INSPECTION_GLUCOSE;
    }
}
