/*
 * Binds a short text-entry row of the past-history form for AddPastHistoriesDiseaseNameBean and
 * stores the trimmed input as the item's module value. Each bind caps the field at 10 characters
 * of plain text and sets the star, title, text and hint from the bean. A module value then
 * overrides the text. The watcher from the previous bind is taken from the view tag and removed
 * before any text is set. The new watcher is then added and stored there, so only the item bound
 * now receives edits.
 */
package com.dalriza.record.adapter.provider.addPastHistory;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.dalriza.record.bean.AddPastHistoriesDiseaseNameBean;

import org.jetbrains.annotations.NotNull;

public class RecordFilingDiseaseNameProvider
        extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_edit;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof AddPastHistoriesDiseaseNameBean) {
            TextView tv_star = helper.findView(R.id.record_provider_tv_start);
            TextView tv_title = helper.findView(R.id.record_provider_tv_title);
            EditText et_hint = helper.getView(R.id.record_provider_et_name);
            // This view's previous watcher must go before the setText calls below, or they would
            // write into the item bound before.
            Object oldWatcher = et_hint.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_hint.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // setFilters replaces any earlier filters. With a limit of 10, an 11th typed character
            // is dropped.
            et_hint.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(10)
            });
            // The input type is set on every bind, so this row is always plain single-line text
            // whatever the view held before.
            et_hint.setInputType(InputType.TYPE_CLASS_TEXT);
            AddPastHistoriesDiseaseNameBean addPastHistoriesItemBean = (AddPastHistoriesDiseaseNameBean) baseCustomViewModel;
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

            // This is applied after the bean's edit text, so a module value decides what the field
            // shows.
            if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_hint.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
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
                    // The trimmed text is stored, so "  flu " is saved as "flu".
                    baseCustomViewModel.setModuleValue(s.toString().trim());
                }
            };
            et_hint.addTextChangedListener(watcher);
            et_hint.setTag(R.id.record_provider_et_name, watcher);

        }
    }

    /**
     * The empty override means no extra setup runs when a holder is created.
     */
    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public int getItemViewType() {
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_DISEASE_NAME;
    }
}
