/*
 * Binds the diastolic-pressure input row, using a shared edit layout whose unit serves as both the
 * hint and a label after the field. The stored value is restored into the EditText after the
 * watcher from the previous bind is removed from the tag. A TextWatcher parses each edit as an
 * integer, caps it at max and stores it in the item's module value as a string. isFlag is a
 * provider field shared by all rows bound here, and it keeps the watcher from handling the edit
 * caused by its own setText.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingDistoleLowPressureltemBean;

/**
 * 舒张压
 */

public class RecordFilingDistoleLowPressureProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound for the entered value; a larger number is replaced by it in both the field and
     * the model.
     */
    int max = 200;
    /**
     * True only while the watcher is handling an edit, so the setText inside it is ignored.
     */
    boolean isFlag = false;

    public RecordFilingDistoleLowPressureProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_habit_edit;
    }

    @Override
    public void convert(final BaseViewHolder helper, final BaseCustomViewModel data) {
        if (data instanceof RecordFilingDistoleLowPressureltemBean) {

            EditText editText = helper.findView(R.id.record_provider_et_name);
            RecordFilingDistoleLowPressureltemBean item = (RecordFilingDistoleLowPressureltemBean) data;
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getUnit())) {
                editText.setHint(item.getUnit());
                helper.setText(R.id.record_tv_unit, item.getUnit());
            }
            // The old watcher must be detached before the stored value is restored, or setText
            // would write into another item.
            Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            //根据保存的数据显示
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                editText.setText(String.valueOf(data.getModuleValue()));
                // The unit label appears only while the field holds a value.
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
                    // Blank input hides the unit and clears the item's value.
                    String content = s.toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        helper.setGone(R.id.record_tv_unit, true);
                        data.setModuleValue("");
                        return;
                    }

                    helper.setVisible(R.id.record_tv_unit, true);
                    try {

                        // guards against re-entry caused by setText below
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;

                        // Integer.valueOf accepts whole numbers only: "12.5" throws, the catch
                        // resets isFlag, and the model keeps its previous value.
                        int number = Integer.valueOf(content);

                        // Example: "250" exceeds 200, so the field becomes "200". The re-entered
                        // watcher returns at the isFlag check, and the model receives "200".
                        if (number > max) {
                            number = max;
                            editText.setText(String.valueOf(number));
                        }
                        // isFlag is cleared before the value is stored; a number within range such
                        // as "80" is stored as "80".
                        isFlag = false;
                        data.setModuleValue(String.valueOf(number));
                    } catch (Exception e) {

                        // Without this reset, a failed parse would leave isFlag set and every
                        // later edit would be ignored.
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
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_DIASTOLE_LOW_PRESSURE;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }
}
