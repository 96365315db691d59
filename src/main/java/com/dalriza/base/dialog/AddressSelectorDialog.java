/*
 * Shows a bottom dialog with three linked wheels for province, city and area, filled from the
 * province_data.json asset. The constructor sizes the window, parses the asset into mJsonBean, and
 * then builds one adapter per wheel from the nested district lists at the current indices. The
 * three index fields hold the shared selection. onChanged updates them and rebuilds the adapters
 * of every wheel below the one that moved, and the confirm button reads the texts at those indices
 * into a WheelAddressBean for the listener.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalriza.base.R;
import com.dalriza.base.bean.AddressJsonBean;
import com.dalriza.base.bean.WheelAddressBean;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.wheelview.OnWheelChangedListener;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.base.wheelview.adapter.AddressWheelAdapter;
import com.orhanobut.logger.Logger;

/**
 * 此类介绍:地址选择器
 */
public class AddressSelectorDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {
    private final Context mContext;
    private final View view;
    private WheelView base_wheel_province, base_wheel_city, base_wheel_area;
    private AddressJsonBean mJsonBean;
    private TextView tv_cancel, tv_sure;
    private AddressWheelAdapter mAProvinceAdapter;
    private AddressWheelAdapter mACityAdapter;
    private AddressWheelAdapter mAreaAdapter;
    private final OnWheelAddressClickListener mWheelClickLitener;

    /**
     * Receives the chosen province, city and area, and onClick passes 1 as currentIndex every
     * time.
     */
    public interface OnWheelAddressClickListener {
        void onOkClick(WheelAddressBean addressBean, int currentIndex);
    }

    public AddressSelectorDialog(Context mContext, OnWheelAddressClickListener mWheelClickLitener) {
        super(mContext, R.style.BottomDialog);
        this.mContext = mContext;
        this.mWheelClickLitener = mWheelClickLitener;
        view = View.inflate(mContext, R.layout.base_dialog_select_address_area, null);
        int screenHeight = DisplayHelperUtil.getScreenHeight(mContext);
        // Content height is half the screen height minus 100, so a height of 1920 gives 1920 / 2 -
        // 100 = 860.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 - 100));
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        attributes.x = 0;
        attributes.y = windowManager.getDefaultDisplay().getHeight();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
        // initData must run before initView, because initView builds every adapter from mJsonBean.
        // Field initializers such as assetFileName and the three indices have already run at this
        // point, since Java runs them after super and before the rest of the constructor body.
        initData();
        initView();
    }

    String assetFileName = "province_data.json";

    private void initData() {
        // An empty read skips parsing, and a parse failure is only logged. In both cases mJsonBean
        // stays null.
        String json = FileUtil.readAssetFile(assetFileName);
        if (!TextUtils.isEmpty(json)) {
            try {
                mJsonBean = JsonUtils.deserialize(json, AddressJsonBean.class);
            } catch (Exception e) {
                Logger.i(e.getMessage());
            }
        }

    }

    private void initView() {
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);


        base_wheel_province = view.findViewById(R.id.base_wheel_province);
        base_wheel_city = view.findViewById(R.id.base_wheel_city);
        base_wheel_area = view.findViewById(R.id.base_wheel_area);
        // The province adapter lists every top-level district. The city and area adapters start
        // from the lists under the stored indices, which are 0 at this point.
        mAProvinceAdapter = new AddressWheelAdapter<AddressJsonBean.Districts>(mContext, mJsonBean.getDistricts());
        mACityAdapter = new AddressWheelAdapter<AddressJsonBean.AreaDistricts>(mContext, mJsonBean.getDistricts().get(mChoiceProviceIndex)
                .getDistricts());
        mAreaAdapter = new AddressWheelAdapter<String>(mContext, mJsonBean.getDistricts().get(mChoiceProviceIndex)
                .getDistricts().get(mChoiceCityIndex)
                .getDistricts());

        base_wheel_province.setViewAdapter(mAProvinceAdapter);
        base_wheel_city.setViewAdapter(mACityAdapter);
        base_wheel_area.setViewAdapter(mAreaAdapter);

        base_wheel_province.setCurrentItem(0);
        base_wheel_province.setVisibleItems(5);

        base_wheel_city.setCurrentItem(0);
        base_wheel_city.setVisibleItems(5);

        base_wheel_area.setCurrentItem(0);
        base_wheel_area.setVisibleItems(5);

        // The listeners are added after the initial setCurrentItem calls, so those calls never
        // reach onChanged.
        base_wheel_province.addChangingListener(this);
        base_wheel_city.addChangingListener(this);
        base_wheel_area.addChangingListener(this);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            WheelAddressBean addressBean = new WheelAddressBean();
            // Texts are read from the current adapters at the stored indices and cast to String,
            // so getItemText has to return a String here.
            String province = (String) mAProvinceAdapter.getItemText(mChoiceProviceIndex);
            String city = (String) mACityAdapter.getItemText(mChoiceCityIndex);
            String area = (String) mAreaAdapter.getItemText(mChoiceAreaIndex);


            addressBean.setProvince(province);
            addressBean.setCity(city);
            addressBean.setArea(area);

            mWheelClickLitener.onOkClick(addressBean, 1);

            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }

    }

    private int mChoiceProviceIndex = 0;
    private int mChoiceCityIndex = 0;
    private int mChoiceAreaIndex = 0;

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel.getId() == R.id.base_wheel_province) {
            mChoiceProviceIndex = newValue;
            modifyCityArea();
            modifyArea();
        } else if (wheel.getId() == R.id.base_wheel_city) {
            mChoiceCityIndex = newValue;
            modifyArea();
        } else if (wheel.getId() == R.id.base_wheel_area) {
            mChoiceAreaIndex = newValue;
        }
    }


    private void modifyCityArea() {
        try {
            // Takes the city list from the newly chosen province and resets the wheel to item 0.
            // Any exception while building the adapter leaves the wheel on its previous adapter.
            mACityAdapter = new AddressWheelAdapter<AddressJsonBean.AreaDistricts>(mContext, mJsonBean.getDistricts().get(mChoiceProviceIndex)
                    .getDistricts());

            base_wheel_city.setViewAdapter(mACityAdapter);
            base_wheel_city.setCurrentItem(0);
        } catch (Exception e) {

        }

    }

    private void modifyArea() {
        try {
            // Looks up the area list by both stored indices and resets the area wheel to item 0.
            // Exceptions are swallowed the same way as in modifyCityArea.
            mAreaAdapter = new AddressWheelAdapter<String>(mContext, mJsonBean.getDistricts().get(mChoiceProviceIndex)
                    .getDistricts().get(mChoiceCityIndex)
                    .getDistricts());

            base_wheel_area.setViewAdapter(mAreaAdapter);
            base_wheel_area.setCurrentItem(0);
        } catch (Exception e) {

        }

    }

}
