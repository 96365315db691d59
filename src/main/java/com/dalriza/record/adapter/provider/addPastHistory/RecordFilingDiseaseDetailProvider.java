/*
 * Binds the multi-line detail row of the past-history form for AddPastHistoriesDetailBean and
 * stores what the user types as the item's module value. On bind it fills the star, title, text
 * and hint from the bean. It then overrides the text with the module value and shows that value's
 * length in the "(n/120)" counter. The watcher keeps the counter and module value in step with
 * each edit. The previous watcher is removed through the view tag before the field is filled, and
 * the new one is stored there afterwards.
 */
package com.dalriza.record.adapter.provider.addPastHistory;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordFilingAddPastHistoryAdapter;
import com.dalriza.record.bean.AddPastHistoriesDetailBean;

import org.jetbrains.annotations.NotNull;

public class RecordFilingDiseaseDetailProvider
        extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_disability_other;
    }

    @Override
    public void convert(@NotNull BaseViewHolder viewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof AddPastHistoriesDetailBean) {
            TextView tv_star = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            EditText et_hint = viewHolder.getView(R.id.record_provider_et_name);
            // Without removing the old watcher, setting this row's text would send it to the
            // previous item's module value, and watchers would pile up on reuse.
            Object oldWatcher = et_hint.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_hint.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            AddPastHistoriesDetailBean addPastHistoriesItemBean = (AddPastHistoriesDetailBean) baseCustomViewModel;
            if (addPastHistoriesItemBean.isShowStar()) {
                tv_star.setVisibility(View.VISIBLE);
            } else {
                tv_star.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(addPastHistoriesItemBean.getTitle())) {
                tv_title.setText(addPastHistoriesItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(addPastHistoriesItemBean.getEditText())) {
                et_hint.setText(addPastHistoriesItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(addPastHistoriesItemBean.getHintText())) {
                et_hint.setHint(addPastHistoriesItemBean.getHintText());
            }
            // The module value comes after the bean's edit text, so it wins, and the counter
            // starts from its length.
            if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_hint.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
                viewHolder.setText(R.id.record_provider_tv_count, "(" + String.valueOf(baseCustomViewModel.getModuleValue()).length() + "/120)");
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
                    // The counter counts trimmed text, so "  abc " shows "(3/120)" and text of
                    // only spaces shows "(0/120)".
                    String str = s.toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        viewHolder.setText(R.id.record_provider_tv_count, "(" + str.length() + "/120)");
                    } else {
                        viewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
                    }
                    // The stored value keeps leading and trailing spaces, unlike the count shown
                    // above.
                    baseCustomViewModel.setModuleValue(s.toString());

                }
            };
            et_hint.addTextChangedListener(watcher);
            et_hint.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public int getItemViewType() {
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_DISEASE_DETAIL;
    }
}
