/*
 * Shows a drug-reaction choice row: a star marker, a title, and a select text view fed from the
 * bean's hint and select text. A non-empty string form of the module value then overrides that
 * select text. The provider only binds display and adds no listeners.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesDrugReactionItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

public class FollowDiabetesDrugReactionProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_DRUG_REACTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof FollowDiabetesDrugReactionItemBean)) {
            return;
        }
        final TextView startView = helper.findView(R.id.record_provider_tv_start);
        final TextView titleView = helper.findView(R.id.record_provider_tv_title);
        final TextView selectView = helper.findView(R.id.record_provider_tv_select);

        FollowDiabetesDrugReactionItemBean followDiabetesDrugReactionItemBean = ((FollowDiabetesDrugReactionItemBean) data);
        // INVISIBLE keeps the star's space, so the title does not shift.
        if (followDiabetesDrugReactionItemBean.isShowStar()) {
            startView.setVisibility(View.VISIBLE);
        } else {
            startView.setVisibility(View.INVISIBLE);
        }
        // Empty bean fields skip their setter, leaving what the view showed before.
        if (!TextUtils.isEmpty(followDiabetesDrugReactionItemBean.getTitle()))
            titleView.setText(followDiabetesDrugReactionItemBean.getTitle());
        if (!TextUtils.isEmpty(followDiabetesDrugReactionItemBean.getHintText()))
            selectView.setHint(followDiabetesDrugReactionItemBean.getHintText());
        if (!TextUtils.isEmpty(followDiabetesDrugReactionItemBean.getSelectText()))
            selectView.setText(followDiabetesDrugReactionItemBean.getSelectText());

        // Set last, so a non-empty module value string takes precedence over the bean's select
        // text.
        if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
            selectView.setText(String.valueOf(data.getModuleValue()));
        }
    }
}
