/*
 * Renders one blood pressure reading in the inspection list. It shows the systolic and diastolic
 * numbers, the formatted inspection time and the translated equipment source, and feeds the same
 * two readings to two progress views. Only EquipmentBloodPressure models are drawn; any other
 * model leaves the row unchanged. The view type comes from RecordInspectionType, which is how the
 * adapter routes these items here.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EquipmentBloodPressure;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.BloodLowPressureProgressView;
import com.dalriza.base.view.BloodShrinkPressureProgressView;
import com.dalriza.record.R;

//血压检测
public class RecordInspectionBloodPressureProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * The patient user id argument is neither stored nor used; the constructor keeps the same
     * one-String form as the other providers in this package.
     */
    public RecordInspectionBloodPressureProvider(String patientUserId) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_inspect_bloodpressure;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof EquipmentBloodPressure) {

            // Only the row at layout position 1 shows the fl_dim overlay. Every other position
            // sets it to gone, which also clears it when a recycled row moves away from position
            // 1.
            if (helper.getLayoutPosition() == 1) {
                helper.setVisible(R.id.fl_dim, true);
            } else {
                helper.setGone(R.id.fl_dim, true);
            }

            // Both readings are converted to text by concatenation with an empty string before
            // being shown.
            helper.setText(R.id.device_tv_spValue, ((EquipmentBloodPressure) viewModel).getShrinkHighPressure() + "");
            helper.setText(R.id.device_tv_dbdValue, ((EquipmentBloodPressure) viewModel).getDiastoleLowPressure() + "");

            if (!TextUtils.isEmpty(((EquipmentBloodPressure) viewModel).getInspectionTime())) {
                // The inspection time string is reformatted to month, day, hour and minute with
                // Chinese month and day markers; an empty time leaves the previous text in place.
                helper.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((EquipmentBloodPressure) viewModel).getInspectionTime(), "MM月dd日 HH:mm"));
            }
            // An empty source type skips the label, leaving whatever text the row already showed.
            if (!TextUtils.isEmpty(((EquipmentBloodPressure) viewModel).getEquipmentResourceType())) {
                helper.setText(R.id.device_tv_resourceType, EquipmentResourceType.getTransferCN(((EquipmentBloodPressure) viewModel).getEquipmentResourceType()));
            }
            BloodShrinkPressureProgressView bloodShrinkPressureProgressView = helper.getView(R.id.base_ll_bloodPressureProgress);
            BloodLowPressureProgressView bloodLowPressureProgressView = helper.getView(R.id.base_ll_bloodLowPressureProgress);
            // The shrink progress view gets the high (systolic) value and the low progress view
            // gets the diastolic value, the same numbers shown as text above.
            bloodShrinkPressureProgressView.setValue(((EquipmentBloodPressure) viewModel).getShrinkHighPressure());
            bloodLowPressureProgressView.setValue(((EquipmentBloodPressure) viewModel).getDiastoleLowPressure());

        }
    }

    @Override
    public int getItemViewType() {
        return RecordInspectionType.DEVICE_INSPEICTION_BLOOD_PRESSURE;
    }
}
