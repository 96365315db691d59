/*
 * Binds an ECG/heart-rate record card in the inspection history list. convert first picks one of
 * three display states: still analysing, analysed with a score, or analysed without a score.
 * Outside the analysing state it also shows the ECG snapshot when a file path exists. Finally it
 * writes the time, a combined source and detection-type label, the bracketed title and the
 * audit-status icon. Visibility is set explicitly in each branch because holders are reused
 * between records in different states.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.DetectType;
import com.dalriza.base.type.EcgAuditStatus;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.TextCursorProgressView;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

//检测记录 心电记录信息卡片
public class DeviceInspectionHeartRateProvider extends BaseItemProvider<BaseCustomViewModel> {

    private final String mPatientUserId;

    public DeviceInspectionHeartRateProvider(String mPatientUserId) {
        this.mPatientUserId = mPatientUserId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_adapter_inspect_heart_rate;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of other classes are ignored.
        if (item instanceof DeviceInspectRecodeBean.Element) {
            // Collects the source text and, when present, " | " plus the detection type; the label
            // is written once, after both parts are known.
            StringBuffer resourceType = new StringBuffer();
            // While analysing, only the analysing label is shown. The cover image, progress bar
            // and value views are hidden, and the score and image path are not read.
            if (((DeviceInspectRecodeBean.Element) item).isAnalysisIng()) {
                helper.setVisible(R.id.device_tv_analysisIng, true);
                helper.setGone(R.id.device_fl_inspetHeartCover, true);
                helper.setGone(R.id.base_tv_progress, true);
                helper.setGone(R.id.device_tv_diastolic, true);
                helper.setGone(R.id.device_tv_diastolicUnit, true);
                helper.setGone(R.id.device_tv_bloodGlucoseValue, true);
            } else {
                // A null score means no result, so its views are hidden without any parsing.
                if (((DeviceInspectRecodeBean.Element) item).getHeartRateScore() != null) {
                    helper.setGone(R.id.device_tv_analysisIng, true);
                    // A score of exactly "0" hides the detail text, the value views and the
                    // progress bar; any other score shows them.
                    if (((DeviceInspectRecodeBean.Element) item).getHeartRateScore().equals("0")) {
                        helper.setGone(R.id.device_tv_lookForDetail, true);
                        helper.setGone(R.id.device_tv_diastolic, true);
                        helper.setGone(R.id.device_tv_diastolicUnit, true);
                        helper.setGone(R.id.device_tv_bloodGlucoseValue, true);
                        helper.setGone(R.id.base_tv_progress, true);
                    } else {
                        helper.setVisible(R.id.device_tv_lookForDetail, true);
                        helper.setVisible(R.id.device_tv_diastolic, true);
                        helper.setVisible(R.id.device_tv_diastolicUnit, true);
                        helper.setVisible(R.id.device_tv_bloodGlucoseValue, true);
                        helper.setVisible(R.id.base_tv_progress, true);
                    }
                    ((TextCursorProgressView) helper.getView(R.id.base_tv_progress)).setValue(Integer.valueOf(((DeviceInspectRecodeBean.Element) item).getHeartRateScore()));
                    helper.setText(R.id.device_tv_bloodGlucoseValue, ((DeviceInspectRecodeBean.Element) item).getHeartRateScore() + "");
                } else {
                    helper.setGone(R.id.base_tv_progress, true);
                    helper.setGone(R.id.device_tv_analysisIng, true);
                    helper.setGone(R.id.device_tv_diastolic, true);
                    helper.setGone(R.id.device_tv_diastolicUnit, true);
                    helper.setGone(R.id.device_tv_bloodGlucoseValue, true);
                }
                // The snapshot frame appears only when a file path exists, and the image is loaded
                // without corner rounding.
                if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getFileImagePath())) {
                    helper.setVisible(R.id.device_fl_inspetHeartCover, true);
                    CommonBindingAdapters.loadImageZeroRadius((ImageView) helper.getView(R.id.device_iv_ecgFile), ((DeviceInspectRecodeBean.Element) item).getFileImagePath());
                } else {
                    helper.setGone(R.id.device_fl_inspetHeartCover, true);
                }
            }
            // An empty time leaves the previous text; otherwise a reading on the fifth of March at
            // 08:30 shows as "03月05日 08:30".
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getInspectionTime())) {
                helper.setText(R.id.device_tv_inspectTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element) item).getInspectionTime(), "MM月dd日 HH:mm"));
            }
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType())) {
                resourceType.append(EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType()));
                //手动录入的记录不展示查看详情
                if (!((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType().equals("MANUAL")){
                    helper.setVisible(R.id.device_ll_lookForDetail,true);
                }else {
                    helper.setGone(R.id.device_ll_lookForDetail,true);
                }
            } else {
                // With no source recorded, the detail row is still shown.
                helper.setVisible(R.id.device_ll_lookForDetail, true);
            }
            // A source plus a detection type gives "<source text> | <type text>". An empty source
            // with a detection type yields a label that starts with " | ". If both are empty, the
            // label is an empty string.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getDetectType())) {
                resourceType.append(" | ");
                resourceType.append(DetectType.getTransferCN(((DeviceInspectRecodeBean.Element) item).getDetectType()));
            }
            helper.setText(R.id.device_tv_resourceType, resourceType.toString());
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getTitle())) {
                helper.setVisible(R.id.device_tv_heartRateTitle, true);
                // A title "abc" is displayed as "(abc)"; an empty title hides the view.
                helper.setText(R.id.device_tv_heartRateTitle, "(" + ((DeviceInspectRecodeBean.Element) item).getTitle() + ")");
            } else {
                helper.setGone(R.id.device_tv_heartRateTitle, true);
            }
            // An empty audit status clears the icon.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getAuditStatus())) {
                // EcgAuditStatus.transferToRes maps the status code to the drawable shown here.
                helper.setImageResource(R.id.record_iv_rateState, EcgAuditStatus.transferToRes(((DeviceInspectRecodeBean.Element) item).getAuditStatus()));
            } else {
                ((ImageView) helper.getView(R.id.record_iv_rateState)).setImageDrawable(null);
            }
        }

    }

    @Override
    public int getItemViewType() {
        // Same layout and view type as DeviceInspectionHeartRateTransferProvider.
        return DeviceInspectionKindsType.DEVICE_INSPECTION_HEART_RATE;
    }
}
