/*
 * Binds the adverse-reaction remark row of a diabetes follow-up form to a
 * FollowDiabetesReactionRemarkItemBean. convert shows the star, title, preset text, hint and, only
 * when the module value is a String, that stored text and its length against 120. Then a
 * TextWatcher keeps the model and the counter in step with the trimmed input. As in the sibling
 * text rows, the previous watcher is detached through the field's tag before text is set, and the
 * new one is tagged so the next bind can detach it.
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
import com.dalriza.record.bean.FollowDiabetesReactionRemarkItemBean;

/**
 * description: 不良反应备注
 */
public class FollowDiabetesReactionRemarkProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The adapter dispatches rows to providers by this value, so it must match the adapter's
        // constant.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_REACTION_REMARK;
    }

    @Override
    public int getLayoutId() {
        // The titled edit layout with a count label.
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel model) {
        // Rows holding any other bean type are left as they are.
        if (model instanceof FollowDiabetesReactionRemarkItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            EditText et_name = viewHolder.getView(R.id.record_provider_et_name);
            // Detaching the recycled field's old watcher first keeps the setText calls below from
            // reaching the previous item's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDiabetesReactionRemarkItemBean bean = (FollowDiabetesReactionRemarkItemBean) model;
            // INVISIBLE keeps the star's width, so titles stay aligned.
            if (bean.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_title.setText(bean.getTitle());
            }
            // Preset text is applied first. A stored String value below replaces it.
            if (!TextUtils.isEmpty(bean.getEditText())) {
                et_name.setText(bean.getEditText());
            }
            if (!TextUtils.isEmpty(bean.getHintText())) {
                et_name.setHint(bean.getHintText());
            }
            // Only a String value is restored. A null or non-String value leaves the preset or
            // recycled text and the counter as they are. For example, "itch" shows "(4/120)".
            if (model.getModuleValue() instanceof String
                    && !TextUtils.isEmpty(String.valueOf( model.getModuleValue()))) {
                et_name.setText(String.valueOf( model.getModuleValue()));
                viewHolder.setText(R.id.record_provider_tv_count, "(" + String.valueOf( model.getModuleValue()).length() + "/120)");
            }
            // A disabled field cannot be edited by the user, but the watcher is still attached.
            et_name.setEnabled(model.isEnable);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed length drives the counter, e.g. " rash " gives "(4/120)". Blank
                    // input resets the counter and clears the model.
                    String trim = s.toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        viewHolder.setText(R.id.record_provider_tv_count, "(" + trim.length() + "/120)");
                        model.setModuleValue(trim);
                    } else {
                        viewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
                        model.setModuleValue("");
                    }
                }
            };
            // Attached after restoring the text, so restoring it does not fire the watcher.
            et_name.addTextChangedListener(watcher);
            // Stored under the field's id so the next bind can find and remove the watcher.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

}
