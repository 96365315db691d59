/*
 * Shows the body mass index as a read-only choice row. convert fills the star, title, hint and
 * select text from the FollowBmiItemBean. It then reads the weight and height beans at fixed
 * positions 6 and 7 of the adapter's data. When both have text, it replaces the select text with
 * the BMI that castBmi derives.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.bean.FollowBmiItemBean;
import com.galnelor.follow.bean.FollowHeightItemBean;
import com.galnelor.follow.bean.FollowWeightItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.text.DecimalFormat;

/**
 * 体质指数BMI
 */
public class FollowBmiProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice_default;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowBmiItemBean) {
            TextView startView = helper.findView(R.id.record_provider_tv_start);
            TextView titleView = helper.findView(R.id.record_provider_tv_title);
            TextView selectView = helper.findView(R.id.record_provider_tv_select);

            FollowBmiItemBean item = (FollowBmiItemBean) data;
            if (item.isShowStar()) {
                startView.setVisibility(View.VISIBLE);
            } else {
                startView.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                titleView.setText(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getHintText())) {
                selectView.setHint(item.getHintText());
            }
            if (!TextUtils.isEmpty(item.getSelectText())) {
                selectView.setText(item.getSelectText());
            }
            // Positions 6 and 7 must hold a FollowWeightItemBean and a FollowHeightItemBean, or
            // these casts throw ClassCastException. Their module values are cast to String below,
            // so they must be strings.
            FollowWeightItemBean weightItem = (FollowWeightItemBean) getAdapter().getData().get(6);
            FollowHeightItemBean heightItem = (FollowHeightItemBean) getAdapter().getData().get(7);

            // The BMI is computed only while this row is bound, so a change in weight or height
            // shows here only after this row is bound again.
            if (!TextUtils.isEmpty((String) weightItem.getModuleValue()) && !TextUtils.isEmpty((String) heightItem.getModuleValue())) {
                selectView.setText(castBmi((String) weightItem.getModuleValue(), (String) heightItem.getModuleValue()));
            }
        }
    }

    /**
     * Height is divided by 100 before squaring, so it is read as centimetres. Weight "70" and
     * height "175" give 70 / (1.75 × 1.75) ≈ 22.857, which is formatted as "22.9". Any parse
     * failure leaves s empty, and convert then shows an empty string.
     */
    private String castBmi(String weight, String height) {
        String s = "";
        try {
            float h = Float.valueOf(height);
            float w = Float.valueOf(weight);
            h /= 100;
            float bmi = w / (h * h);
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            s = decimalFormat.format(bmi);
        } catch (Exception e) {

        }
        return s;
    }


    @Override
    public int getItemViewType() {
        return FollowBaseInfoAdapter.FOLLOW_BMI;
    }
}
