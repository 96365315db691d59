/*
 * Binds the allergy-name input row of the health-info list. It shows or hides the required star,
 * sets the title, restores the item's module value into the EditText and shows a character count
 * out of 120. A TextWatcher writes every edit back to the item's module value, so the model stays
 * current without a separate save step. Row views are recycled, so the watcher from the previous
 * bind is kept in the EditText's tag and removed before new text is set; this keeps the restored
 * text and later typing from reaching an earlier item.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingAllerayNameltemBean;

/**
 * 过敏源-名称
 */

public class RecordFilingAllerayNameProvider extends BaseItemProvider<BaseCustomViewModel> {
    public RecordFilingAllerayNameProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_alleray_name;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final BaseViewHolder helper, final BaseCustomViewModel data) {
        // Any other model type leaves the row unchanged.
        if (data instanceof RecordFilingAllerayNameltemBean) {
            EditText editText = helper.findView(R.id.record_provider_et_name);
            RecordFilingAllerayNameltemBean item = (RecordFilingAllerayNameltemBean) data;
            if (item.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            // The old watcher must come off before setText below, or restoring this item's text
            // would fire it and write the text into whatever item the recycled view showed before.
            Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                editText.setText(String.valueOf(data.getModuleValue()));
                // Here the counter uses the full stored string, so a stored "pollen" shows
                // "(6/120)".
                helper.setText(R.id.record_provider_tv_count, "(" + String.valueOf(data.getModuleValue()).length() + "/120)");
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
                    // The counter uses the trimmed text while the model gets the untrimmed text,
                    // so "  dust " shows "(4/120)" but is stored with its spaces.
                    String value = s.toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        helper.setText(R.id.record_provider_tv_count, "(" + value.length() + "/120)");
                    } else {
                        helper.setText(R.id.record_provider_tv_count, "(0/120)");
                    }
                    data.setModuleValue(s.toString());

                }
            };
            editText.addTextChangedListener(watcher);
            // Keeping the watcher under the EditText's id as tag key lets the next convert on this
            // view find and detach it.
            editText.setTag(R.id.record_provider_et_name, watcher);

        }
    }

    /**
     * Must match the view type of the items this provider draws; no other provider in the same
     * adapter may return it.
     */
    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_ALLERGY_NAME;
    }
}
