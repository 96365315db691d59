/*
 * Binds a form row for a glycated hemoglobin reading, entered as a decimal of at most five
 * characters and capped at max. convert detaches the watcher that the view's previous binding left
 * in its tag, then fills the title, star, hint, unit label and text from the bean and the module
 * value. After that it attaches a new watcher that parses each edit, caps it, and stores it as the
 * item's module value. The isFlag field guards the nested callback caused by writing the capped
 * text back, and every row this provider binds shares it.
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
import com.galnelor.follow.bean.FollowDiabetesGlycosyLatedHemoglobinItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * Describe：糖化血红蛋白
 */
public class FollowDiabetesGlycosyLatedHemoglobinProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound. A parsed value at or above it is replaced by 100, so typing 150 gives
     * "100.0".
     */
    float max = 100f;
    //防止回写文本时重复触发监听
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_GLYCOSY_LATED_HEMOGLOBIN;
    }

    @Override
    public int getLayoutId() {
        // 返回布局
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesGlycosyLatedHemoglobinItemBean) {
            TextView recordProviderStar = viewHolder.findView(R.id.record_provider_tv_start);
            TextView recordProviderTitle = viewHolder.findView(R.id.record_provider_tv_title);
            EditText recordProviderEdit = viewHolder.getView(R.id.record_provider_et_name);
            // The old watcher belongs to whichever item this recycled view showed before. It must
            // go before the setText calls below, or they would store this item's text into that
            // item.
            Object oldWatcher = recordProviderEdit.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                recordProviderEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            // Restricts typing to digits and ".", so no sign can be entered. Input such as "5..1"
            // is still possible and fails the parse.
            recordProviderEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            // Five characters are room for values like "6.55" and for the capped text "100.0", so
            // writing the cap back is never cut short.
            recordProviderEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

            FollowDiabetesGlycosyLatedHemoglobinItemBean followDiabetesGlycosyLatedHemoglobinItemBean = (FollowDiabetesGlycosyLatedHemoglobinItemBean) data;
            if (followDiabetesGlycosyLatedHemoglobinItemBean.isShowStar()) {
                recordProviderStar.setVisibility(View.VISIBLE);
            } else {
                recordProviderStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesGlycosyLatedHemoglobinItemBean.getTitle())) {
                recordProviderTitle.setText(followDiabetesGlycosyLatedHemoglobinItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(followDiabetesGlycosyLatedHemoglobinItemBean.getEditText())) {
                recordProviderEdit.setText(followDiabetesGlycosyLatedHemoglobinItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(followDiabetesGlycosyLatedHemoglobinItemBean.getHintText())) {
                recordProviderEdit.setHint(followDiabetesGlycosyLatedHemoglobinItemBean.getHintText());
                // The hint text is shown both as the empty-field hint and as the unit label beside
                // the field.
                viewHolder.setText(R.id.record_tv_unit, followDiabetesGlycosyLatedHemoglobinItemBean.getHintText());
            }
            // Showing the stored value replaces the bean's edit text and makes the unit label
            // visible. The new watcher is not attached yet, so this does not save anything.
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
                    // An empty field hides the unit label and clears the module value. The parse
                    // below then throws on the empty text.
                    if (TextUtils.isEmpty(s_deal)) {
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        data.setModuleValue("");
                    } else {
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // When the capped text is written back, this callback runs again inside
                        // the outer one. The flag makes that inner run return, so only the outer
                        // run saves.
                        if (isFlag) return; //直接跳出
                        isFlag = true;
                        // The text is parsed as a decimal, so "6.5" keeps its fraction. Empty text
                        // (cleared above) or unparsable text lands in the catch, which clears the flag
                        // and saves nothing.
                        Float value = Float.valueOf(s_deal);
                        if (value >= max) {
                            value = max;
                            // The clamped text "100.0" is written back and the cursor moves to its
                            // end.
                            recordProviderEdit.setText(value + "");
                            recordProviderEdit.setSelection(recordProviderEdit.getText().length());
                        }
                        isFlag = false;
                        // The value is stored as the float's string form, so typing "7" saves
                        // "7.0".
                        data.setModuleValue(String.valueOf(value));
                    } catch (Exception e) {
                        isFlag = false;
                    }
                }

            };
            recordProviderEdit.addTextChangedListener(watcher);
            // Stored so the next convert on this recycled view can remove this watcher.
            recordProviderEdit.setTag(R.id.record_provider_et_name, watcher);

        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }
}
