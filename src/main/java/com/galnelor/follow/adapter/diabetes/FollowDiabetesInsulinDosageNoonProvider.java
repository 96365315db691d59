/*
 * Binds the numeric dose row of a diabetes follow-up form. convert shows the star, the title and
 * the hint, with the hint also copied into the unit label. It loads any stored value and then
 * attaches a new TextWatcher, which parses each edit, caps it at max and stores it in the item's
 * moduleValue. The isFlag re-entry guard lives on the provider, so every row it binds shares it.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNoonItemBean;

/**
 * describe： 胰岛素注射剂量（午）
 */
public class FollowDiabetesInsulinDosageNoonProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * The dose cap. Any parsed value at or above it is replaced by 1000.0, both in the field and
     * in moduleValue.
     */
    Float max = 1000f;
    /**
     * Raised around the parse-and-cap step so that the setText used for capping does not run that
     * step again.
     */
    boolean isFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof FollowDiabetesInsulinDosageNoonItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            EditText et_name = viewHolder.getView(R.id.record_provider_et_name);
            // The earlier watcher is kept as a tag under the field's id. Detaching it before any
            // setText stops a recycled view from updating the item it showed before.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Only digits and dots can be typed.
            et_name.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            // This moves the cursor to the end of whatever text the view holds now, before this
            // item's text is applied below.
            et_name.setSelection(et_name.getText().toString().length());
            FollowDiabetesInsulinDosageNoonItemBean mData = (FollowDiabetesInsulinDosageNoonItemBean) baseCustomViewModel;
            if (mData.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mData.getTitle())) {
                tv_title.setText(mData.getTitle());
            }
            if (!TextUtils.isEmpty(mData.getEditText())) {
                et_name.setText(mData.getEditText());
            }
            if (!TextUtils.isEmpty(mData.getHintText())) {
                et_name.setHint(mData.getHintText());
                // The unit label shows the same text as the hint.
                viewHolder.setText(R.id.record_tv_unit, mData.getHintText());
            }

            // This runs unless moduleValue's string form is empty. When it runs, the stored dose
            // overrides the edit text set above and the unit label is shown.
            if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
                viewHolder.setVisible(R.id.record_tv_unit, true);
            }

            et_name.setEnabled(baseCustomViewModel.isEnable);
            // The watcher is built per bind so that it refers to this row's item and holder. It is
            // added only after the field's text is final, so binding does not fire it.
            TextWatcher watcher = new TextWatcher() {  //add TextWatcher
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Trimmed input that is empty hides the unit label and resets the stored value
                    // to an empty string.
                    String editable1 = editable.toString().trim();
                    if (TextUtils.isEmpty(editable1)) {
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        baseCustomViewModel.setModuleValue("");
                    } else {
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // guards against re-entry caused by setText below
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;
                        // Empty (cleared above) or malformed text throws here. The catch clears the
                        // flag and moduleValue keeps its previous value.
                        Float value = Float.valueOf(editable1);
                        if (value >= max) {
                            value = max;
                            // This rewrite fires afterTextChanged again, and the nested call
                            // returns early because isFlag is still set.
                            et_name.setText(value + "");
                            et_name.setSelection(et_name.getText().length());
                        }
                        isFlag = false;

                        // The value is saved in Float form, so 8 is stored as 8.0. The cursor is
                        // not moved here, unlike in the capping branch.
                        baseCustomViewModel.setModuleValue(String.valueOf(value));

                    } catch (Exception exception) {
                        isFlag = false;
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            // The watcher is saved on the view so the next bind can detach it.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter uses this constant to send items of this type to this provider.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_INSULIN_DOSAGE_NOON;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
    }
}
