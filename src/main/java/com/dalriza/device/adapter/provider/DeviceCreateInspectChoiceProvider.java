/*
 * Binds a pick-style row of the inspection record form from a DeviceCreateInspectRecodeBean: the
 * star flag, the title, and a right-hand text that shows either a chosen value or a hint. Items of
 * any other type are left unbound.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;

public class DeviceCreateInspectChoiceProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return DeviceCreateInspectionRecodeType.RECORD_MODEL_CHOICE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_create_insept_choice;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof DeviceCreateInspectRecodeBean) {
            DeviceCreateInspectRecodeBean recodeBean = (DeviceCreateInspectRecodeBean) data;
            // Without a star the flag is removed from the layout (GONE), not just hidden.
            if (recodeBean.isStar()) {
                helper.setVisible(R.id.device_tv_starFlag, true);
            } else {
                helper.setGone(R.id.device_tv_starFlag, true);
            }
            TextView valueText = helper.getView(R.id.device_tv_inspeRightHint);


            if (!TextUtils.isEmpty(recodeBean.getItemTile())) {
                helper.setText(R.id.device_tv_inspectTime, recodeBean.getItemTile());
            }

            // A value takes priority over the hint; when both are empty, neither branch runs and
            // the view keeps its previous text and hint.
            if (!TextUtils.isEmpty(recodeBean.getRightTitleText())) {
                valueText.setText(recodeBean.getRightTitleText());

            } else if (!TextUtils.isEmpty(recodeBean.getRightHintText())) {
                // The text is cleared so that the hint can show.
                valueText.setText(null);
                valueText.setHint(recodeBean.getRightHintText());

            }


        }

    }


}
