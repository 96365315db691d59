/*
 * Binds the row for this visit's follow-up category, a read-only choice layout with a title, a
 * hint and a selected-value text. convert shows the title, hint and any select text, and then,
 * when the item has a module value, replaces the shown text with FollowClasStatus.getTransferCN of
 * that value. No listener is set here.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBehaviorAdapter;
import com.galnelor.follow.bean.FollowThisKindsItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.FollowClasStatus;

/**
 * 此次随访分类
 */
public class FollowThisKindsProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Type constant that the adapter uses to pick this provider.
        return FollowBehaviorAdapter.FOLLOW_THIS_KINDS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of other types are left unbound.
        if (item instanceof FollowThisKindsItemBean) {
            TextView tv_selectText = helper.findView(R.id.record_provider_tv_select);
            FollowThisKindsItemBean followThisKindsItemBean = (FollowThisKindsItemBean) item;
            if (!TextUtils.isEmpty(followThisKindsItemBean.getTitle()))
                helper.setText(R.id.record_provider_tv_title, followThisKindsItemBean.getTitle());

            if (!TextUtils.isEmpty(followThisKindsItemBean.getHintText())) {
                tv_selectText.setHint(followThisKindsItemBean.getHintText());
            }
            if (!TextUtils.isEmpty(followThisKindsItemBean.getSelectText())) {
                tv_selectText.setText(followThisKindsItemBean.getSelectText());
            }

            // This step runs after the select text, so a non-empty module value wins over the
            // select text. The module value must be a String, because it is cast before the check.
            if (!TextUtils.isEmpty((String) item.getModuleValue())) {
                tv_selectText.setText(FollowClasStatus.getTransferCN((String) item.getModuleValue()));
            }
        }
    }
}
