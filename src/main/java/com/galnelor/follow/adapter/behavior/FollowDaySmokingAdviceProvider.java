/*
 * Binds the advised daily smoking row. convert shows the item's title and unit, restores any saved
 * text and copies it into the module value. It then attaches a TextWatcher that parses each edit
 * as a whole number, caps it at max (60) by rewriting the field, and stores the result as the
 * module value. The isFlag field guards against the re-entry that this rewrite causes. The watcher
 * is kept as a view tag so that a later bind of the same recycled view removes it before touching
 * the text.
 */
package com.galnelor.follow.adapter.behavior;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBehaviorAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDaySmokingAdviceItemBean;

/**
 * 建议每日吸烟量
 */
public class FollowDaySmokingAdviceProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // Constant that the adapter uses to send items of this type to this provider.
        return FollowBehaviorAdapter.FOLLOW_DAY_SMOKING_ADVICE;
    }

    @Override
    public int getLayoutId() {
        // This layout is shared with the other habit edit providers, which is why the same view
        // ids are looked up below.
        return R.layout.follow_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Only the matching bean type is bound, and anything else leaves the row as it is.
        if (item instanceof FollowDaySmokingAdviceItemBean) {
            @SuppressLint("CutPasteId") EditText et_name = helper.findView(R.id.record_provider_et_name);
            // The previous watcher must be taken off before setText. Otherwise the saved text of
            // this item would pass through a listener that still writes to the item bound earlier.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDaySmokingAdviceItemBean followDaySmokingAdviceItemBean = (FollowDaySmokingAdviceItemBean) item;
            if (!TextUtils.isEmpty(followDaySmokingAdviceItemBean.getTitle()))
                helper.setText(R.id.record_provider_tv_title, followDaySmokingAdviceItemBean.getTitle());

            if (!TextUtils.isEmpty(followDaySmokingAdviceItemBean.getUnit())) {
                et_name.setHint(followDaySmokingAdviceItemBean.getUnit());
                helper.setText(R.id.record_tv_unit, followDaySmokingAdviceItemBean.getUnit());
            }
            // The unit label is shown only when there is saved text. The module value is filled
            // directly because the new watcher is attached after this point.
            if (!TextUtils.isEmpty(followDaySmokingAdviceItemBean.getEditText())) {
                et_name.setText(followDaySmokingAdviceItemBean.getEditText());
                item.setModuleValue(followDaySmokingAdviceItemBean.getEditText());
                helper.setVisible(R.id.record_tv_unit, true);
            }
            // The item's isEnable flag decides whether the field can be edited.
            et_name.setEnabled(item.isEnable);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String input = editable.toString().trim();
                    // A cleared field hides the unit and resets the module value to an empty
                    // string.
                    if (TextUtils.isEmpty(input)) {
                        helper.setGone(R.id.record_tv_unit, true);
                        item.setModuleValue("");
                    } else {
                        helper.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // When the setText below fires this watcher again, isFlag is already true,
                        // so that inner call returns without parsing.
                        if (isFlag) return;
                        isFlag = true;
                        // Empty (cleared above) or non-numeric input, and numbers beyond int range,
                        // throw here, and the module value is left unchanged. Leading zeros are
                        // dropped, so "007" is stored as "7".
                        int amount = Integer.valueOf(input);
                        // With "75" typed, amount is capped to 60 and the field is rewritten to
                        // "60". The nested callback returns at the guard, and this call stores
                        // "60". Exactly 60 is rewritten the same way.
                        if (amount >= max) {
                            amount = max;
                            et_name.setText(amount + "");
                        }
                        isFlag = false;
                        item.setModuleValue(String.valueOf(amount));
                    } catch (Exception ignored) {
                        isFlag = false;
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    /**
     * Largest amount kept. Values below zero are not clamped by this code.
     */
    int max = 60;
    /**
     * Shared by every watcher of this provider instance. It is set only for the span between
     * parsing and the possible rewrite of the field.
     */
    boolean isFlag = false;

    /**
     * No per-holder setup happens here. Views are looked up again on each bind in convert.
     */
    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {

    }
}
