/*
 * Binds one form row for a fasting glucose reading: a title with an optional required star, a
 * numeric edit field and a unit label. convert fills the views from the item bean and its module
 * value, then attaches a new TextWatcher whose afterTextChanged parses the text, caps it at max
 * and stores the result back into the same item's module value. The watcher is also kept in the
 * edit field's tag, so the next binding of a recycled view can detach it first. The max and isFlag
 * fields sit on the provider, so every row it binds shares them.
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
import com.galnelor.follow.bean.FollowDiabetesFastingBloodGlucoseItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * Describe：空腹血糖
 */
public class FollowDiabetesFastingBloodGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound for the reading. A parsed value at or above it is replaced by 36, so typing 40
     * shows and saves "36.0", which still fits the four-character filter below.
     */
    float max = 36.0f;
    //防止回写文本时重复触发监听
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_FASTING_BLOOD_GLUCOSE;
    }

    @Override
    public int getLayoutId() {
        // 返回布局
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesFastingBloodGlucoseItemBean) {
            TextView recordProviderStar = viewHolder.findView(R.id.record_provider_tv_start);
            TextView recordProviderTitle = viewHolder.findView(R.id.record_provider_tv_title);
            EditText recordProviderEdit = viewHolder.getView(R.id.record_provider_et_name);
            // A recycled view still carries the watcher from the item it showed before. Removing
            // it stops edits from landing in that other item, and it keeps the setText calls below
            // from firing it.
            Object oldWatcher = recordProviderEdit.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                recordProviderEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextView tv_unit = viewHolder.getView(R.id.record_tv_unit);

            // Only digits and "." can be typed, so a negative value cannot be entered. Text such
            // as "1..2" can still be typed; the parse below then rejects it.
            recordProviderEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            //过滤器：限制输入长度
            recordProviderEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});


            FollowDiabetesFastingBloodGlucoseItemBean followDiabetesFastingBloodGlucoseItemBean = (FollowDiabetesFastingBloodGlucoseItemBean) data;
            if (followDiabetesFastingBloodGlucoseItemBean.isShowStar()) {
                recordProviderStar.setVisibility(View.VISIBLE);
            } else {
                recordProviderStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesFastingBloodGlucoseItemBean.getTitle())) {
                recordProviderTitle.setText(followDiabetesFastingBloodGlucoseItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(followDiabetesFastingBloodGlucoseItemBean.getEditText())) {
                recordProviderEdit.setText(followDiabetesFastingBloodGlucoseItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(followDiabetesFastingBloodGlucoseItemBean.getUnit())) {
                recordProviderEdit.setHint(followDiabetesFastingBloodGlucoseItemBean.getUnit());
                tv_unit.setText(followDiabetesFastingBloodGlucoseItemBean.getUnit());
            }
            // This runs after the edit-text branch, so a stored module value replaces the bean's
            // edit text. The new watcher is not attached yet, so showing the value does not write
            // it back.
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                recordProviderEdit.setText(String.valueOf(data.getModuleValue()));
                viewHolder.setVisible(R.id.record_tv_unit, true);
            }

            recordProviderEdit.setEnabled(data.isEnable);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // 已经输入的字符
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 将要插入的字符
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 输入完毕后 新的字符序列
                    String s_deal = s.toString().trim();
                    if (TextUtils.isEmpty(s_deal)) {
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        data.setModuleValue("");
                    } else {
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // Writing the capped text re-enters afterTextChanged at once. This early
                        // return ends that nested call, and the outer call then resets the flag
                        // and saves the capped value.
                        if (isFlag) return; //直接跳出
                        isFlag = true;
                        // Empty text (cleared above) or text like "." throws here. The catch clears
                        // the flag and leaves the module value as it was.
                        Float value = Float.valueOf(s_deal);
                        if (value >= max) {
                            value = max;
                            recordProviderEdit.setText(value + "");
                            recordProviderEdit.setSelection(recordProviderEdit.getText().length());
                        }
                        isFlag = false;
                        data.setModuleValue(String.valueOf(value));
                    } catch (Exception e) {
                        isFlag = false;
                    }
                }

            };
            recordProviderEdit.addTextChangedListener(watcher);
            // Stored so the next convert on this view can find and remove this watcher.
            recordProviderEdit.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }
}
