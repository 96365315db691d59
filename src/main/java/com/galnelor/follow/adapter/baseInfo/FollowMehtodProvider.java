/*
 * Binds the follow-up method choice row from a FollowMethodItemBean. When the bean's module value
 * is non-empty, it is passed through FollowType.getTransferCN and the result replaces the select
 * text; otherwise the select text set above stays.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.bean.FollowMethodItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.FollowType;

/**
 * 随访方式
 */
public class FollowMehtodProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowMethodItemBean) {
            TextView startView = helper.findView(R.id.record_provider_tv_start);
            TextView titleView = helper.findView(R.id.record_provider_tv_title);
            TextView selectView = helper.findView(R.id.record_provider_tv_select);
            // The module value must be a String or this cast throws ClassCastException. Null
            // passes through and counts as empty in the isEmpty check below.
            String methodData = (String) data.getModuleValue();
            FollowMethodItemBean item = (FollowMethodItemBean) data;
            if (item.isShowStar()) {
                startView.setVisibility(View.VISIBLE);
            } else {
                startView.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(item.getTitle())) {
                titleView.setText(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getHintText())) {
                selectView.setHint(item.getHintText());
            }
            if (!TextUtils.isEmpty(item.getSelectText())) {
                selectView.setText(item.getSelectText());
            }
            // Placed last so a stored method value overrides the select text from the bean.
            if(!TextUtils.isEmpty(methodData)){
                selectView.setText(FollowType.getTransferCN(methodData));
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter routes rows of this view type to this provider.
        return FollowBaseInfoAdapter.FOLLOW_METHOD;
    }
}
