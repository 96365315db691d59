/*
 * Lays out the ECG detail screen as a list of mixed rows: file image, heart analysis, effect,
 * result and index, each drawn by its own provider. getItemType maps each bean class to one of
 * five constants, which must equal the types the five providers report. Clicks on four view ids
 * are forwarded to the adapter's child click listener.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.adapter.provider.DeviceDetailEcgFileImageProvider;
import com.dalriza.device.adapter.provider.DeviceDetailEcgHeartParseEffectProvider;
import com.dalriza.device.adapter.provider.DeviceDetailEcgHeartParseIndexProvider;
import com.dalriza.device.adapter.provider.DeviceDetailEcgHeartParseProvider;
import com.dalriza.device.adapter.provider.DeviceDetailEcgHeartParseResultProvider;
import com.dalriza.device.bean.DeviceEcgDetailParseEffectBean;
import com.dalriza.device.bean.DeviceEcgDetailParseFileImageBean;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartParseBean;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartResultBean;
import com.dalriza.device.bean.DeviceEcgDetailParseIndexBean;

import java.util.List;

public class DeviceEcgDetailAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    /**
     * These type constants are shared by getItemType and the providers, and the values 1 to 5 must
     * stay distinct.
     */
    public static final int ECG_FILE_IAMGE_DECOR_VIEW = 1;
    public static final int ECG_HEART_PARSE_DECOR_VIEW = 2;
    public static final int ECG_HEART_PARSE_EFFECT_DECOR_VIEW = 3;
    public static final int ECG_HEART_PARSE_RESULT_DECOR_VIEW=4;
    public static final int ECG_HEART_PARSE_INDEX_DECOR_VIEW=5;
    public DeviceEcgDetailAdapter(){
        addItemProvider(new DeviceDetailEcgFileImageProvider());
        addItemProvider(new DeviceDetailEcgHeartParseProvider());
        addItemProvider(new DeviceDetailEcgHeartParseEffectProvider());
        addItemProvider(new DeviceDetailEcgHeartParseResultProvider());
        addItemProvider(new DeviceDetailEcgHeartParseIndexProvider());

        // Only these ids raise the child click callback. A click on any other view inside a row is
        // not delivered to it.
        addChildClickViewIds(R.id.device_tv_impress_heart_text,R.id.device_iv_parseAbout,R.id.device_tv_parseIndexAbout,R.id.device_iv_parseIndexAbout);
    }



    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel mode=data.get(position);
        // The instanceof checks run in order, so a subclass of any of these bean classes maps the
        // same way as its parent.
        if(mode instanceof DeviceEcgDetailParseFileImageBean){
            return ECG_FILE_IAMGE_DECOR_VIEW;
        }
        else if(mode instanceof DeviceEcgDetailParseHeartParseBean){
            return ECG_HEART_PARSE_DECOR_VIEW;
        }
        else if(mode instanceof DeviceEcgDetailParseEffectBean){
            return ECG_HEART_PARSE_EFFECT_DECOR_VIEW;
        }
        else if(mode instanceof DeviceEcgDetailParseHeartResultBean){
            return ECG_HEART_PARSE_RESULT_DECOR_VIEW;
        }
        else if(mode instanceof DeviceEcgDetailParseIndexBean){
            return ECG_HEART_PARSE_INDEX_DECOR_VIEW;
        }
        // -1 matches no registered provider, so the list must hold only the five bean classes.
        return -1;
    }
}
