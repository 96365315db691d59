/*
 * Binds a free-text "other genetic history" row. It shows the star and title, loads the stored
 * text into an EditText with a "(n/120)" counter, and attaches a TextWatcher that updates the
 * counter and writes every edit back into the item's module value. The watcher is kept in the
 * EditText's tag under the field's id, so a later bind of the reused view removes it before new
 * text is loaded.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingOtherGreneticHistoryItemBean;

public class RecordFilingOtherGeneticHistoryItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_other_genetic_history;
    }

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_OTHER_GENETIC_HISTORY;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof RecordFilingOtherGreneticHistoryItemBean) {
            EditText et_input = helper.findView(R.id.record_provider_et_name);
            RecordFilingOtherGreneticHistoryItemBean bean = (RecordFilingOtherGreneticHistoryItemBean) item;
            if (bean.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            // Removing the old watcher first keeps the setText calls below from writing this
            // item's text into the item previously bound to the view.
            Object oldWatcher = et_input.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_input.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (item.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                et_input.setText(String.valueOf(item.getModuleValue()));
                // At bind time the counter shows the length of the stored string exactly as
                // stored.
                helper.setText(R.id.record_provider_tv_count, "("+String.valueOf(item.getModuleValue()).length()+"/120)");
            } else {
                // Clearing the field when there is no value stops a reused view from showing the
                // previous row's text.
                et_input.setText("");
                helper.setText(R.id.record_provider_tv_count, "(0/120)");
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String resultString = s.toString().trim();
                    if (!TextUtils.isEmpty(resultString)) {
                        // While typing, the counter counts the trimmed text but the full text is
                        // stored. For "  abc " it shows (3/120) and stores "  abc ".
                        helper.setText(R.id.record_provider_tv_count, "("+resultString.length()+"/120)");
                    } else {
                        helper.setText(R.id.record_provider_tv_count, "(0/120)");
                    }
                    item.setModuleValue(s.toString());

                }
            };
            et_input.addTextChangedListener(watcher);
            et_input.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
