/*
 * Binds the exercise duration row in minutes. convert sets the title and the unit, used both as
 * the hint and as a trailing label, and restores any saved text into the field and the module
 * value. It then installs a TextWatcher that parses each edit as a whole number, caps it at max
 * (500) by rewriting the field, and saves the result. The isFlag field stops the rewrite from
 * being parsed a second time. A view tag holds the watcher so that the next bind of the recycled
 * view can remove it.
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
import com.dalriza.record.bean.FollowMintureMovementItemBean;

/**
 * 运动时长（分钟）
 */
public class FollowMintureMovementProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The adapter uses this constant to route matching items to this provider.
        return FollowBehaviorAdapter.FOLLOW_MINTURE_MOVEMENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Only this bean type is handled, and other items fall through unbound.
        if (item instanceof FollowMintureMovementItemBean) {
            @SuppressLint("CutPasteId") EditText et_name = helper.findView(R.id.record_provider_et_name);
            // The watcher from an earlier bind is detached before any setText here. Otherwise it
            // would push this item's text into whichever item it was created for.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowMintureMovementItemBean followMintureMovementItemBean = (FollowMintureMovementItemBean) item;
            if (!TextUtils.isEmpty(followMintureMovementItemBean.getTitle()))
                helper.setText(R.id.record_provider_tv_title, followMintureMovementItemBean.getTitle());

            if (!TextUtils.isEmpty(followMintureMovementItemBean.getUnit())) {
                et_name.setHint(followMintureMovementItemBean.getUnit());
                helper.setText(R.id.record_tv_unit, followMintureMovementItemBean.getUnit());
            }
            // The module value is set directly because the new watcher is attached only after this
            // text is written.
            if (!TextUtils.isEmpty(followMintureMovementItemBean.getEditText())) {
                et_name.setText(followMintureMovementItemBean.getEditText());
                item.setModuleValue(followMintureMovementItemBean.getEditText());
                helper.setVisible(R.id.record_tv_unit, true);
            }
            // The isEnable flag on the item controls whether the minutes can be typed.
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
                    // Clearing the field hides the unit label and empties the module value.
                    if (TextUtils.isEmpty(input)) {
                        helper.setGone(R.id.record_tv_unit, true);
                        item.setModuleValue("");
                    } else {
                        helper.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // A call fired by the capping setText below sees isFlag set and returns at
                        // this point.
                        if (isFlag) return;
                        isFlag = true;
                        // Text that is empty (cleared above), non-numeric or too large for an int
                        // throws here. The module value then stays as it was.
                        int amount = Integer.valueOf(input);
                        // With "720" typed, amount becomes 500 and the field is rewritten to
                        // "500". The nested callback stops at the guard, and this call stores
                        // "500". Entering exactly 500 also rewrites the field.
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
     * Largest number of minutes kept. The code sets no lower limit.
     */
    int max = 500;
    /**
     * Re-entry guard shared by every watcher of this provider instance. It is raised only between
     * parsing and the optional rewrite.
     */
    boolean isFlag = false;

    /**
     * Does nothing on holder creation, so convert performs all the binding.
     */
    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {

    }
}
