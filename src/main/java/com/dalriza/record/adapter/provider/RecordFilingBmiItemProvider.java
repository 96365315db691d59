/*
 * Binds the BMI row, which does not hold its own value. Each time it is bound it reads the height
 * and weight models from fixed positions in the adapter's data and shows the BMI computed from
 * them by castBmi. The height provider notifies the position two after itself when height changes,
 * which causes this rebind.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveBaseInfoAdapter;
import com.dalriza.record.bean.RecordFilingBmiItemBean;
import com.dalriza.record.bean.RecordFilingHeightItemBean;
import com.dalriza.record.bean.RecordFilingWeightItemBean;

import java.text.DecimalFormat;

public class RecordFilingBmiItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_BMI;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_bmi;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingBmiItemBean) {
            TextView tv_select = viewHolder.getView(R.id.record_provider_tv_select);
            RecordFilingBmiItemBean bmiItemBean = (RecordFilingBmiItemBean) viewModel;
            if (bmiItemBean.isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(bmiItemBean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bmiItemBean.getTitle());
            }
            // This requires height at index 6 and weight at index 7 of the adapter data. A list
            // with other types there makes the cast throw, and a shorter list makes get throw.
            RecordFilingHeightItemBean heightItemBean = (RecordFilingHeightItemBean) getAdapter().getData().get(6);
            RecordFilingWeightItemBean weightItemBean = (RecordFilingWeightItemBean) getAdapter().getData().get(7);

            // String.valueOf turns a null value into "null", which is not empty. Such a value
            // reaches castBmi, whose parse failure returns "".
            if (!TextUtils.isEmpty(String.valueOf(weightItemBean.getModuleValue())) && !TextUtils.isEmpty(String.valueOf(heightItemBean.getModuleValue()))) {
                String height = String.valueOf(heightItemBean.getModuleValue());
                String weight = String.valueOf(weightItemBean.getModuleValue());
                tv_select.setText(castBmi(weight, height));
            } else {
                tv_select.setText("");
            }
        }

    }

    // height in centimetres, weight in kilograms
    private String castBmi(String weight, String height) {
        String BMI = "";
        try {
            // A non-numeric string makes Float.valueOf throw. The catch below swallows it and the
            // method returns "".
            float h = Float.valueOf(height);
            float w = Float.valueOf(weight);
            // A zero height or weight returns "" instead of dividing by zero or showing 0.
            if (h != 0 && w != 0) {
                float heightInMetres = h / 100;
                // For example, height "170" and weight "65" give 1.7 m, so 65 / 2.89 = 22.49, and
                // the "#0.0" format rounds it to "22.5".
                float bmi = w / (heightInMetres * heightInMetres);
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                BMI = decimalFormat.format(bmi);
            }
        } catch (Exception e) {

        }
        return BMI;
    }
}
