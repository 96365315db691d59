/*
 * Binds a read-only choice row for a hypoglycemia reaction: a title with an optional required star
 * and a select text. convert shows the bean's title, hint and select text, then overwrites the
 * select text with the module value's string form. No listener is attached, so this row only
 * displays what the item holds.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesHypoglycemiaReactionItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * Describe：低血糖反应
 */
public class FollowDiabetesHypoglycemiaReactionProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_HYPOGLYCEMIA_REACTION;
    }

    @Override
    public int getLayoutId() {
        // 返回布局
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesHypoglycemiaReactionItemBean) {
            TextView recordProviderStar = viewHolder.findView(R.id.record_provider_tv_start);
            TextView recordProviderTitle = viewHolder.findView(R.id.record_provider_tv_title);
            // This view shows the current choice as text; it takes no typed input here.
            TextView recordProviderSelect = viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesHypoglycemiaReactionItemBean followDiabetesHypoglycemiaReactionItemBean = (FollowDiabetesHypoglycemiaReactionItemBean) data;
            if (followDiabetesHypoglycemiaReactionItemBean.isShowStar()) {
                recordProviderStar.setVisibility(View.VISIBLE);
            } else {
                recordProviderStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesHypoglycemiaReactionItemBean.getTitle())) {
                recordProviderTitle.setText(followDiabetesHypoglycemiaReactionItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(followDiabetesHypoglycemiaReactionItemBean.getHintText())) {
                recordProviderSelect.setHint(followDiabetesHypoglycemiaReactionItemBean.getHintText());
            }
            if (!TextUtils.isEmpty(followDiabetesHypoglycemiaReactionItemBean.getSelectText())) {
                // The bean's select text is shown first and acts as the fallback when there is no
                // module value to show.
                recordProviderSelect.setText(followDiabetesHypoglycemiaReactionItemBean.getSelectText());
            }
            // Any module value is turned into text with String.valueOf before it is shown. Because
            // this runs last, it replaces the bean's select text whenever that text is non-empty.
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                recordProviderSelect.setText(String.valueOf(data.getModuleValue()));
            }
        }
    }
}
