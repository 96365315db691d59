/*
 * Binds the daily smoking amount row of the behavior list. On each bind, convert shows the title
 * and unit, restores saved text into both the field and the module value, and then adds a
 * TextWatcher. That watcher turns every edit into a whole number no greater than max (60) and
 * saves it as the module value. When the cap rewrites the field, the isFlag field stops the nested
 * callback from parsing again. The watcher is remembered in a view tag so that it can be detached
 * on the next bind.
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
import com.dalriza.record.bean.FollowDaySmokingItemBean;

/**
 * 每日吸烟量
 */
public class FollowDaySmokingProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // Type constant that the adapter compares with each item to select this provider.
        return FollowBehaviorAdapter.FOLLOW_DAY_SMOKING;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Rows holding a different bean type are skipped entirely.
        if (item instanceof FollowDaySmokingItemBean) {
            @SuppressLint("CutPasteId") EditText et_name = helper.findView(R.id.record_provider_et_name);
            // The tag carries the watcher from the previous bind of this recycled view. It is
            // removed first so that the setText below cannot update the previous item.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDaySmokingItemBean followDaySmokingItemBean = (FollowDaySmokingItemBean) item;
            if (!TextUtils.isEmpty(followDaySmokingItemBean.getTitle()))
                helper.setText(R.id.record_provider_tv_title, followDaySmokingItemBean.getTitle());

            if (!TextUtils.isEmpty(followDaySmokingItemBean.getUnit())) {
                et_name.setHint(followDaySmokingItemBean.getUnit());
                helper.setText(R.id.record_tv_unit, followDaySmokingItemBean.getUnit());
            }
            // Saved text goes straight into the module value because the watcher that would
            // normally do so is not attached yet.
            if (!TextUtils.isEmpty(followDaySmokingItemBean.getEditText())) {
                et_name.setText(followDaySmokingItemBean.getEditText());
                item.setModuleValue(followDaySmokingItemBean.getEditText());
                helper.setVisible(R.id.record_tv_unit, true);
            }
            // Editing is allowed only when the item's isEnable flag is set.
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
                        // The setText below re-enters this method, and isFlag makes that inner
                        // call stop here.
                        if (isFlag) return;
                        isFlag = true;
                        // Parsing fails for empty (cleared above), non-numeric or out-of-int-range
                        // text. The catch then resets the flag and keeps the old module value.
                        int amount = Integer.valueOf(input);
                        // Typing exactly "60" also triggers the rewrite because of ">=". Typing
                        // "80" is capped to 60: the field shows "60", and the module value becomes
                        // "60" after the flag is cleared.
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
     * Cap on the amount. The code sets no minimum, so negative numbers are stored as typed.
     */
    int max = 60;
    /**
     * Guard shared by all watchers this provider instance creates. It stays true only while one
     * call parses and possibly rewrites the field.
     */
    boolean isFlag = false;

    /**
     * Empty override, so holder creation adds nothing and all work is done in convert.
     */
    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {

    }
}
