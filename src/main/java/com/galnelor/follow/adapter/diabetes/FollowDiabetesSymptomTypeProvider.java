/*
 * Shows a multi-choice row read-only: the required-star marker, the title, a hint, and the
 * currently selected options joined into one line. The selected options come from the model's
 * moduleValue, which is expected to be a List of strings. No listener is attached here, so this
 * provider only reflects the bean's state and never changes it. The select text is cleared on
 * every bind before the list is read. That way an empty selection shows the hint instead of a
 * recycled row's old text.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesSymptomTypeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

public class FollowDiabetesSymptomTypeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_SYMPTOM_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel bean) {
        if (bean instanceof FollowDiabetesSymptomTypeItemBean) {
            TextView record_provider_tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView record_provider_tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            TextView record_provider_tv_select = viewHolder.findView(R.id.record_provider_tv_select);

            FollowDiabetesSymptomTypeItemBean bean1 = (FollowDiabetesSymptomTypeItemBean) bean;

            if (bean1.isShowStar()) {
                record_provider_tv_start.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the star's layout space, so titles line up across rows.
                record_provider_tv_start.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(bean1.getTitle())) {
                record_provider_tv_title.setText(bean1.getTitle());
            }

            // The hint only shows while the text is empty, which the setText("") below ensures
            // whenever nothing is selected.
            if (!TextUtils.isEmpty(bean1.getHintText())) {
                record_provider_tv_select.setHint(bean1.getHintText());
            }

            // Cleared first because a recycled view may still hold another row's selection; null
            // or non-list values would otherwise leave it showing.
            record_provider_tv_select.setText("");
            // moduleValue must be a List; any other type leaves the select text empty. The
            // cast to List<String> is unchecked.
            if (bean.getModuleValue() != null&&(bean.getModuleValue() instanceof List)) {
                List<String> listValue = (List<String>) bean.getModuleValue();
                // join the selected entries with ";"
                StringBuffer stringBufferName = new StringBuffer();
                // Empty entries are skipped and no ";" follows the last kept entry, e.g. ["a", "", "b"]
                // becomes "a;b".
                for (int i = 0; i < listValue.size(); i++) {
                    // TextUtils.isEmpty is also true for null, so null entries are skipped as
                    // well.
                    if (!TextUtils.isEmpty(listValue.get(i))) {
                        // The separator goes before each kept entry except the first, so "a" alone
                        // shows as "a" with no ";".
                        if (stringBufferName.length() > 0) {
                            stringBufferName.append(";");
                        }
                        stringBufferName.append(listValue.get(i));
                    }
                }

                // If every entry is empty, the text stays empty.
                if (!TextUtils.isEmpty(stringBufferName.toString())) {
                    record_provider_tv_select.setText(stringBufferName.toString());
                }

            }
        }
    }
}
