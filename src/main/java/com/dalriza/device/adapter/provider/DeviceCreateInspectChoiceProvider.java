package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;

/**
 * Read-only row of the create-inspection form, view type 1: star flag, title and a right-hand
 * value or hint.
 */
public class DeviceCreateInspectChoiceProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_create_insept_choice;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items of any other type are skipped and leave the row as it was.
        if (data instanceof DeviceCreateInspectRecodeBean) {
            DeviceCreateInspectRecodeBean receiveAddrBean = (DeviceCreateInspectRecodeBean) data;
            if (receiveAddrBean.isStar()) {
                helper.setVisible(R.id.device_tv_starFlag, true);
            } else {
                helper.setGone(R.id.device_tv_starFlag, true);
            }
            TextView editText = (TextView) helper.getView(R.id.device_tv_inspeRightHint);


            if (!TextUtils.isEmpty(receiveAddrBean.getItemTile())) {
                helper.setText(R.id.device_tv_inspectTime, receiveAddrBean.getItemTile());
            }

            // A value takes precedence over the hint. When both are empty neither is touched, so a
            // reused row keeps its old text.
            if (!TextUtils.isEmpty(receiveAddrBean.getRightTitleText())) {
                editText.setText(receiveAddrBean.getRightTitleText());

            } else if (!TextUtils.isEmpty(receiveAddrBean.getRightHintText())) {
                editText.setText(null);
                editText.setHint(receiveAddrBean.getRightHintText());

            }


        }

    }


}
