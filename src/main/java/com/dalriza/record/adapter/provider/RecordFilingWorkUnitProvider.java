/*
 * Binds one editable text row in a multi-type list to a RecordFilingWorkUnitItemBean, showing its
 * title, optional star, hint and current value, and writing every edit back into the view model's
 * module value. Rows are recycled, so the same EditText can serve different items over time. For
 * that reason convert keeps the active TextWatcher in the view's tag and detaches it before
 * setting new text. Otherwise setting the text would fire the previous item's watcher.
 */
package com.dalriza.record.adapter.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveBaseInfoAdapter;
import com.dalriza.record.bean.RecordFilingWorkUnitItemBean;

public class RecordFilingWorkUnitProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_work_unit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingWorkUnitItemBean) {
            EditText editText = helper.findView(R.id.record_provider_et_name);
            RecordFilingWorkUnitItemBean data = (RecordFilingWorkUnitItemBean) viewModel;
            // The star is only switched to visible here; a false flag leaves its visibility as it
            // already was.
            if (data.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            }

            if (!TextUtils.isEmpty(data.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, data.getTitle());
            }
            if (!TextUtils.isEmpty(data.getHintText())) {
                editText.setHint(data.getHintText());
            }

            // The tag key is the EditText's own id; the old watcher has to come off before setText
            // below, or that setText would write this item's text into the previously bound item.
            Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            // The value is turned into text by concatenation with an empty string; when the result
            // is empty the EditText keeps the text it already had.
            if (!TextUtils.isEmpty(viewModel.getModuleValue() + "")) {
                editText.setText(viewModel.getModuleValue() + "");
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
                    // Each change stores the whole current text, so after the first edit the
                    // module value holds a String.
                    viewModel.setModuleValue(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // Saving the watcher lets the next bind of this recycled view find and remove it.
            editText.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public int getItemViewType() {
        // This view type must not collide with the other providers registered on the same adapter.
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_WORK_UNIT;
    }
}
