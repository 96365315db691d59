/*
 * Renders one heart rate record in the inspection list. It shows the score, hospital, patient,
 * uploader, exam number and serial number as text, along with the inspection date and a
 * source/detect-type label. It also draws a three-step progress track for the AI, audit and push
 * stages: each stage flag sets the selected state of a step icon, its label and the line leading
 * into it. The PDF download label is enabled or disabled, and recoloured, depending on whether a
 * PDF URL exists.
 */
package com.dalriza.record.adapter.provider;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EquipmentHeartRate;
import com.dalriza.base.type.DetectType;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.record.R;

import java.text.SimpleDateFormat;

//心率检测
public class RecordInspectionHeartRateProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Stored from the constructor but not read anywhere in this class.
     */
    private final String patientUserId;

    public RecordInspectionHeartRateProvider(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_inspect_heart_rate;
    }

    /**
     * The lint suppression covers the SimpleDateFormat instances below, which are built without an
     * explicit locale and so use the device default.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof EquipmentHeartRate) {

            // The score goes through String.valueOf so that a numeric value is not mistaken for a
            // string resource id by setText.
            helper.setText(R.id.tv_monitorHeartValue, String.valueOf(((EquipmentHeartRate) viewModel).getHeartRateScore()));
            helper.setText(R.id.tv_monitorHospitalName, ((EquipmentHeartRate) viewModel).getHospitalName());
            helper.setText(R.id.tv_monitorPeopleName, ((EquipmentHeartRate) viewModel).getPatientUserName());
            helper.setText(R.id.tv_monitorOperationName, ((EquipmentHeartRate) viewModel).getUploadUserName());
            helper.setText(R.id.tv_monitorMedicalExamNo, ((EquipmentHeartRate) viewModel).getThirdCheckNum());
            helper.setText(R.id.tv_monitorEcgSn, ((EquipmentHeartRate) viewModel).getSerialNumber());

            // 检测时间
            if (((EquipmentHeartRate) viewModel).getInspectionTime() > 0) {
                // DateFormat.format treats the number as milliseconds since the epoch. A value of
                // 0 or less counts as unset and leaves the previous date text in place.
                helper.setText(R.id.tv_monitorEcgDate, new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(((EquipmentHeartRate) viewModel).getInspectionTime()));
            }
            // The label is built from up to two parts. When the source type is empty but a detect
            // type exists, the label starts with the separator, for example "|B".
            StringBuilder sb = new StringBuilder();
            // Both type getters are dereferenced directly with isEmpty, so they must return
            // non-null strings.
            if (!((EquipmentHeartRate) viewModel).getEquipmentResourceType().isEmpty()) {
                sb.append(EquipmentResourceType.getTransferCN(((EquipmentHeartRate) viewModel).getEquipmentResourceType())); //设备类型
            }
            if (!((EquipmentHeartRate) viewModel).getDetectType().isEmpty()) {
                sb.append("|" + DetectType.getTransferCN(((EquipmentHeartRate) viewModel).getDetectType())); //检测类型
            }
            if (!sb.toString().isEmpty()) {
                helper.setText(R.id.tv_monitorEcgDetectType, sb.toString());
            }

            // 进度信息
            helper.getView(R.id.iv_monitorEcgProgressOne).setSelected(((EquipmentHeartRate) viewModel).getAiFlag());
            // Each step icon reflects its own flag: AI for the first, audit for the second, push
            // for the third.
            helper.getView(R.id.iv_monitorEcgProgressTwo).setSelected(((EquipmentHeartRate) viewModel).getAuditFlag());
            helper.getView(R.id.iv_monitorEcgProgressThree).setSelected(((EquipmentHeartRate) viewModel).getPushFlag());

            // The line after step one follows the audit flag and the line after step two follows
            // the push flag, so a line lights up together with the step it leads into.
            helper.getView(R.id.iv_monitorLineProgressOne).setSelected(((EquipmentHeartRate) viewModel).getAuditFlag());
            helper.getView(R.id.iv_monitorLineProgressTwo).setSelected(((EquipmentHeartRate) viewModel).getPushFlag());

            // The stage labels mirror the icons, using the same three flags in the same order.
            helper.getView(R.id.tv_monitorEcgAi).setSelected(((EquipmentHeartRate) viewModel).getAiFlag());
            helper.getView(R.id.tv_monitorEcgAudit).setSelected(((EquipmentHeartRate) viewModel).getAuditFlag());
            helper.getView(R.id.tv_monitorEcgPush).setSelected(((EquipmentHeartRate) viewModel).getPushFlag());


            // Each stage time uses a shorter month-day-hour-minute format and is written only when
            // positive, so an unset time leaves the previous text.
            if (((EquipmentHeartRate) viewModel).getAiTime() > 0) {
                helper.setText(R.id.tv_monitorEcgAiTime, new SimpleDateFormat("MM-dd HH:mm").format(((EquipmentHeartRate) viewModel).getAiTime()));
            }

            if (((EquipmentHeartRate) viewModel).getAuditTime() > 0) {
                helper.setText(R.id.tv_monitorEcgAuditTime, new SimpleDateFormat("MM-dd HH:mm").format(((EquipmentHeartRate) viewModel).getAuditTime()));
            }

            if (((EquipmentHeartRate) viewModel).getPushTime() > 0) {
                helper.setText(R.id.tv_monitorEcgPushTime, new SimpleDateFormat("MM-dd HH:mm").format(((EquipmentHeartRate) viewModel).getPushTime()));
            }
            if (TextUtils.isEmpty(((EquipmentHeartRate) viewModel).getPdfUrl())) {
                // Without a PDF URL the download label is made unclickable, marked selected and
                // greyed with color_999. With a URL the other branch sets all three properties
                // back: clickable, unselected and color_425C5A. Setting all three in both branches
                // resets recycled rows either way.
                helper.getView(R.id.tv_downPdf).setClickable(false);// 禁止点击
                helper.getView(R.id.tv_downPdf).setSelected(true);

                helper.setTextColor(R.id.tv_downPdf, getContext().getResources().getColor(R.color.color_999));

            } else {
                helper.getView(R.id.tv_downPdf).setClickable(true);
                helper.getView(R.id.tv_downPdf).setSelected(false);
                helper.setTextColor(R.id.tv_downPdf, getContext().getResources().getColor(R.color.color_425C5A));
            }

        }
    }

    @Override
    public int getItemViewType() {
        return RecordInspectionType.DEVICE_INSPEICTION_HEART_RATE;
    }
}
