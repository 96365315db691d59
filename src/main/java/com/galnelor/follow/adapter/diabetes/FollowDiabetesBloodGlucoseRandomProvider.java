/*
 * Binds a random blood-glucose row: a star marker, a title, a unit label and a numeric edit field.
 * convert fills the views from the bean, then attaches a TextWatcher that parses each edit as a
 * float, caps it at max and stores the result as the bean's module value. The watcher is kept in
 * the field's view tag so the next bind on a recycled holder can detach it first. The max and
 * isFlag fields belong to the provider, so every row it binds shares them.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.InputFilter;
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
import com.galnelor.follow.bean.FollowDiabetesBloodGlucoseRandomItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

public class FollowDiabetesBloodGlucoseRandomProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_BLOOD_GLUCOSE_RANDOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {

    }


    /**
     * Upper bound for the reading: a parsed value at or above it is replaced by it, so 40 becomes
     * 36.0.
     */
    float max = 36.0f;
    // Guards against re-entry when the capped value is written back into the field
    boolean isFlag = false;

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (!(data instanceof FollowDiabetesBloodGlucoseRandomItemBean)) {
            return;
        }
        final TextView startView = viewHolder.findView(R.id.record_provider_tv_start);
        final TextView titleView = viewHolder.findView(R.id.record_provider_tv_title);
        final EditText nameEditText = viewHolder.getView(R.id.record_provider_et_name);
        // A recycled holder still carries the watcher from its earlier bind. Removing it keeps
        // edits out of that row's bean and stops the setText calls below from firing it.
        Object oldWatcher = nameEditText.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            nameEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        final TextView unitView = viewHolder.getView(R.id.record_tv_unit);
        // Only digits and dots can be typed, and the length filter below allows four characters,
        // which is just enough for "36.0".
        nameEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        FollowDiabetesBloodGlucoseRandomItemBean followDiabetesBloodGlucoseRandomItemBean = ((FollowDiabetesBloodGlucoseRandomItemBean) data);
        if (followDiabetesBloodGlucoseRandomItemBean.isShowStar()) {
            startView.setVisibility(View.VISIBLE);
        } else {
            startView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(followDiabetesBloodGlucoseRandomItemBean.getTitle()))
            titleView.setText(followDiabetesBloodGlucoseRandomItemBean.getTitle());
        if (!TextUtils.isEmpty(followDiabetesBloodGlucoseRandomItemBean.getEditText()))
            nameEditText.setText(followDiabetesBloodGlucoseRandomItemBean.getEditText());
        if (!TextUtils.isEmpty(followDiabetesBloodGlucoseRandomItemBean.getUnit())){
            nameEditText.setHint(followDiabetesBloodGlucoseRandomItemBean.getUnit());
            unitView.setText(followDiabetesBloodGlucoseRandomItemBean.getUnit());
        }


        // A non-empty string form of the module value overrides the bean's edit text and shows the
        // unit label.
        if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
            nameEditText.setText(String.valueOf(data.getModuleValue()));
            viewHolder.setVisible(R.id.record_tv_unit,true);
        }
        nameEditText.setEnabled(data.isEnable);

        // Created after every setText above, so binding the row never triggers it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                if (TextUtils.isEmpty(value)) {
                    viewHolder.setGone(R.id.record_tv_unit, true);
                    data.setModuleValue("");
                } else {
                    viewHolder.setVisible(R.id.record_tv_unit, true);
                }
                try {


                    // Writing the capped text back with setText calls this method again. Because
                    // the flag is set, that nested call returns before parsing, and only the outer
                    // call stores the value.
                    if (isFlag)return;
                    isFlag = true;

                    // Throws on empty text (cleared above) or text like "." or "1.2."; the catch
                    // leaves the module value unchanged.
                    float value_ = Float.valueOf(value);
                    // Worked case: typing "45" parses to 45.0, which is capped to 36.0. The field
                    // is rewritten as "36.0" with the cursor at its end, and "36.0" is stored.
                    if(value_>=max){
                        value_ = max;
                        nameEditText.setText(""+value_);
                        nameEditText.setSelection(nameEditText.getText().length());
                    }
                    isFlag = false;
                    data.setModuleValue(String.valueOf(value_));

                } catch (Exception e) {
                    isFlag = false;
                }


            }
        };
        nameEditText.addTextChangedListener(watcher);
        nameEditText.setTag(R.id.record_provider_et_name, watcher);

    }
}
