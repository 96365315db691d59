/*
 * Binds the disability-type row, whose module value is a list of strings shown as one line. The
 * list is joined with "、" into the select TextView, and then the star visibility, title and hint
 * are applied. The row only displays the model and never changes it.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingDisabilityTypesltemBean;

import java.util.List;

/**
 * 残疾情况
 */

public class RecordFilingDisabilityTypesProvider extends BaseItemProvider<BaseCustomViewModel> {
    public RecordFilingDisabilityTypesProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_disability_type;
    }

    @Override
    public void convert(final BaseViewHolder helper, final BaseCustomViewModel data) {
        // Any other model type leaves the row unchanged.
        if (data instanceof RecordFilingDisabilityTypesltemBean) {
            TextView textView = helper.findView(R.id.record_provider_tv_select);
            // A value that is not a List leaves the text as it was; an empty List gives empty
            // text, so the hint set below shows.
            if (data.getModuleValue() instanceof List) {
                StringBuffer stringBuffer = new StringBuffer();
                if (((List<String>) data.getModuleValue()).size() > 0) {
                    List<String> strings = (List<String>) data.getModuleValue();
                    // "、" goes after every element but the last, so ["A", "B"] becomes "A、B".
                    for (int i = 0; i < strings.size(); i++) {
                        if (i == strings.size() - 1) {
                            stringBuffer.append(strings.get(i));
                        } else {
                            stringBuffer.append(strings.get(i) + "、");
                        }
                    }
                }
                textView.setText(stringBuffer.toString());
            }
            RecordFilingDisabilityTypesltemBean item = (RecordFilingDisabilityTypesltemBean) data;
            if (item.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            // The hint is replaced only when the item has one, so an empty hint keeps whatever
            // hint the view already had.
            if (!TextUtils.isEmpty(item.getHintText())) {
                textView.setHint(item.getHintText());
            }

        }
    }

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_DISABILITY_TYPES;
    }
}
