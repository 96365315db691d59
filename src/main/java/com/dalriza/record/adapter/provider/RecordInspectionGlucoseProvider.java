/*
 * Renders one blood glucose reading in the inspection list. The score is shown as text and on a
 * progress view, along with the formatted inspection time and a source label. That label joins the
 * translated equipment source and, when present, the translated detect type with "|". As with
 * blood pressure, only layout position 1 shows the dim overlay. The view type is taken from
 * RecordInspectionType.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EquipmentGlucose;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.BloodGlucoseProgressView;
import com.dalriza.record.R;

//血糖检测
public class RecordInspectionGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {

    public RecordInspectionGlucoseProvider(String patientUserId) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_inspect_glucose;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof EquipmentGlucose) {
            // Collects the source label so that it is written to the view only once, after both
            // parts are known.
            StringBuffer sb = new StringBuffer();
            // Position 1 shows fl_dim; every other position hides it, resetting recycled rows.
            if (helper.getLayoutPosition() == 1) {
                helper.setVisible(R.id.fl_dim, true);
            } else {
                helper.setGone(R.id.fl_dim, true);
            }

            helper.setText(R.id.device_tv_dbdValue, ((EquipmentGlucose) viewModel).getGlucoseScore() + "");

            if (!TextUtils.isEmpty(((EquipmentGlucose) viewModel).getInspectionTime())) {
                helper.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((EquipmentGlucose) viewModel).getInspectionTime(), "MM月dd日 HH:mm"));
            }
            if (!TextUtils.isEmpty(((EquipmentGlucose) viewModel).getEquipmentResourceType())) {
                // The detect type is appended only inside this branch, so it needs a non-empty
                // source type. For example, source "A" with detect type "B" gives "A|B", while an
                // empty source leaves the label untouched even when a detect type exists.
                sb.append(EquipmentResourceType.getTransferCN(((EquipmentGlucose) viewModel).getEquipmentResourceType()));
                if (!TextUtils.isEmpty(((EquipmentGlucose) viewModel).getDetectType())) {
                    sb.append("|");
                    sb.append(GlucoseDetectType.getTransferCN(((EquipmentGlucose) viewModel).getDetectType()));
                }
                // Guards against the translated source coming back empty, in which case the label
                // keeps its previous text.
                if (!TextUtils.isEmpty(sb.toString())) {
                    helper.setText(R.id.device_tv_resourceType, sb.toString());
                }

            }
            BloodGlucoseProgressView bloodGlucoseProgressView = helper.getView(R.id.base_ll_bloodProgress);
            // The progress view takes the score as a Float through Float.valueOf, which parses it
            // when the score is held as a string.
            bloodGlucoseProgressView.setValue(Float.valueOf(((EquipmentGlucose) viewModel).getGlucoseScore()));
        }
    }

    @Override
    public int getItemViewType() {
        return RecordInspectionType.DEVICE_INSPEICTION_BLOOD_GLUCOSE;
    }
}
