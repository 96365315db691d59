/*
 * Binds the daily extra salt row of the follow-up behavior list. convert puts the title, unit hint
 * and any saved text into a numeric edit layout, then attaches a TextWatcher that writes each
 * whole number typed back into the item's module value. Amounts at or above max (99) are rewritten
 * to 99 in the field, and the isFlag field stops that rewrite from being handled a second time.
 * The watcher is kept as a view tag so that the next bind of a recycled view can detach it first.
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
import com.dalriza.record.bean.FollowDaySaltItemBean;

/**
 * 每日额外吃盐量
 */
public class FollowDaySaltProvider extends BaseItemProvider<BaseCustomViewModel> {

    private final boolean isFlagWeight = false;

    @Override
    public int getItemViewType() {
        // The adapter matches this constant against each item to route the row to this provider.
        return FollowBehaviorAdapter.FOLLOW_DAY_SALT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of any other type are left unbound.
        if (item instanceof FollowDaySaltItemBean) {
            @SuppressLint("CutPasteId") EditText et_name = helper.findView(R.id.record_provider_et_name);
            // A recycled view keeps its listeners, and this tag holds the watcher from its last
            // bind. Removing that watcher before setText stops this bind's text from being written
            // into the item that was bound before.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDaySaltItemBean followDaySaltItemBean = (FollowDaySaltItemBean) item;
            if (!TextUtils.isEmpty(followDaySaltItemBean.getTitle()))
                helper.setText(R.id.record_provider_tv_title, followDaySaltItemBean.getTitle());

            if (!TextUtils.isEmpty(followDaySaltItemBean.getUnit())) {
                et_name.setHint(followDaySaltItemBean.getUnit());
                helper.setText(R.id.record_tv_unit, followDaySaltItemBean.getUnit());
            }
            // The saved text is copied into the module value here because no watcher is attached
            // yet, so this setText is not seen by the watcher.
            if (!TextUtils.isEmpty(followDaySaltItemBean.getEditText())) {
                et_name.setText(followDaySaltItemBean.getEditText());
                item.setModuleValue(followDaySaltItemBean.getEditText());
                helper.setVisible(R.id.record_tv_unit, true);
            }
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
                    // Emptying the field hides the unit label and stores an empty module value.
                    if (TextUtils.isEmpty(input)) {
                        helper.setGone(R.id.record_tv_unit, true);
                        item.setModuleValue("");
                    } else {
                        helper.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // A nested call, caused by the setText below, finds isFlag set and returns
                        // here once the unit visibility above has run.
                        if (isFlag) return;
                        isFlag = true;
                        // Empty (cleared above), non-numeric or beyond-int text throws here, so the
                        // module value keeps its previous content.
                        int amount = Integer.valueOf(input);
                        // The test is ">=", so typing exactly 99 also rewrites the field. With
                        // "150", amount becomes 99 and setText("99") re-enters this method; the
                        // guard makes that inner call return, and the outer call then stores "99".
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
     * Upper bound for the amount. No lower bound is applied, so "-3" is stored as "-3".
     */
    int max = 99;
    /**
     * Re-entry guard shared by every watcher this provider instance creates. It is true only while
     * one call parses and possibly rewrites the field.
     */
    boolean isFlag = false;

    /**
     * Left empty, so nothing is set up when a holder is created, and all binding happens in
     * convert.
     */
    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {

    }
}
