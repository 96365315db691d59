/*
 * Binds the referral-department text row of a diabetes follow-up form to a
 * FollowDiabetesReferralDepartmentItemBean. convert sets plain text input, shows the star, title,
 * preset text, hint and stored module value, and then attaches a TextWatcher. That watcher copies
 * the trimmed input into the model on each change, with no counter. Before anything is written to
 * the field, the watcher left by an earlier bind is pulled off through the field's tag, so edits
 * reach only the model currently bound.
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
import com.dalriza.record.bean.FollowDiabetesReferralDepartmentItemBean;

/**
 *   随访 :糖尿病复诊单转诊科室填写
 * **/
public class FollowDiabetesReferralDepartmentProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Rows whose type equals this constant are handed to this provider by the adapter.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_REFERRAL_DEPARTMENT;
    }

    @Override
    public int getLayoutId() {
        // Plain edit layout with no count label, so only the model is updated on edits.
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel model) {
        // Rows holding any other bean type are left as they are.
        if ( model instanceof FollowDiabetesReferralDepartmentItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            EditText et_name = viewHolder.getView(R.id.record_provider_et_name);
            // A recycled field can still hold the old item's watcher. Detaching it first keeps the
            // setText calls below from being written into that item's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Reset to plain text input on each bind, before text is restored.
            et_name.setInputType(InputType.TYPE_CLASS_TEXT);
            FollowDiabetesReferralDepartmentItemBean bean = (FollowDiabetesReferralDepartmentItemBean)  model;
            // INVISIBLE keeps the star's width, so titles stay aligned.
            if (bean.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_title.setText(bean.getTitle());
            }
            // Preset text first. A non-empty stored value below replaces it.
            if (!TextUtils.isEmpty(bean.getEditText())) {
                et_name.setText(bean.getEditText());
            }
            if (!TextUtils.isEmpty(bean.getHintText())) {
                et_name.setHint(bean.getHintText());
            }
            if (!TextUtils.isEmpty(String.valueOf( model.getModuleValue()))) {
                et_name.setText(String.valueOf( model.getModuleValue()));
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Whitespace-only or empty input clears the department.
                    model.setModuleValue(s.toString().trim());
                }
            };
            // Attached after restoring the text, so restoring does not fire the watcher.
            et_name.addTextChangedListener(watcher);
            // Stored under the field's id for the next bind's removal step.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
