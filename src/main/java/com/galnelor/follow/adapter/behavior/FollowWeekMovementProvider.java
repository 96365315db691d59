/*
 * Binds the weekly exercise frequency row. convert fills the title and unit, restores saved text
 * into the field and the module value, and then attaches a TextWatcher. That watcher turns each
 * edit into a whole number, caps it at max (20) by rewriting the field, and stores it as the
 * module value. The isFlag field keeps that rewrite from being processed again, and the watcher is
 * stored in a view tag so that the next bind of the recycled view removes it first.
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
import com.dalriza.record.bean.FollowWeekMovementItemBean;

/**
 * 一周运动频次
 */
public class FollowWeekMovementProvider extends BaseItemProvider<BaseCustomViewModel> {

    private final boolean isFlagWeight = false;

    @Override
    public int getItemViewType() {
        // Constant that the adapter uses to route weekly movement items to this provider.
        return FollowBehaviorAdapter.FOLLOW_WEEK_MOVEMENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Other bean types are ignored, and the row stays as it was.
        if (item instanceof FollowWeekMovementItemBean) {
            @SuppressLint("CutPasteId") EditText et_name = helper.findView(R.id.record_provider_et_name);
            // A recycled view still carries the watcher from its last bind. It is taken off before
            // setText so that this item's text does not reach the earlier item.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowWeekMovementItemBean followWeekMovementItemBean = (FollowWeekMovementItemBean) item;
            if (!TextUtils.isEmpty(followWeekMovementItemBean.getTitle()))
                helper.setText(R.id.record_provider_tv_title, followWeekMovementItemBean.getTitle());

            if (!TextUtils.isEmpty(followWeekMovementItemBean.getUnit())) {
                et_name.setHint(followWeekMovementItemBean.getUnit());
                helper.setText(R.id.record_tv_unit, followWeekMovementItemBean.getUnit());
            }
            // The module value is filled here directly because the watcher attached below does not
            // see this setText.
            if (!TextUtils.isEmpty(followWeekMovementItemBean.getEditText())) {
                et_name.setText(followWeekMovementItemBean.getEditText());
                item.setModuleValue(followWeekMovementItemBean.getEditText());
                helper.setVisible(R.id.record_tv_unit, true);
            }
            // Whether the count can be edited follows the item's isEnable flag.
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
                    // An empty field hides the unit label and stores an empty module value.
                    if (TextUtils.isEmpty(input)) {
                        helper.setGone(R.id.record_tv_unit, true);
                        item.setModuleValue("");
                    } else {
                        helper.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // The setText in the cap branch fires this method again, and isFlag makes
                        // that inner call return here.
                        if (isFlag) return;
                        isFlag = true;
                        // Empty (cleared above) or non-numeric text, or a number too large for an
                        // int, throws here, so the previous module value is kept.
                        int amount = Integer.valueOf(input);
                        // A count of "25" is capped to 20. The field is rewritten to "20", the
                        // nested callback returns at the guard, and this call stores "20". Typing
                        // exactly 20 also causes the rewrite because of ">=".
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
     * Highest weekly count kept. The code sets no lower bound on the count.
     */
    int max = 20;
    /**
     * Guard shared by every watcher this provider instance creates. It is true only between
     * parsing and the possible rewrite.
     */
    boolean isFlag = false;

    /**
     * Empty override, so holder creation does no setup and convert does all the binding.
     */
    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {

    }
}
