/*
 * Binds the exposure-history row, whose module value is a list of strings shown as one line. It
 * sets the star visibility, joins the list with "、" into the select TextView, then sets the title
 * and the hint. The row only displays the value and never edits it.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingExposureTypesltemBean;

import java.util.List;

/**
 * 暴露史
 */

public class RecordFilingExposureTypesProvider extends BaseItemProvider<BaseCustomViewModel> {
    public RecordFilingExposureTypesProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_exposure_type;
    }

    @Override
    public void convert(final BaseViewHolder helper, final BaseCustomViewModel data) {
        // Any other model type leaves the row unchanged.
        if (data instanceof RecordFilingExposureTypesltemBean) {
            StringBuffer stringBuffer = new StringBuffer();
            TextView textView = helper.findView(R.id.record_provider_tv_select);
            RecordFilingExposureTypesltemBean item = (RecordFilingExposureTypesltemBean) data;
            if (item.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            // A value that is not a List leaves the text untouched; an empty List sets empty text,
            // so the hint shows.
            if (data.getModuleValue() instanceof List) {
                if (((List<String>) data.getModuleValue()).size() > 0) {
                    List<String> strings = (List<String>) data.getModuleValue();
                    // "、" is added after each element except the last, so ["A", "B", "C"] gives
                    // "A、B、C".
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
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            // The hint changes only when the item has one, so an empty hint keeps the view's
            // previous hint.
            if (!TextUtils.isEmpty(item.getHintText())) {
                textView.setHint(item.getHintText());
            }

        }
    }

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_EXPOSURE_TYPES;
    }
}
