/*
 * Shows the referral reason and status choice row of a diabetes follow-up form from a
 * FollowDiabetesReferralReasonStatusItemBean. convert fills the star, title, hint and preset
 * selection text. If the module value is a List, it replaces that text with the non-empty entries
 * joined by semicolons. The provider only displays; it attaches no listener and writes nothing
 * back to the model.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesReferralReasonStatusItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

/**
 * description: 转诊理由及状况
 */
public class FollowDiabetesReferralReasonStatusProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The adapter routes rows with this type to this provider.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_REFERRAL_REASON_STATUS;
    }

    @Override
    public int getLayoutId() {
        // Choice layout: a selection TextView in place of an edit field.
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert( BaseViewHolder viewHolder, BaseCustomViewModel model) {
        // Rows holding any other bean type are left as they are.
        if (model instanceof FollowDiabetesReferralReasonStatusItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            TextView tv_select = viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesReferralReasonStatusItemBean bean = (FollowDiabetesReferralReasonStatusItemBean) model;
            // INVISIBLE keeps the star's space, so titles line up.
            if (bean.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                tv_title.setText(bean.getTitle());
            }
            // An empty hint or selection text leaves what the recycled view already shows.
            if (!TextUtils.isEmpty(bean.getHintText())) {
                tv_select.setHint(bean.getHintText());
            }
            // Preset text. A non-empty joined list below replaces it.
            if (!TextUtils.isEmpty(bean.getSelectText())) {
                tv_select.setText(bean.getSelectText());
            }
            // Only a List is shown. Its elements are read as Strings by the unchecked cast.
            if (model.getModuleValue() != null && model.getModuleValue() instanceof List) {
                List<String> selecetedOptionData = (List<String>) model.getModuleValue();
                // Joins the non-empty entries, with a separator only between entries that are
                // kept. For example, ["A", "", "B"] gives "A;B", and a leading empty entry adds no
                // separator.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < selecetedOptionData.size(); i++) {
                    if (!TextUtils.isEmpty(selecetedOptionData.get(i))) {
                        if (stringBuffer.length() == 0) {
                            stringBuffer.append(selecetedOptionData.get(i));
                        } else {
                            stringBuffer.append(";" + selecetedOptionData.get(i));
                        }
                    }
                }
                // If every entry is empty, nothing is joined and the preset or recycled text
                // stays.
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    tv_select.setText(stringBuffer.toString());
                }
            }
        }
    }

}
