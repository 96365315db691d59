/*
 * Binds the allergy-type row, whose module value is a list of strings shown as one line of text.
 * It sets the star visibility, the title and the hint, then joins the list with "、" into the
 * select TextView. Nothing here changes the model; the row only displays it.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingAllerayTypesltemBean;

import java.util.List;

/**
 * 过敏源类型
 */

public class RecordFilingAllerayTypesProvider extends BaseItemProvider<BaseCustomViewModel> {
    public RecordFilingAllerayTypesProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_alleray_type;
    }

    @Override
    public void convert(final BaseViewHolder helper, final BaseCustomViewModel data) {
        // Any other model type leaves the row unchanged.
        if (data instanceof RecordFilingAllerayTypesltemBean) {
            TextView textView = helper.findView(R.id.record_provider_tv_select);
            RecordFilingAllerayTypesltemBean item = (RecordFilingAllerayTypesltemBean) data;
            if (item.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getHintText())) {
                textView.setHint(item.getHintText());
            }
            // A value that is not a List leaves the TextView's text as it was; an empty List sets
            // empty text, so the hint shows.
            if (data.getModuleValue() instanceof List) {
                StringBuffer stringBuffer = new StringBuffer();
                if (((List<String>) data.getModuleValue()).size() > 0) {
                    List<String> strings = (List<String>) data.getModuleValue();
                    // The separator follows every element but the last, so ["A", "B", "C"] becomes
                    // "A、B、C".
                    for (int i = 0; i < strings.size(); i++) {
                        if (i == strings.size() - 1) {
                            stringBuffer.append(strings.get(i));
                        } else {
                            stringBuffer.append(strings.get(i) + "、");
                        }
                    }
                }
                // The text is set even when it is empty, which clears whatever the recycled view
                // displayed before.
                textView.setText(stringBuffer.toString());
            }
        }
    }

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_ALLERAY_TYPES;
    }
}
