/*
 * Binds a free-text row for other health-education content, with a counter shown as (n/120).
 * convert fills the star, title, hint and stored text, then attaches a new TextWatcher. On every
 * edit, the watcher stores the trimmed text in moduleValue and updates the counter. Each bind
 * first removes the watcher saved on the field by the previous bind, so recycled rows do not
 * update each other's items.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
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
import com.dalriza.record.bean.FollowDiabetesOtherHealthyEducationItemBean;

/**
 * describe：  其他健教内容
 */
public class FollowDiabetesOtherHealthyEducationProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel baseCustomViewModel) {
        // Only items of this type are bound; other types leave the holder as it was.
        if (baseCustomViewModel instanceof FollowDiabetesOtherHealthyEducationItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            EditText et_name = viewHolder.getView(R.id.record_provider_et_name);
            // The old watcher is found by the tag stored under the field's id and is detached
            // before any setText below can reach it.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDiabetesOtherHealthyEducationItemBean mData = (FollowDiabetesOtherHealthyEducationItemBean) baseCustomViewModel;
            // INVISIBLE keeps the star's space, so titles stay aligned.
            if (mData.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(mData.getTitle())) {
                tv_title.setText(mData.getTitle());
            }
            // The editText value is only a starting point. A non-empty moduleValue below replaces
            // it.
            if (!TextUtils.isEmpty(mData.getEditText())) {
                et_name.setText(mData.getEditText());
            }
            if (!TextUtils.isEmpty(mData.getHintText())) {
                et_name.setHint(mData.getHintText());
            }

            // This applies unless moduleValue's string form is empty. The counter is computed from
            // that same string, so "hello" gives (5/120).
            if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
                viewHolder.setText(R.id.record_provider_tv_count, "(" + String.valueOf(baseCustomViewModel.getModuleValue()).length() + "/120)");

            }
            // Editing is turned on or off from the item's isEnable flag.
            et_name.setEnabled(baseCustomViewModel.isEnable);
            // A fresh watcher per bind refers to this row's item and holder. It is added only
            // after the text is set, so binding does not fire it.
            TextWatcher watcher = new TextWatcher() {  //add TextWatcher
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The counter and the stored value both use the trimmed text, so leading and
                    // trailing spaces are not counted or saved.
                    String editable1 = editable.toString().trim();
                    if (!TextUtils.isEmpty(editable1)) {
                        viewHolder.setText(R.id.record_provider_tv_count, "(" + editable1.length() + "/120)");
                        // Clearing the field resets the counter to 0 and clears moduleValue.
                        baseCustomViewModel.setModuleValue(editable1);
                    } else {
                        viewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
                        baseCustomViewModel.setModuleValue("");
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            // The watcher is saved on the view so that the next bind can detach it.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout includes the count label updated in convert.
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public int getItemViewType() {
        // The adapter uses this constant to route health-education items to this provider.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_OTHER_HEALTH_EDUCATION;
    }

}
