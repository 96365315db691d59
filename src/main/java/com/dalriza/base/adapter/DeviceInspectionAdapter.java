/*
 * Chooses a row layout for each item in a device inspection list. The constructor registers three
 * row providers: blood pressure, blood glucose and heart rate. For each position, getItemType
 * reads the inspection type of a DeviceInspectionRecodeBean, and the adapter uses that value to
 * pick the provider reporting the same view type. Items of another class, and beans with any other
 * inspection type, fall back to type 0.
 */
package com.dalriza.base.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.adapter.provider.DeviceInspectionBloodGlucoseProvider;
import com.dalriza.base.adapter.provider.DeviceInspectionBloodPressureProvider;
import com.dalriza.base.adapter.provider.DeviceInspectionHeartRateProvider;
import com.dalriza.base.adapter.provider.DeviceInspectionType;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.DeviceInspectionRecodeBean;

import java.util.List;

public class DeviceInspectionAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {


    public DeviceInspectionAdapter() {
        super();
        // The library keys providers by the view type each one reports, so the three providers
        // must report different values.
        addItemProvider(new DeviceInspectionBloodPressureProvider());
        addItemProvider(new DeviceInspectionBloodGlucoseProvider());
        addItemProvider(new DeviceInspectionHeartRateProvider());
    }


    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Each check returns the same constant it compares against, so a recognised type passes
        // straight through; for example, a heart-rate bean yields DEVICE_INSPEICTION_HEART_RATE.
        BaseCustomViewModel customViewModel = data.get(position);
        if (customViewModel instanceof DeviceInspectionRecodeBean) {
            DeviceInspectionRecodeBean recodeBean = (DeviceInspectionRecodeBean) customViewModel;
            if (recodeBean.getInspectionType() == DeviceInspectionType.DEVICE_INSPEICTION_BLOOD_PRESSURE) return DeviceInspectionType.DEVICE_INSPEICTION_BLOOD_PRESSURE;
            if (recodeBean.getInspectionType() == DeviceInspectionType.DEVICE_INSPEICTION_BLOOD_GLUCOSE) return DeviceInspectionType.DEVICE_INSPEICTION_BLOOD_GLUCOSE;
            if (recodeBean.getInspectionType() == DeviceInspectionType.DEVICE_INSPEICTION_HEART_RATE) return DeviceInspectionType.DEVICE_INSPEICTION_HEART_RATE;
        }
        return 0;
    }
}
