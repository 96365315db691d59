/*
 * Lists inspection records and draws each one with a blood-pressure, glucose or heart-rate
 * provider, chosen from the record's disease type string. The device big type passed to the
 * constructor goes to the blood-pressure and glucose providers. Clicks on the detail and PDF
 * buttons arrive as child clicks.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.adapter.provider.DeviceInspectionBloodPressureProvider;
import com.dalriza.device.adapter.provider.DeviceInspectionGlucoseProvider;
import com.dalriza.device.adapter.provider.DeviceInspectionHeartRateProviderNew;
import com.dalriza.device.adapter.provider.DeviceInspectionKindsType;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

import java.util.List;

public class DeviceInspectionAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * deviceBigType is fixed for the adapter's life, so a list for another device category needs a
     * new adapter.
     */
    public DeviceInspectionAdapter(String deviceBigType){
        addItemProvider(new DeviceInspectionBloodPressureProvider(deviceBigType));
        addItemProvider(new DeviceInspectionGlucoseProvider(deviceBigType));
        addItemProvider(new DeviceInspectionHeartRateProviderNew());
        addChildClickViewIds(R.id.tv_lookDetail,R.id.tv_downPdf);
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel customViewModel = data.get(position);
        // Only record elements are typed by disease. For example, an element with disease type
        // DIABETES gets the glucose type and is drawn by the glucose provider.
        if(customViewModel instanceof DeviceInspectRecodeBean.Element){
            DeviceInspectRecodeBean.Element element = (DeviceInspectRecodeBean.Element) customViewModel;
            // getDiseaseType must not be null here. The providers must use the same kinds. Other
            // values and other beans get 0.
            if(element.getDiseaseType().equals("HEART_RATE")){
                return DeviceInspectionKindsType.DEVICE_INSPECTION_HEART_RATE;
            }else if(element.getDiseaseType().equals("DIABETES")){
                return DeviceInspectionKindsType.DEVICE_INSPECTION_GLUCOSE;
            }else if(element.getDiseaseType().equals("HIGH_BLOOD")){
                return DeviceInspectionKindsType.DEVICE_INSPECTION_BLOODPRESSURE;
            }
        }
        return 0;
    }
}
