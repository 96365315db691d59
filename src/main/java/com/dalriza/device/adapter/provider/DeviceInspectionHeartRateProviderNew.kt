/*
 * Binds one heart-rate inspection record to its list row. It fills the text fields and turns
 * epoch-millisecond timestamp strings into readable dates. It also lights the AI, audit and push
 * progress markers, and either enables or greys out the PDF download label. The adapter calls
 * convert once for each bound row, and all work happens inside the type check on
 * DeviceInspectRecodeBean.Element. Each timestamp view is written only when its source string is
 * non-empty, so an empty value leaves that view's text as it was.
 */
package com.dalriza.device.adapter.provider

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.type.DetectType
import com.dalriza.base.type.EquipmentResourceType
import com.dalriza.device.R
import com.dalriza.device.bean.DeviceInspectRecodeBean

import java.text.SimpleDateFormat

/**
 * Renders one heart-rate inspection record. Item view type defaults to the heart-rate kind and the
 * layout to the new heart-rate row.
 */
class DeviceInspectionHeartRateProviderNew @JvmOverloads constructor(
    override val itemViewType: Int = DeviceInspectionKindsType.DEVICE_INSPECTION_HEART_RATE,
    override val layoutId: Int = R.layout.device_adapter_inspect_heart_rate_new
) : BaseItemProvider<BaseCustomViewModel>() {

    /**
     * Silences the lint warning about SimpleDateFormat without an explicit locale. The patterns
     * below therefore format with the device's default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    override fun convert(helper: BaseViewHolder, data: BaseCustomViewModel) {
        // Only Element items are bound. Any other model type reaches this method and does nothing,
        // leaving the row's views unchanged.
        if (data is DeviceInspectRecodeBean.Element) {
            //心率
            helper.setText(R.id.tv_monitorHeartValue, data.heartRateScore ?: "")
            //医院名称
            helper.setText(R.id.tv_monitorHospitalName, data.hospitalName + " : ")
            //被检测者姓名
            helper.setText(R.id.tv_monitorPeopleName, data.patientUserName)
            //操作人姓名
            helper.setText(R.id.tv_monitorOperationName, data.uploadUserName ?: "")
            //检查编号
            helper.setText(R.id.tv_monitorMedicalExamNo, data.thirdCheckNum ?: "")
            //设备序列号
            helper.setText(R.id.tv_monitorEcgSn, data.serialNumber)
            //检查日期
            if ((data.inspectionTime ?: "").isNotEmpty()) {
                // inspectionTime is parsed as epoch milliseconds with toLong. A non-numeric string
                // throws NumberFormatException here, and the pattern gives year, month, day, hour
                // and minute.
                helper.setText(
                    R.id.tv_monitorEcgDate,
                    SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(data.inspectionTime!!.toLong())
                )
            }

            //医疗设备类型+检测方式
            helper.setText(
                R.id.tv_monitorEcgDetectType,
                EquipmentResourceType.getTransferCN(data.equipmentResourceType) + "|" + DetectType.getTransferCN(
                    data.detectType
                )
            )
            // Three step icons: each is selected when its own flag is true, for AI, audit and push
            // in that order.
            helper.getView<ImageView>(R.id.iv_monitorEcgProgressOne).isSelected = data.aiFlag
            helper.getView<ImageView>(R.id.iv_monitorEcgProgressTwo).isSelected = data.auditFlag
            helper.getView<ImageView>(R.id.iv_monitorEcgProgressThree).isSelected = data.pushFlag

            // The connector lines follow the later step of each pair. Line one lights with
            // auditFlag and line two with pushFlag, so the line before a completed step shows as
            // done.
            helper.getView<ImageView>(R.id.iv_monitorLineProgressOne).isSelected = data.auditFlag
            helper.getView<ImageView>(R.id.iv_monitorLineProgressTwo).isSelected = data.pushFlag

            // The step labels mirror the icons' selected state so that text and icon styling stay
            // in sync.
            helper.getView<TextView>(R.id.tv_monitorEcgAi).isSelected = data.aiFlag
            helper.getView<TextView>(R.id.tv_monitorEcgAudit).isSelected = data.auditFlag
            helper.getView<TextView>(R.id.tv_monitorEcgPush).isSelected = data.pushFlag

            // Step times use the shorter month-day hour:minute pattern. Like inspectionTime, each
            // must be a numeric millisecond string or toLong throws.
            if ((data.aiTime ?: "").isNotEmpty()) {
                helper.setText(
                    R.id.tv_monitorEcgAiTime,
                    SimpleDateFormat("MM-dd HH:mm").format(data.aiTime!!.toLong())
                )
            }

            if ((data.auditTime ?: "").isNotEmpty()) {
                helper.setText(
                    R.id.tv_monitorEcgAuditTime,
                    SimpleDateFormat("MM-dd HH:mm").format(data.auditTime!!.toLong())
                )
            }

            if ((data.pushTime ?: "").isNotEmpty()) {
                helper.setText(
                    R.id.tv_monitorEcgPushTime,
                    SimpleDateFormat("MM-dd HH:mm").format(data.pushTime!!.toLong())
                )
            }

            // TextUtils.isEmpty treats both null and "" as missing. In that case the download
            // label becomes unclickable, is marked selected and is greyed to color_999. Otherwise
            // it is clickable, unselected and drawn in color_425C5A.
            if (TextUtils.isEmpty(data.pdfUrl)) {
                helper.getView<TextView>(R.id.tv_downPdf).isClickable = false
                helper.getView<TextView>(R.id.tv_downPdf).isSelected = true
                helper.getView<TextView>(R.id.tv_downPdf)
                    .setTextColor(context.resources.getColor(R.color.color_999))
            } else {
                helper.getView<TextView>(R.id.tv_downPdf).isClickable = true
                helper.getView<TextView>(R.id.tv_downPdf).isSelected = false
                helper.getView<TextView>(R.id.tv_downPdf)
                    .setTextColor(context.resources.getColor(R.color.color_425C5A))
            }
        }
    }
}
