/*
 * Binds a form row for a morning insulin dose: a title with an optional required star, a numeric
 * edit field and a unit label. convert detaches the watcher that the view's previous binding left
 * in its tag, then fills the views from the bean and the module value. It then attaches a new
 * watcher that parses each edit, caps it at max, moves the cursor to the end and stores the value
 * in the item's module value. The isFlag field is shared by every row this provider binds; it
 * keeps the write-back of the capped text from being handled twice.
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
import com.dalriza.record.bean.FollowDiabetesInsulinDosageMorningItemBean;

/**
 * Describe：早晨胰岛素剂量
 */
public class FollowDiabetesInsulinDosageMorningProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound for the dose. A parsed value of 1000 or more is replaced by 1000, so typing 2500
     * leaves "1000.0" in the field and in the module value.
     */
    Float max = 1000f;
    //防止回写文本时重复触发监听
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_INSULIN_DOSAGE_MORNING;
    }

    @Override
    public int getLayoutId() {
        // 返回布局
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesInsulinDosageMorningItemBean) {
            TextView recordProviderStar = viewHolder.findView(R.id.record_provider_tv_start);
            TextView recordProviderTitle = viewHolder.findView(R.id.record_provider_tv_title);
            EditText recordProviderEdit = viewHolder.getView(R.id.record_provider_et_name);
            // Detaching the previous item's watcher first keeps this item's text, set below, from
            // being saved into that item.
            Object oldWatcher = recordProviderEdit.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                recordProviderEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            // Only digits and "." can be typed. There is no length filter, so long inputs reach
            // the parse, and malformed ones such as "1.2.3" fail it.
            recordProviderEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            FollowDiabetesInsulinDosageMorningItemBean followDiabetesInsulinDosageMorningItemBean = (FollowDiabetesInsulinDosageMorningItemBean) data;
            if (followDiabetesInsulinDosageMorningItemBean.isShowStar()) {
                recordProviderStar.setVisibility(View.VISIBLE);
            } else {
                recordProviderStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesInsulinDosageMorningItemBean.getTitle())) {
                recordProviderTitle.setText(followDiabetesInsulinDosageMorningItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(followDiabetesInsulinDosageMorningItemBean.getEditText())) {
                recordProviderEdit.setText(followDiabetesInsulinDosageMorningItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(followDiabetesInsulinDosageMorningItemBean.getHintText())) {
                recordProviderEdit.setHint(followDiabetesInsulinDosageMorningItemBean.getHintText());
                viewHolder.setText(R.id.record_tv_unit, followDiabetesInsulinDosageMorningItemBean.getHintText());
            }
            // A stored module value replaces the bean's edit text and reveals the unit label. No
            // watcher is attached yet, so nothing is saved here.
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
                    // An empty field hides the unit label and clears the stored value. The parse
                    // below throws on empty text, and the catch clears the flag.
                    if (TextUtils.isEmpty(s_deal)) {
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        data.setModuleValue("");
                    } else {
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // Setting the capped text calls this method again before it returns. The
                        // flag turns that inner call into a no-op, and the outer call finishes the
                        // save.
                        if (isFlag) return; //直接跳出
                        isFlag = true;
                        // Empty text (cleared above) or text like "." throws here. The catch clears
                        // the flag and leaves the module value as it was.
                        Float value = Float.valueOf(s_deal);
                        // For example, 1000 and 1500 both become 1000 and are written back as
                        // "1000.0". A value of 999 is kept as typed.
                        if (value >= max) {
                            value = max;
                            recordProviderEdit.setText(value + "");
                            recordProviderEdit.setSelection(recordProviderEdit.getText().length());
                        }
                        isFlag = false;
                        // This runs on every successful parse, not only after capping, so the
                        // cursor is moved to the end after each accepted edit.
                        recordProviderEdit.setSelection(recordProviderEdit.getText().toString().length());
                        //aim：给edittext一个光标
                        data.setModuleValue(String.valueOf(value));
                    } catch (Exception e) {
                        isFlag = false;
                    }
                }

            };
            recordProviderEdit.addTextChangedListener(watcher);
            recordProviderEdit.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
    }
}
