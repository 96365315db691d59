/*
 * Binds an editable name row to a RecordFilingNameItemBean. It fills the star, title, hint and
 * current text, then attaches a new TextWatcher that copies each edit back into the bean. Because
 * the adapter reuses views, the watcher is kept in the EditText's tag under the field's own id.
 * The next convert removes it before any text is set, so one recycled view never feeds two beans.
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
import com.dalriza.record.bean.RecordFilingNameItemBean;

/**
 * Name text row of the archive's first step; every change is written straight into the bean's
 * module value.
 */
public class RecordFilingNameItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_NAME_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, final BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingNameItemBean) {
            EditText tv = viewHolder.findView(R.id.record_provider_et_name);
            // The tag keyed by record_provider_et_name holds the watcher from the previous convert
            // of this reused view, or null on first use.
            Object oldWatcher = tv.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                // This must happen before setText; otherwise setting the new bean's text would
                // fire the old watcher and overwrite the previous bean's value.
                tv.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            RecordFilingNameItemBean bean = (RecordFilingNameItemBean) viewModel;
            if (bean.isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getHintText())) {
                tv.setHint(bean.getHintText());
            }
            // The check runs on the stringified value, so only a value whose text is empty skips
            // setText.
            if (!TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                tv.setText(String.valueOf(viewModel.getModuleValue()));
            }
            // The watcher captures viewModel, which is declared final for this, so each watcher
            // writes only to the bean it was made for.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, deletions included, and stores the whole text; an
                    // emptied field stores an empty string.
                    viewModel.setModuleValue(s.toString());
                }
            };
            tv.addTextChangedListener(watcher);
            // Saved on the view so the next convert can find the watcher and detach it.
            tv.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
