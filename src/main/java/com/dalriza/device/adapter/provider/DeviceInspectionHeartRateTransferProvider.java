/*
 * Binds a heart-rate/ECG record card on the same layout and view type as
 * DeviceInspectionHeartRateProvider. convert chooses between analysing, scored and unscored
 * states, each with its own explicit visibility settings. It shows the ECG snapshot when a file
 * path exists, then fills the time, a source and detection-type label, the bracketed title and the
 * audit icon. Every value comes from a DeviceInspectRecodeBean.Element.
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

//检测记录 心电及消息转发记录信息卡片
public class DeviceInspectionHeartRateTransferProvider extends BaseItemProvider<BaseCustomViewModel> {

    private final String mPatientUserId;

    public DeviceInspectionHeartRateTransferProvider(String mPatientUserId) {
        this.mPatientUserId = mPatientUserId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_adapter_inspect_heart_rate;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Any other item class leaves the card as it is.
        if (item instanceof DeviceInspectRecodeBean.Element) {
            // Builds the source label in order: translated source first, then " | " and the
            // translated detection type.
            StringBuffer resourceType = new StringBuffer();
            // In the analysing state only the analysing label is made visible. The snapshot frame,
            // progress bar and value views are hidden, and the score and image path are not read.
            if (((DeviceInspectRecodeBean.Element) item).isAnalysisIng()) {
                helper.setVisible(R.id.device_tv_analysisIng, true);
                helper.setGone(R.id.device_fl_inspetHeartCover, true);
                helper.setGone(R.id.base_tv_progress, true);
                helper.setGone(R.id.device_tv_diastolic, true);
                helper.setGone(R.id.device_tv_diastolicUnit, true);
                helper.setGone(R.id.device_tv_bloodGlucoseValue, true);
            } else {
                // Without a score nothing is parsed, and every score-related view is hidden.
                if (((DeviceInspectRecodeBean.Element) item).getHeartRateScore() != null) {
                    helper.setGone(R.id.device_tv_analysisIng, true);
                    // A score of exactly "0" hides the value views, progress bar and detail text;
                    // any other score shows them.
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
                // The snapshot frame shows only when a file path exists; the image is drawn with
                // square corners.
                if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getFileImagePath())) {
                    helper.setVisible(R.id.device_fl_inspetHeartCover, true);
                    CommonBindingAdapters.loadImageZeroRadius((ImageView) helper.getView(R.id.device_iv_ecgFile), ((DeviceInspectRecodeBean.Element) item).getFileImagePath());
                } else {
                    helper.setGone(R.id.device_fl_inspetHeartCover, true);
                }
            }
            // The time is written only when present, e.g. a reading on the fifth of March at 08:30
            // shows as "03月05日 08:30".
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getInspectionTime())) {
                helper.setText(R.id.device_tv_inspectTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element) item).getInspectionTime(), "MM月dd日 HH:mm"));
            }
            // The detail row's visibility is set only inside this branch, where the source is
            // non-empty.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType())) {
                resourceType.append(EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType()));
                //手动录入的记录不展示查看详情
                if (!((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType().equals("MANUAL")){
                    helper.setVisible(R.id.device_ll_lookForDetail,true);
                }else {
                    helper.setGone(R.id.device_ll_lookForDetail,true);
                }
            }
            // For example, a non-empty source and detection type give "<source text> | <type
            // text>"; a missing source makes the label start with " | ".
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getDetectType())) {
                resourceType.append(" | ");
                resourceType.append(DetectType.getTransferCN(((DeviceInspectRecodeBean.Element) item).getDetectType()));
            }
            helper.setText(R.id.device_tv_resourceType, resourceType.toString());
            // A title is wrapped in parentheses, e.g. "abc" shows as "(abc)"; an empty title hides
            // the view.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getTitle())) {
                helper.setVisible(R.id.device_tv_heartRateTitle, true);
                helper.setText(R.id.device_tv_heartRateTitle, "(" + ((DeviceInspectRecodeBean.Element) item).getTitle() + ")");
            } else {
                helper.setGone(R.id.device_tv_heartRateTitle, true);
            }
            // The icon is written only for a non-empty status, through
            // EcgAuditStatus.transferToRes.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getAuditStatus())) {
                helper.setImageResource(R.id.record_iv_rateState, EcgAuditStatus.transferToRes(((DeviceInspectRecodeBean.Element) item).getAuditStatus()));
            }
        }

    }

    @Override
    public int getItemViewType() {
        // Shared with DeviceInspectionHeartRateProvider.
        return DeviceInspectionKindsType.DEVICE_INSPECTION_HEART_RATE;
    }
}
