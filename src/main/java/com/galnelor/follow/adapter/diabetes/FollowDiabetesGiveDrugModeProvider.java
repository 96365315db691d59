/*
 * Binds a form row for a free-text entry: a title with an optional required star and a plain text
 * field. Each edit is copied, trimmed, into the item's module value, with no parsing or range
 * check. convert first detaches the watcher that an earlier binding left in the edit field's tag.
 * It then fills the views from the bean and the module value, and only after that attaches a new
 * watcher, so filling the text does not trigger a save.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesGiveDrugModeItemBean;

/**
 * Describe：给药方式
 */
public class FollowDiabetesGiveDrugModeProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_GIVE_DRUG_MODE;
    }

    @Override
    public int getLayoutId() {
        // 返回布局
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesGiveDrugModeItemBean) {
            TextView recordProviderStar = viewHolder.findView(R.id.record_provider_tv_start);
            TextView recordProviderTitle = viewHolder.findView(R.id.record_provider_tv_title);
            EditText recordProviderEdit = viewHolder.getView(R.id.record_provider_et_name);
            // A recycled view still holds the watcher of the item it last showed. Removing it
            // keeps typing here from changing that other item's module value.
            Object oldWatcher = recordProviderEdit.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                recordProviderEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            // Plain text input, so any characters can be entered, unlike the digit-only rows.
            recordProviderEdit.setInputType(InputType.TYPE_CLASS_TEXT);

            FollowDiabetesGiveDrugModeItemBean followDiabetesGiveDrugModeItemBean = (FollowDiabetesGiveDrugModeItemBean) data;
            if (followDiabetesGiveDrugModeItemBean.isShowStar()) {
                recordProviderStar.setVisibility(View.VISIBLE);
            } else {
                recordProviderStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesGiveDrugModeItemBean.getTitle())) {
                recordProviderTitle.setText(followDiabetesGiveDrugModeItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(followDiabetesGiveDrugModeItemBean.getEditText())) {
                recordProviderEdit.setText(followDiabetesGiveDrugModeItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(followDiabetesGiveDrugModeItemBean.getHintText())) {
                recordProviderEdit.setHint(followDiabetesGiveDrugModeItemBean.getHintText());
            }
            // This runs last, so a stored module value wins over the bean's edit text set just
            // above.
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                recordProviderEdit.setText(String.valueOf(data.getModuleValue()));
            }

            // When the item is not enabled, the field is shown but cannot be edited, so the
            // watcher below never fires from typing.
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
                    // The text is trimmed before saving, so "  oral " is stored as "oral", and
                    // clearing the field clears the module value.
                    data.setModuleValue(s.toString().trim());
                }

            };
            recordProviderEdit.addTextChangedListener(watcher);
            // Kept in the tag so the next convert on this view can detach this watcher before it
            // rebinds.
            recordProviderEdit.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }
}
