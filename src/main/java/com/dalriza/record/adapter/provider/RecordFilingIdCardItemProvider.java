/*
 * Binds the ID-card row: an EditText that shows the model's value and writes every edit back into
 * moduleValue unchanged. Each bind removes the watcher stored in the EditText's tag by the
 * previous bind before it sets text, then attaches and stores a new watcher for the current model.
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
import com.dalriza.record.bean.RecordFilingIdCardItemBean;

public class RecordFilingIdCardItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_ID_CARD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_id_card;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void convert(BaseViewHolder viewHolder, final BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingIdCardItemBean) {
            EditText tv = viewHolder.findView(R.id.record_provider_et_name);
            RecordFilingIdCardItemBean idCardItemBean = (RecordFilingIdCardItemBean) viewModel;
            if (idCardItemBean.isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }

            if (!TextUtils.isEmpty(idCardItemBean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, idCardItemBean.getTitle());
            }

            if (!TextUtils.isEmpty(idCardItemBean.getHintText())) {
                tv.setHint(idCardItemBean.getHintText());
            }

            // The removal comes before setText below, so the value being bound is not written
            // through a watcher that belongs to another model.
            Object oldWatcher = tv.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                tv.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            // Only an empty-string value skips setText, because String.valueOf turns null into
            // "null".
            if (!TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                tv.setText(String.valueOf(viewModel.getModuleValue()));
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
                    // The raw text is stored as it is, with no trimming, and an emptied field
                    // stores "".
                    viewModel.setModuleValue(s.toString());
                }
            };
            tv.addTextChangedListener(watcher);
            // The watcher kept in this tag is what the next bind of the same view removes.
            tv.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
