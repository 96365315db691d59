/*
 * Binds the detailed-address row: an EditText, a required star and a "(n/120)" counter. The
 * EditText writes every change back into the model's moduleValue. Each bind detaches the watcher
 * that the previous bind stored in the EditText's tag before it sets text, then attaches and
 * stores a new one, so moving text into a recycled row does not fire an old row's watcher.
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
import com.dalriza.record.bean.RecordFilingAddressDetailItemBean;

public class RecordFilingAddressDetailItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_ADDRESS_DETAIL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_address_detail;
    }

    @Override
    public void convert(final BaseViewHolder viewHolder, final BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingAddressDetailItemBean) {
            EditText tv = viewHolder.findView(R.id.record_provider_et_name);
            // The watcher must be removed before setText below. Otherwise setting text would pass
            // through the old watcher and overwrite the model it was attached to.
            Object oldWatcher = tv.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                tv.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (((RecordFilingAddressDetailItemBean) viewModel).isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }

            // String.valueOf turns a null value into "null", so only a value that is the empty
            // string skips this block. The counter here counts untrimmed characters.
            if (!TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                tv.setText(String.valueOf(viewModel.getModuleValue()));
                viewHolder.setText(R.id.record_provider_tv_count, "(" + String.valueOf(viewModel.getModuleValue()).length() + "/120)");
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
                    // The counter counts trimmed characters but the model stores the raw text. For
                    // example, "  ab " shows "(2/120)" and stores "  ab ".
                    String value = s.toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        viewHolder.setText(R.id.record_provider_tv_count, "(" + value.length() + "/120)");

                    } else {
                        viewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
                    }
                    viewModel.setModuleValue(s.toString());
                }
            };
            tv.addTextChangedListener(watcher);
            // The watcher stored here is what the next bind of this view removes.
            tv.setTag(R.id.record_provider_et_name, watcher);

        }
    }
}
