/*
 * Binds a blood-pressure record card in the inspection history list. convert reads a
 * DeviceInspectRecodeBean.Element and writes the systolic and diastolic values, the formatted
 * measurement time and the translated equipment source into text views. It then feeds both values
 * into their two progress bars.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.BloodLowPressureProgressView;
import com.dalriza.base.view.BloodShrinkPressureProgressView;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

//检测记录 血压记录信息卡片
public class DeviceInspectionBloodPressureProvider extends BaseItemProvider<BaseCustomViewModel> {

    public DeviceInspectionBloodPressureProvider(String mPatientUserId) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_adapter_inspect_bloodpressure;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of other classes are skipped entirely, leaving the recycled views untouched.
        if (item instanceof DeviceInspectRecodeBean.Element) {
            // Both pressure values are appended to an empty string, so they render in their
            // default text form; for example, a value of 120 shows as "120".
            helper.setText(R.id.device_tvBloodShrinkValue, ((DeviceInspectRecodeBean.Element) item).getShrinkHighPressure() + "");
            helper.setText(R.id.device_tvBloodLowPressureValue, ((DeviceInspectRecodeBean.Element) item).getDiastoleLowPressure() + "");
            // Time and source are cleared when empty, so a recycled holder does not keep the
            // previous record's text.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getInspectionTime())) {
                // The pattern gives month/day and hour:minute, e.g. a reading on the fifth of
                // March at 08:30 shows as "03/05 08:30".
                helper.setText(R.id.device_tv_inspectTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element) item).getInspectionTime(), "MM/dd HH:mm"));
            } else {
                helper.setText(R.id.device_tv_inspectTime, "");
            }
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType())){
                // The raw source code is never shown as stored;
                // EquipmentResourceType.getTransferCN maps it to display text.
                helper.setText(R.id.device_tvInspectResourceType,EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType()));
            } else {
                helper.setText(R.id.device_tvInspectResourceType, "");
            }
            //数据可视化进度条
            BloodShrinkPressureProgressView progressView = helper.getView(R.id.base_ll_bloodPressureProgress);
            BloodLowPressureProgressView progressView1 = helper.getView(R.id.base_ll_bloodLowPressureProgress);
            progressView.setValue(((DeviceInspectRecodeBean.Element) item).getShrinkHighPressure());
            progressView1.setValue(((DeviceInspectRecodeBean.Element) item).getDiastoleLowPressure());
        }
    }

    @Override
    public int getItemViewType() {
        // The owning adapter sends blood-pressure records to this provider by this type.
        return DeviceInspectionKindsType.DEVICE_INSPECTION_BLOODPRESSURE;
    }
}
