/*
 * Binds one titled free-text row of a diabetes follow-up form to a
 * FollowDiabetesOtherInspectionItemBean. convert copies the bean's star flag, title, hint and
 * stored module value into the views. It then attaches a fresh TextWatcher that writes the trimmed
 * text back into the same model and refreshes a character counter shown against 120. The watcher
 * is kept in the EditText's tag under the field's own id, so the next bind of a recycled row can
 * detach it before any text is changed.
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
import com.dalriza.record.bean.FollowDiabetesOtherInspectionItemBean;

/**
 * description: 其他检查
 */
public class FollowDiabetesOtherInspectionProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * The multi-provider adapter pairs each row with the provider whose view type matches the
     * row's type, so this must equal the adapter's constant for this row.
     */
    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_OTHER_INSPECTION;
    }

    @Override
    public int getLayoutId() {
        // Layout with a star, a title, an edit field and a count label. Four of the providers
        // shown here inflate it.
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel model) {
        // Rows holding any other bean type are left as they are.
        if (model instanceof FollowDiabetesOtherInspectionItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            EditText et_name = viewHolder.getView(R.id.record_provider_et_name);
            // Rows are recycled, so the field may still carry the watcher from the item it showed
            // before. Removing it before the setText calls below stops that old watcher from
            // writing this item's text into the previous item's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDiabetesOtherInspectionItemBean bean = (FollowDiabetesOtherInspectionItemBean) model;
            // INVISIBLE rather than GONE keeps the star's space, so titles line up across rows
            // with and without the star.
            if (bean.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.INVISIBLE);
            }
            // An empty title or hint leaves whatever text the recycled view already shows.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_title.setText(bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getHintText())) {
                et_name.setHint(bean.getHintText());
            }
            // The counter is only refreshed here when a value is restored. It counts the string
            // form, so a stored "abc" shows "(3/120)".
            if (!TextUtils.isEmpty(String.valueOf( model.getModuleValue()))) {
                et_name.setText(String.valueOf( model.getModuleValue()));
                viewHolder.setText(R.id.record_provider_tv_count, "(" + String.valueOf( model.getModuleValue()).length() + "/120)");
            }
            // A disabled row still gets a watcher, but the user cannot type into it, so that
            // watcher only runs on programmatic changes.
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
                    // Only trimmed text is written to the model. Emptying the field resets the
                    // counter to "(0/120)" and clears the value.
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
            // Added after every setText above, so restoring the stored value does not fire the
            // watcher or rewrite the model.
            et_name.addTextChangedListener(watcher);
            // The removal step at the top of the next bind looks the watcher up under this same
            // key.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
