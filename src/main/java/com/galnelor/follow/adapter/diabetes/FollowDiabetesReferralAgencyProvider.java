/*
 * Binds the referral-institution text row of a diabetes follow-up form to a
 * FollowDiabetesReferralAgencyItemBean. convert forces plain text input, fills the star, title,
 * preset text, hint and stored module value, then attaches a TextWatcher. On every change, that
 * watcher writes the trimmed input straight into the model, with no counter. The watcher from a
 * previous bind is removed through the field's tag before any text is set, so only the current
 * item's model receives edits.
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
import com.dalriza.record.bean.FollowDiabetesReferralAgencyItemBean;

/**
 *   随访 :糖尿病复诊单转诊机构填写
 * **/
public class FollowDiabetesReferralAgencyProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The adapter picks this provider for rows whose type equals this constant.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_REFERRAL_AGENCY;
    }

    @Override
    public int getLayoutId() {
        // Plain edit layout. Unlike the titled variant, it has no count label, so the watcher
        // below updates only the model.
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel model) {
        // Rows holding any other bean type are left as they are.
        if(model instanceof FollowDiabetesReferralAgencyItemBean){
            TextView tv_start=viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title=viewHolder.findView(R.id.record_provider_tv_title);
            EditText et_name=viewHolder.getView(R.id.record_provider_et_name);
            // The recycled field may still carry the last item's watcher. Removing it first keeps
            // the setText calls below out of that item's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Resets the field to plain text input on every bind, before any text is restored.
            et_name.setInputType(InputType.TYPE_CLASS_TEXT);
            FollowDiabetesReferralAgencyItemBean bean=(FollowDiabetesReferralAgencyItemBean)model;
            // INVISIBLE keeps the star's space, so titles line up across rows.
            if (bean.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            }else{
                tv_start.setVisibility(View.INVISIBLE);
            }
            if(!TextUtils.isEmpty(bean.getTitle())){
                tv_title.setText(bean.getTitle());
            }
            // Preset text is applied first. A non-empty stored value below replaces it.
            if(!TextUtils.isEmpty(bean.getEditText())){
                et_name.setText(bean.getEditText());
            }
            if(!TextUtils.isEmpty(bean.getHintText())){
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
                    // The trimmed text is written back, so clearing the field clears the value.
                    model.setModuleValue(s.toString().trim());
                }
            };
            // Added only after the text is restored, so restoring it does not write back to the
            // model.
            et_name.addTextChangedListener(watcher);
            // The removal step on the next bind looks the watcher up under this key.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
