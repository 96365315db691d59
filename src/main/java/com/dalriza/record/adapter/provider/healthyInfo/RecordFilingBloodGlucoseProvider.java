/*
 * Binds the blood-glucose input row. Input is limited to four characters, the unit serves as both
 * the hint and a label after the field, and the stored value is restored into the EditText. A
 * TextWatcher parses each edit as a float, caps it at max and writes it back to the item's module
 * value as a string. isFlag is a provider field shared by every row this provider binds, and it
 * stops the watcher from handling the edit its own setText causes. As in the other input rows, the
 * watcher kept in the EditText's tag is removed before the stored value is set.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingBloodGlucoseltemBean;

/**
 * 血糖
 */

public class RecordFilingBloodGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound for the entered value; a larger number is replaced by this bound in both the
     * field and the model.
     */
    int max = 36;
    /**
     * True only while the watcher is handling an edit; see the re-entry check in afterTextChanged.
     */
    boolean isFlag = false;

    public RecordFilingBloodGlucoseProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_blood_glucose;
    }

    @Override
    public void convert(final BaseViewHolder helper, final BaseCustomViewModel data) {
        if (data instanceof RecordFilingBloodGlucoseltemBean) {


            EditText editText = helper.findView(R.id.record_provider_et_name);
            // LengthFilter(4) limits what can be typed, so "12.5" fits but a fifth character is
            // refused.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            RecordFilingBloodGlucoseltemBean item = (RecordFilingBloodGlucoseltemBean) data;
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getUnit())) {
                editText.setHint(item.getUnit());
                helper.setText(R.id.record_tv_unit, item.getUnit());
            }

            // Removing the watcher first keeps the setText below from writing into another item
            // through the watcher left by an earlier bind.
            Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {

                editText.setText(String.valueOf(data.getModuleValue()));
                // The unit label is shown only once the field holds a value.
                helper.setVisible(R.id.record_tv_unit, true);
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
                    // Empty input hides the unit and clears the item's value.
                    String content = s.toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        helper.setGone(R.id.record_tv_unit,true);
                        data.setModuleValue("");
                        return;
                    }
                    helper.setVisible(R.id.record_tv_unit,true);

                    try {

                        // guards against re-entry caused by setText below
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;

                        // Float.valueOf throws for text that is not a number, such as "."; the
                        // catch then resets isFlag and the model keeps its previous value.
                        float number = Float.valueOf(content);

                        // Example: "40" exceeds 36, so the field is rewritten to "36". That
                        // setText re-enters this method, which returns at the isFlag check, and
                        // the model receives "36.0".
                        if (number > max) {
                            number = max;
                            editText.setText(String.valueOf((int) number));
                        }
                        // Puts the cursor after the last character, including after the capped
                        // value is written.
                        editText.setSelection(editText.getText().toString().length());
                        // String.valueOf(float) always adds a decimal part, so typing "5" stores
                        // "5.0".
                        data.setModuleValue(String.valueOf(number));


                        isFlag = false;

                    } catch (Exception e) {

                        // Without this reset, a failed parse would leave isFlag true and the
                        // watcher would ignore every later edit.
                        isFlag = false;
                    }


                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.record_provider_et_name, watcher);

        }
    }

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_BLOOD_GLUCOSE;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }
}
