/*
 * Binds one blood-monitoring record into a list row: patient name, age, check time, contact
 * details, device source and the measured values. The mInspectType string given to the constructor
 * decides whether the row shows blood pressure or blood glucose.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordMonitorBloodDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordBloodManagerDetailAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * "bloodPressure" selects the pressure layout, and any other value selects glucose. The value
     * must be non-null, because convert calls equals on it.
     */
    private String mInspectType;

    public RecordBloodManagerDetailAdapter(int layoutResId, String mInspectType) {
        super(layoutResId);
        this.mInspectType = mInspectType;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        if (item instanceof RecordMonitorBloodDetailBean.Element) {
            holder.setText(R.id.record_tv_patientName, ((RecordMonitorBloodDetailBean.Element) item).getName());
            // The age view is only made visible for ages above 0. Otherwise it is hidden.
            if (((RecordMonitorBloodDetailBean.Element) item).getAge() > 0) {
                // setVisible(false) makes the age view invisible but keeps its space, unlike
                // setGone.
                holder.setVisible(R.id.record_tv_patientAge, true);
                holder.setText(R.id.record_tv_patientAge, ((RecordMonitorBloodDetailBean.Element) item).getAge() + "岁");
            } else {
                holder.setVisible(R.id.record_tv_patientAge, false);
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            // getInspectionTime is used as epoch milliseconds and formatted in the device's
            // default time zone.
            Date date = new Date(((RecordMonitorBloodDetailBean.Element) item).getInspectionTime());
            String inspectionTime = format.format(date);
            String monitor_time = "监测时间：" + inspectionTime;
            holder.setText(R.id.record_tv_bloodMonitorDate, monitor_time);
            // Phone and ID card are joined with " | " only when both are present. With only a
            // phone or only an ID card, that value appears alone, and with neither the text is
            // empty.
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(((RecordMonitorBloodDetailBean.Element) item).getPhone())) {
                stringBuffer.append(((RecordMonitorBloodDetailBean.Element) item).getPhone());
            }
            if (!TextUtils.isEmpty(((RecordMonitorBloodDetailBean.Element) item).getIdCard())) {
                if (!TextUtils.isEmpty(((RecordMonitorBloodDetailBean.Element) item).getPhone())) {
                    stringBuffer.append(" | ");
                }
                stringBuffer.append(((RecordMonitorBloodDetailBean.Element) item).getIdCard());
            }
            holder.setText(R.id.record_tv_patientInfo, stringBuffer.toString());

            // EquipmentResourceType.getTransferCN turns the record's source type into its display
            // label.
            holder.setText(R.id.record_tvEquipmentResource, EquipmentResourceType.getTransferCN(((RecordMonitorBloodDetailBean.Element) item).getEquipmentResourceType()));
            if (mInspectType.equals("bloodPressure")) {
                StringBuffer stringBuffer1 = new StringBuffer();
                // With a systolic value of 120 and a diastolic value of 80, the text becomes
                // "收缩压120mmHg 舒张压80mmHg".
                stringBuffer1.append("收缩压" + ((RecordMonitorBloodDetailBean.Element) item).getShrinkHighPressure() + "mmHg");
                stringBuffer1.append(" 舒张压" + ((RecordMonitorBloodDetailBean.Element) item).getDiastoleLowPressure() + "mmHg");
                holder.setText(R.id.record_tv_bloodInfo, stringBuffer1.toString());
                // The glucose-type label is hidden in pressure mode and explicitly shown in
                // glucose mode, so a recycled row always matches the current mode.
                holder.setGone(R.id.record_tvBloodGlucoseType, true);
            } else {
                // A glucose score of 5.6 becomes "5.6mmol/L". The detect type label below appears
                // inside full-width parentheses.
                holder.setText(R.id.record_tv_bloodInfo, ((RecordMonitorBloodDetailBean.Element) item).getGlucoseScore() + "mmol/L");
                holder.setVisible(R.id.record_tvBloodGlucoseType, true);
                holder.setText(R.id.record_tvBloodGlucoseType, "（" + GlucoseDetectType.getTransferCN(((RecordMonitorBloodDetailBean.Element) item).getDetectType()) + "）");
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
