/*
 * Binds a numeric entry row of the behaviour list. convert writes the title and unit, shows any
 * preset text, and copies that preset into the module value. It then attaches a watcher that
 * stores each edit, capped at max. The view tag always names the watcher attached by the latest
 * convert, so a rebind can take it off before refilling the field. The shared isFlag lets the cap
 * rewrite its own text without a second store.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBehaviorAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDayFoodItemBean;

public class FollowDayFoodProvider extends BaseItemProvider<BaseCustomViewModel> {
    private final boolean isFlagWeight = false;
    /**
     * Ceiling on the entry. An entry of exactly 5000 also takes the clamp branch and rewrites the
     * field with the same digits.
     */
    int max = 5000;
    /**
     * Guard field read by every watcher this provider instance creates. It is set only while a
     * capped value is written back.
     */
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        return FollowBehaviorAdapter.FOLLOW_DAY_FOOD;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof FollowDayFoodItemBean) {

            EditText et_name = viewHolder.findView(R.id.record_provider_et_name);
            // The earlier bind's watcher is removed first, so that filling the recycled field
            // below cannot change the previous row's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDayFoodItemBean item = (FollowDayFoodItemBean) viewModel;

            if (!TextUtils.isEmpty(item.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, item.getTitle());
            }

            if (!TextUtils.isEmpty(item.getUnit())) {
                et_name.setHint(item.getUnit());
                viewHolder.setText(R.id.record_tv_unit, item.getUnit());
            }

            // The preset goes into the module value at bind time, with no watcher attached yet, so
            // it stands as the value until the user edits it.
            if (!TextUtils.isEmpty(item.getEditText())) {
                et_name.setText(item.getEditText());
                viewModel.setModuleValue(item.getEditText());
                viewHolder.setGone(R.id.record_tv_unit, false);
            }

            et_name.setEnabled(viewModel.isEnable);

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }


                @Override
                public void afterTextChanged(Editable s) {
                    // Emptying the field hides the unit and stores "". Integer.valueOf("") then
                    // throws, and the catch only resets isFlag.
                    String editable = s.toString().trim();

                    if (TextUtils.isEmpty(editable)) {
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        viewModel.setModuleValue("");
                    } else {
                        viewHolder.setGone(R.id.record_tv_unit, false);
                    }

                    try {
                        // Guards against re-entry when the value is clamped via setText
                        if (isFlag) {
                            return;
                        }

                        isFlag = true;
                        // Letters, or a number too large for an int, throw here, and the model is
                        // left unchanged.
                        int evaluate = Integer.valueOf(editable);
                        if (evaluate >= max) {
                            evaluate = max;
                            // The rewrite triggers afterTextChanged again synchronously. The inner
                            // call toggles the unit and stops at the guard, and this call then
                            // stores "5000".
                            et_name.setText(evaluate + "");
                        }
                        isFlag = false;
                        viewModel.setModuleValue(String.valueOf(evaluate));

                    } catch (Exception e) {
                        isFlag = false;
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            // Saved on the view so that the next convert can remove it.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
