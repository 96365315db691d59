/*
 * Binds the free-text "other disability" input row. It shows or hides the star, sets the title,
 * restores the stored text and shows a count out of 120. A TextWatcher writes each edit back to
 * the item's module value. As in the allergy-name row, the watcher is kept in the EditText's tag
 * and removed on the next bind, so a recycled view never reports edits to an earlier item.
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
import com.dalriza.record.bean.RecordFilingDisabilityOtherltemBean;

/**
 * 残疾情况-其他
 */

public class RecordFilingDisabilityOtherItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    public RecordFilingDisabilityOtherItemProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_disability_other;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final BaseViewHolder helper, final BaseCustomViewModel data) {
        // Any other model type leaves the row unchanged.
        if (data instanceof RecordFilingDisabilityOtherltemBean) {
            EditText editText = helper.findView(R.id.record_provider_et_name);
            RecordFilingDisabilityOtherltemBean item = (RecordFilingDisabilityOtherltemBean) data;
            if (item.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            // The old watcher must come off before setText below, or the restored text would be
            // written into the item the view showed before.
            Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                editText.setText(String.valueOf(data.getModuleValue()));
                // Counts the whole stored string, so a stored value of 10 characters shows
                // "(10/120)".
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
                    // Trimming applies only to the count: "  arm " shows "(3/120)" while the model
                    // keeps the spaces.
                    String value = s.toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        helper.setText(R.id.record_provider_tv_count, "(" + value.length() + "/120)");
                    } else {
                        helper.setText(R.id.record_provider_tv_count, "(0/120)");
                    }

                    // The model is updated on every change, including a change to empty text.
                    data.setModuleValue(s.toString());

                }
            };
            editText.addTextChangedListener(watcher);
            // The tag key is the EditText's own id, which is where the next convert call looks for
            // the watcher.
            editText.setTag(R.id.record_provider_et_name, watcher);

        }
    }

    /**
     * Must match the view type of the items this provider draws; no other provider in the same
     * adapter may return it.
     */
    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_DISABILITY_OTHER;
    }
}
