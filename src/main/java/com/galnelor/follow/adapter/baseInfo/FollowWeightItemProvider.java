/*
 * Binds a numeric entry row of the base-info list: convert fills the title, the unit hint, the
 * star marker and the stored module value, then attaches a TextWatcher that writes each edit back
 * into the row's BaseCustomViewModel. Entries at or above max are clamped by rewriting the field,
 * and isFlag stops the nested callback that this rewrite triggers. After storing a value, the
 * watcher asks the adapter to rebind the item two positions further down. A view tag holds the
 * current watcher so that the next bind can detach it.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.bean.FollowWeightItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

public class FollowWeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Upper bound for the entered number. An entry of 350 is rewritten as 300, and an entry of
     * exactly 300 also takes the clamp branch.
     */
    int max = 300;
    /**
     * Re-entry guard shared by every watcher this provider instance creates, since they all read
     * and write this one field.
     */
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        return FollowBaseInfoAdapter.FOLLOW_WEIGHT;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof FollowWeightItemBean) {
            EditText et_name = viewHolder.findView(R.id.record_provider_et_name);
            // The watcher from this holder's previous bind is stored as a tag keyed by the field's
            // id. Removing it before the setText below keeps that fill from writing into the
            // previous row's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowWeightItemBean item = (FollowWeightItemBean) viewModel;
            if (item.isShowStar()) {
                viewHolder.setGone(R.id.record_provider_tv_start, false);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, item.getTitle());
            }

            if (!TextUtils.isEmpty(item.getUnit())) {
                et_name.setHint(item.getUnit());
            }

            // The field is filled before the new watcher is attached, so showing the stored value
            // neither runs afterTextChanged nor touches the model.
            if (!TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {

                et_name.setText(String.valueOf(viewModel.getModuleValue()));
                viewHolder.setGone(R.id.record_tv_unit, false);
            }

            if (!TextUtils.isEmpty(item.getUnit())) {
                viewHolder.setText(R.id.record_tv_unit, item.getUnit());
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
                    // Empty input hides the unit and clears the model. Integer.valueOf then throws
                    // on the empty string, so the catch resets isFlag and nothing more is stored.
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
                        // Non-numeric text, or digits beyond int range, throw here, and the model
                        // keeps its earlier value.
                        int weight = Integer.valueOf(editable);
                        if (weight >= max) {
                            weight = max;
                            // This setText runs afterTextChanged again before returning. The
                            // nested call still toggles the unit view and then returns at the
                            // guard, and this outer call goes on to store "300".
                            et_name.setText(weight + "");
                        }
                        isFlag = false;
                        viewModel.setModuleValue(String.valueOf(weight));
                        // Rebinds the item two rows below this one, for example position 4 when
                        // this row sits at layout position 2.
                        getAdapter().notifyItemChanged(viewHolder.getLayoutPosition() + 2);
                    } catch (Exception e) {
                        isFlag = false;
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            // Kept so that the next convert on this holder can find this watcher and remove it.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
