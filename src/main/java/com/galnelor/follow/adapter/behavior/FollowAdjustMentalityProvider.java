/*
 * Binds a single-choice row of the behaviour list. convert sets the title and the hint when they
 * are present. When the row already holds a value, it shows the display text that
 * AdjustMentality.getTransferCN returns for that stored value. The provider reads the model and
 * never writes it, so the value must be chosen and stored elsewhere.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBehaviorAdapter;
import com.galnelor.follow.bean.FollowAdjustMentalityItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.AdjustMentality;

public class FollowAdjustMentalityProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return FollowBehaviorAdapter.FOLLOW_ADJUST_MENTALITY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof FollowAdjustMentalityItemBean) {
            TextView textView = holder.findView(R.id.record_provider_tv_select);
            FollowAdjustMentalityItemBean item = (FollowAdjustMentalityItemBean) viewModel;
            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.setText(R.id.record_provider_tv_title, item.getTitle());
            }

            if (!TextUtils.isEmpty(item.getHintText())) {
                textView.setHint(item.getHintText());
            }

            // The module value is cast to String, so it must be a String or null here. A null or
            // empty value leaves the text view untouched.
            if (!TextUtils.isEmpty((String) viewModel.getModuleValue())) {
                textView.setText(AdjustMentality.getTransferCN((String) viewModel.getModuleValue()));
            }
        }
    }
}
