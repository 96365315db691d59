/*
 * Binds a free-text row to its view model and writes the user's edits back into the model's
 * moduleValue. The row has a title, an optional required-star marker and a character counter shown
 * as "(n/120)". On each bind, convert first detaches the TextWatcher left on the recycled EditText
 * and only then fills the views from the bean. After all text is set, it attaches a fresh watcher
 * and stores it in the EditText's tag so the next bind can remove it. This order keeps binding
 * itself from writing into any bean, and keeps a recycled row from editing the bean it showed
 * before.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesSymptomOtherTypeItemBean;

public class FollowDiabetesSymptomOtherProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_SYMPTOM_OTHER_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, final BaseCustomViewModel bean) {
        if (bean instanceof FollowDiabetesSymptomOtherTypeItemBean) {
            TextView record_provider_tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView record_provider_tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            EditText record_provider_et_name = viewHolder.getView(R.id.record_provider_et_name);
            // The watcher from the previous bind is kept under this tag id; removing it before any
            // setText stops the old bean from receiving the new row's text.
            Object oldWatcher = record_provider_et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                record_provider_et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            FollowDiabetesSymptomOtherTypeItemBean bean2 = (FollowDiabetesSymptomOtherTypeItemBean) bean;

            if (bean2.isShowStar()) {
                record_provider_tv_start.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the star's space in the layout, so the title
                // does not shift between starred and unstarred rows.
                record_provider_tv_start.setVisibility(View.INVISIBLE);
            }

            // An empty title leaves whatever text the recycled view already had.
            if (!TextUtils.isEmpty(bean2.getTitle())) {
                record_provider_tv_title.setText(bean2.getTitle());
            }

            if (!TextUtils.isEmpty(bean2.getEditText())) {
                record_provider_et_name.setText(bean2.getEditText());
            }
            if (!TextUtils.isEmpty(bean2.getHintText())) {
                record_provider_et_name.setHint(bean2.getHintText());
            }

            // A non-null moduleValue overrides editText and sets the counter from its untrimmed
            // length, e.g. "abc " shows "(4/120)". When moduleValue is null, the counter text is
            // not touched here.
            if (bean.getModuleValue() != null) {
                record_provider_et_name.setText(String.valueOf(bean.getModuleValue()));
                viewHolder.setText(R.id.record_provider_tv_count, "(" + String.valueOf(bean.getModuleValue()).length() + "/" + "120)");
            }

            // isEnable is read straight from the base model; a disabled row still shows its value
            // and counter.
            record_provider_et_name.setEnabled(bean.isEnable);

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only trimmed text is counted and stored; "  ab " shows "(2/120)" and saves
                    // "ab". Blank input resets the counter to "(0/120)" and clears moduleValue.
                    String trim = s.toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        viewHolder.setText(R.id.record_provider_tv_count, "(" + trim.length() + "/" + "120)");
                        bean.setModuleValue(trim);
                    } else {
                        viewHolder.setText(R.id.record_provider_tv_count, "(" + "0/" + "120)");
                        bean.setModuleValue("");
                    }
                }
            };
            // Added only after every setText above, so filling the field does not run
            // afterTextChanged.
            record_provider_et_name.addTextChangedListener(watcher);
            record_provider_et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
