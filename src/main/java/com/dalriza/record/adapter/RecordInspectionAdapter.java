/*
 * Builds the measurement-record list from mixed view models: a head row, heart-rate,
 * blood-pressure and glucose rows, recipe rows and a footer of choices. The constructor hands the
 * same type string to all six providers and makes three child views clickable. getItemType maps
 * each model's class to a RecordInspectionType constant, and the base adapter uses that constant
 * to choose the provider that draws the row.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EquipmentBloodPressure;
import com.dalriza.base.bean.EquipmentGlucose;
import com.dalriza.base.bean.EquipmentHeartRate;
import com.dalriza.record.R;
import com.dalriza.record.adapter.provider.RecordInspectionBloodPressureProvider;
import com.dalriza.record.adapter.provider.RecordInspectionGlucoseProvider;
import com.dalriza.record.adapter.provider.RecordInspectionHeartRateProvider;
import com.dalriza.record.adapter.provider.RecordInspectionType;
import com.dalriza.record.adapter.provider.RecordPersonalFileFootProvider;
import com.dalriza.record.adapter.provider.RecordPersonalFileHeadProvider;
import com.dalriza.record.adapter.provider.RecordPersonalFileRecipeProvider;
import com.dalriza.record.bean.BaseEducationPrescriptionBean;
import com.dalriza.record.bean.RecordPersonFileFootFunsBean;
import com.dalriza.record.bean.RecordPersonFileHeadInfoBean;

import java.util.List;

/**
 * 测量记录
 */
public class RecordInspectionAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * The type string is passed unchanged to every provider, so one adapter instance renders all
     * rows for a single record type.
     */
    public RecordInspectionAdapter(String type) {
        addItemProvider(new RecordPersonalFileHeadProvider(type));
        addItemProvider(new RecordInspectionHeartRateProvider(type));
        addItemProvider(new RecordInspectionBloodPressureProvider(type));
        addItemProvider(new RecordInspectionGlucoseProvider(type));
        addItemProvider(new RecordPersonalFileRecipeProvider(type));
        addItemProvider(new RecordPersonalFileFootProvider(type));

        // Taps on these three views, such as the detail, PDF-download and ECG-detail entries,
        // reach the adapter's item-child-click listener rather than the row click.
        addChildClickViewIds(R.id.record_ll_lookForDetail, R.id.tv_downPdf, R.id.tv_lookEcgDetail);
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int i) {
        // Each branch tests a single class. A class that extends another listed here would be
        // caught by whichever of the two is checked first.
        BaseCustomViewModel item = list.get(i);
        // Stays -1 for any class not listed, which matches no provider key.
        int itemType = -1;
        if (item instanceof RecordPersonFileHeadInfoBean) {
            itemType = RecordInspectionType.DEVICE_INSPEICTION_HEAD;
        } else if (item instanceof EquipmentBloodPressure) {
            itemType = RecordInspectionType.DEVICE_INSPEICTION_BLOOD_PRESSURE;
        } else if (item instanceof EquipmentGlucose) {
            itemType = RecordInspectionType.DEVICE_INSPEICTION_BLOOD_GLUCOSE;
        } else if (item instanceof EquipmentHeartRate) {
            itemType = RecordInspectionType.DEVICE_INSPEICTION_HEART_RATE;

        } else if (item instanceof RecordPersonFileFootFunsBean) {
            itemType = RecordInspectionType.DEVICE_INSPEICTION_CHOICE_FUNS;
        } else if (item instanceof BaseEducationPrescriptionBean) {
            itemType = RecordInspectionType.DEVICE_INSPEICTION_RECIPE;
        }
        return itemType;
    }
}
