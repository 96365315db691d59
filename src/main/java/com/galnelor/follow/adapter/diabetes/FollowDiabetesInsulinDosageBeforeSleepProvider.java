/*
 * Binds a form row for a bedtime insulin dose: a title with an optional required star, a numeric
 * edit field with no length limit, and a unit label. convert detaches the watcher that the
 * previous binding left in the field's tag, fills the views from the bean and the module value,
 * and then attaches a new watcher. That watcher parses each edit, caps it at max and saves it as
 * the item's module value. The isFlag field is shared by every row this provider binds; it marks
 * the nested callback caused by writing the capped text back.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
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
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageBeforeSleepItemBean;

/**
 * Describe：睡前胰岛素剂量
 */
public class FollowDiabetesInsulinDosageBeforeSleepProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound for the dose. Typing 1200 is replaced by "1000.0", and that is both shown and
     * saved.
     */
    Float max = 1000f;
    //防止回写文本时重复触发监听
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_INSULIN_DOSAGE_BEFORE_SLEEP;
    }

    @Override
    public int getLayoutId() {
        // 返回布局
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesInsulinDosageBeforeSleepItemBean) {
            TextView recordProviderStar = viewHolder.findView(R.id.record_provider_tv_start);
            TextView recordProviderTitle = viewHolder.findView(R.id.record_provider_tv_title);
            EditText recordProviderEdit = viewHolder.getView(R.id.record_provider_et_name);
            Object oldWatcher = recordProviderEdit.getTag(R.id.record_provider_et_name);
            // Without this, the watcher of the item this recycled view showed earlier would stay
            // attached. It would then receive this item's text and edits.
            if (oldWatcher instanceof TextWatcher) {
                recordProviderEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            //aim：禁止键盘输出其他非数字字符
            recordProviderEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

            //给原本文字一个编辑光标
            recordProviderEdit.setSelection(recordProviderEdit.getText().toString().length());
            // The cursor move just above acts on whatever text the field holds at that point,
            // which is before this row's text is written below.
            FollowDiabetesInsulinDosageBeforeSleepItemBean followDiabetesInsulinDosageBeforeSleepItemBean = (FollowDiabetesInsulinDosageBeforeSleepItemBean) data;
            if (followDiabetesInsulinDosageBeforeSleepItemBean.isShowStar()) {
                recordProviderStar.setVisibility(View.VISIBLE);
            } else {
                recordProviderStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesInsulinDosageBeforeSleepItemBean.getTitle())) {
                recordProviderTitle.setText(followDiabetesInsulinDosageBeforeSleepItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(followDiabetesInsulinDosageBeforeSleepItemBean.getEditText())) {
                recordProviderEdit.setText(followDiabetesInsulinDosageBeforeSleepItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(followDiabetesInsulinDosageBeforeSleepItemBean.getHintText())) {
                recordProviderEdit.setHint(followDiabetesInsulinDosageBeforeSleepItemBean.getHintText());
                viewHolder.setText(R.id.record_tv_unit, followDiabetesInsulinDosageBeforeSleepItemBean.getHintText());
            }
            // The stored module value overrides the bean's edit text and shows the unit label. The
            // new watcher is not attached yet, so this does not save anything.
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
                    // Clearing the field hides the unit label and empties the module value. The
                    // parse below then throws on the empty text and saves nothing more.
                    if (TextUtils.isEmpty(s_deal)) {
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        data.setModuleValue("");
                    } else {
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // Writing the capped text triggers this callback again before the outer
                        // call returns. The flag makes that inner call leave at once.
                        if (isFlag) return; //直接跳出
                        isFlag = true;
                        // This field has no length filter, so any length of digits reaches the
                        // parse. Empty text (cleared above) or text like "." throws and saves
                        // nothing.
                        Float value = Float.valueOf(s_deal);
                        // The comparison is against 1000, so 1000 itself is also rewritten as
                        // "1000.0".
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
            // Stored so the next convert on this view can detach this watcher.
            recordProviderEdit.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }
}
