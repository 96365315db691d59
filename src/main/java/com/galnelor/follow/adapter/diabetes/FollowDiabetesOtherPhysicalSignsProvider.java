/*
 * Binds a titled free-text row of a diabetes follow-up form to a
 * FollowDiabetesPhysicalSignsOtherItemBean. convert fills the star, title, preset text, hint and
 * stored module value, then installs a TextWatcher that keeps the model and a counter against 120
 * in step with the trimmed input. Each bind first removes the watcher left on the recycled field
 * through its tag, then adds and tags a new one, so exactly one watcher writes to the current
 * model.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesPhysicalSignsOtherItemBean;

/**
 * description: 其他体征
 */
public class FollowDiabetesOtherPhysicalSignsProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The adapter routes rows to this provider by this value, so it must match the adapter's
        // constant for this row.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_PHYSICAL_SIGNS_OTHER;
    }

    @Override
    public int getLayoutId() {
        // Same titled edit layout as the other free-text providers, with a counter label.
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel model) {
        // Rows holding any other bean type are left as they are.
        if (model instanceof FollowDiabetesPhysicalSignsOtherItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            // Typed as TextView. Every call used on it below exists on TextView, so the layout's
            // edit field works through this type.
            TextView et_name = viewHolder.getView(R.id.record_provider_et_name);
            // The field may still hold the watcher from the item it showed before recycling.
            // Removing it before setText keeps that old watcher from copying this item's text into
            // the previous model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDiabetesPhysicalSignsOtherItemBean bean = (FollowDiabetesPhysicalSignsOtherItemBean) model;
            // INVISIBLE keeps the star's width, so titles stay aligned across rows.
            if (bean.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_title.setText(bean.getTitle());
            }
            // Preset text from the bean. A non-empty module value below replaces it, so a stored
            // value wins over the preset.
            if (!TextUtils.isEmpty(bean.getEditText())) {
                et_name.setText(bean.getEditText());
            }
            if (!TextUtils.isEmpty(bean.getHintText())) {
                et_name.setHint(bean.getHintText());
            }
            // The counter is set only here when a value is restored. For example, a stored "ab"
            // shows "(2/120)".
            if (!TextUtils.isEmpty(String.valueOf( model.getModuleValue()))) {
                et_name.setText(String.valueOf( model.getModuleValue()));
                viewHolder.setText(R.id.record_provider_tv_count, "(" + String.valueOf( model.getModuleValue()).length() + "/120)");
            }
            // When disabled, the user cannot edit the field, but the watcher is still attached.
            et_name.setEnabled(model.isEnable);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter counts trimmed characters: "  ab " shows "(2/120)" and stores
                    // "ab". Blank input resets the counter and clears the value.
                    String trim = s.toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        viewHolder.setText(R.id.record_provider_tv_count, "(" + trim.length() + "/120)");
                        model.setModuleValue(trim);
                    } else {
                        viewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
                        model.setModuleValue("");
                    }
                }
            };
            // Added after the text is restored, so restoring the value does not fire the watcher.
            et_name.addTextChangedListener(watcher);
            // The removal at the top of the next bind looks the watcher up under this key.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

}
