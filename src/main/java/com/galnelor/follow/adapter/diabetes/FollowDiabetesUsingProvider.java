/*
 * Binds a single-line text row, with a title and an optional required-star marker, to its view
 * model and saves the trimmed input into moduleValue. convert detaches the watcher stored in the
 * EditText's tag from an earlier bind. It then forces plain-text input and fills the views, with a
 * non-empty moduleValue taking precedence over the bean's default editText. Only after that does
 * it attach and tag a new watcher. Because of this order, binding never writes back, and a
 * recycled EditText never updates the bean it displayed before.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.InputType;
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
import com.dalriza.record.bean.FollowDiabetesUsingItemBean;

/**
 * ItemType_18
 */
public class FollowDiabetesUsingProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_USING;
    }

    /**
     * Left empty; every view setup step happens in convert on each bind.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, final BaseCustomViewModel bean) {
        if (bean instanceof FollowDiabetesUsingItemBean) {
            TextView record_provider_tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView record_provider_tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            EditText record_provider_et_name = viewHolder.getView(R.id.record_provider_et_name);
            // The previous watcher is found under the same id it is stored with at the end of
            // convert; removing it before setText keeps the earlier bean from being overwritten.
            Object oldWatcher = record_provider_et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                record_provider_et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Set on every bind, so a recycled view always ends with plain-text input regardless
            // of earlier state.
            record_provider_et_name.setInputType(InputType.TYPE_CLASS_TEXT);

            FollowDiabetesUsingItemBean bean2 = (FollowDiabetesUsingItemBean) bean;

            if (bean2.isShowStar()) {
                record_provider_tv_start.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the star's space, so the title position does not change.
                record_provider_tv_start.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(bean2.getTitle())) {
                record_provider_tv_title.setText    (bean2.getTitle());
            }

            if (!TextUtils.isEmpty(bean2.getEditText())) {
                record_provider_et_name.setText(bean2.getEditText());
            }
            if (!TextUtils.isEmpty(bean2.getHintText())) {
                record_provider_et_name.setHint(bean2.getHintText());
            }

            // Unlike a null check alone, this also skips an empty moduleValue. For example,
            // moduleValue "" with editText "none" still shows "none", while moduleValue "x" shows
            // "x".
            if (bean.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(bean.getModuleValue()))) {
                record_provider_et_name.setText(String.valueOf(bean.getModuleValue()));
            }

            // isEnable comes directly from the base model.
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
                    // The trimmed text is stored, e.g. " 2 tablets " saves "2 tablets", and
                    // clearing the field clears the value.
                    bean.setModuleValue(s.toString().trim());
                }
            };
            // Attached after all setText calls, so populating the field does not fire
            // afterTextChanged.
            record_provider_et_name.addTextChangedListener(watcher);
            record_provider_et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
