/*
 * Binds a diastolic-pressure row: a star marker, a title, a unit label and an edit field for whole
 * numbers. convert fills the views from the bean, then attaches a TextWatcher that parses each
 * edit as an int, caps it at max and stores the result as the bean's module value. The watcher is
 * kept in the field's view tag so the next bind on a recycled holder detaches it first. The max
 * and isFlag fields belong to the provider, so every row it binds shares them.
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
import com.galnelor.follow.bean.FollowDiabetesDiastoleLowPressureItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

public class FollowDiabetesDiastoleLowPressureProver extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_DIASTOLE_LOW_PRESSURE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {

    }

    /**
     * Cap for the entered pressure: 250 becomes 200, while 80 is stored unchanged.
     */
    int max = 200;
    // Guards against re-entry when the capped value is written back into the field
    boolean isFlag = false;

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (!(data instanceof FollowDiabetesDiastoleLowPressureItemBean)) {
            return;
        }
        final TextView startView = viewHolder.findView(R.id.record_provider_tv_start);
        final TextView titleView = viewHolder.findView(R.id.record_provider_tv_title);
        final EditText nameEditText = viewHolder.getView(R.id.record_provider_et_name);
        // Detaching the watcher from the holder's earlier bind keeps edits out of that row's bean
        // and stops the setText calls below from firing it.
        Object oldWatcher = nameEditText.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            nameEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        FollowDiabetesDiastoleLowPressureItemBean followDiabetesDiastoleLowPressureItemBean = ((FollowDiabetesDiastoleLowPressureItemBean) data);
        if (followDiabetesDiastoleLowPressureItemBean.isShowStar()) {
            startView.setVisibility(View.VISIBLE);
        } else {
            startView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(followDiabetesDiastoleLowPressureItemBean.getTitle()))
            titleView.setText(followDiabetesDiastoleLowPressureItemBean.getTitle());
        if (!TextUtils.isEmpty(followDiabetesDiastoleLowPressureItemBean.getUnit()))
            nameEditText.setHint(followDiabetesDiastoleLowPressureItemBean.getUnit());
        if (!TextUtils.isEmpty(followDiabetesDiastoleLowPressureItemBean.getEditText()))
            nameEditText.setText(followDiabetesDiastoleLowPressureItemBean.getEditText());

        // The unit serves both as the field's hint and as the text of the label beside it.
        if (!TextUtils.isEmpty(followDiabetesDiastoleLowPressureItemBean.getUnit())) {
            nameEditText.setHint(followDiabetesDiastoleLowPressureItemBean.getUnit());
            viewHolder.setText(R.id.record_tv_unit, followDiabetesDiastoleLowPressureItemBean.getUnit());
        }


        // A non-empty string form of the module value replaces the bean's edit text and shows the
        // unit label.
        if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
            nameEditText.setText(String.valueOf(data.getModuleValue()));
            viewHolder.setVisible(R.id.record_tv_unit,true);
        }
        nameEditText.setEnabled(data.isEnable);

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
                // An emptied field hides the unit label and clears the stored value. The parse
                // below then throws, and the exception is caught.
                if (TextUtils.isEmpty(value)) {
                    viewHolder.setGone(R.id.record_tv_unit, true);
                    data.setModuleValue("");
                } else {
                    viewHolder.setVisible(R.id.record_tv_unit, true);
                }

                try {


                    // The setText that writes the capped value calls this method again. With the
                    // flag set, that nested call returns before parsing, so the value is stored
                    // once, by the outer call.
                    if (isFlag)return;
                    isFlag = true;

                    // Throws on empty text (cleared above), decimals such as "80.5", or numbers
                    // beyond int range; the catch leaves the module value unchanged.
                    int value_ = Integer.valueOf(value);
                    // Worked case: "250" parses to 250, which is capped to 200. The field is
                    // rewritten as "200" with the cursor at its end, and "200" is stored.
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
