/*
 * Binds the user status row on a read-only choice layout. convert toggles the star marker from the
 * item's showStar flag, shows the title and hint, and, when the module value is non-empty,
 * displays HealthStatus.getTransferCN of that value as the selected text. No input listener is
 * attached.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBehaviorAdapter;
import com.galnelor.follow.bean.FollowUserStatusItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.HealthStatus;

/**
 * 用户状态
 */
public class FollowUserStatusProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The adapter compares this constant with each item to route user status items here.
        return FollowBehaviorAdapter.FOLLOW_USER_STATUS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof FollowUserStatusItemBean) {
            TextView tv_selectText = helper.findView(R.id.record_provider_tv_select);
            TextView tv_start = helper.findView(R.id.record_provider_tv_start);
            FollowUserStatusItemBean followUserStatusItemBean = (FollowUserStatusItemBean) item;
            // The star is set to GONE when the flag is false, so a recycled row does not keep the
            // star from another item.
            if (followUserStatusItemBean.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(followUserStatusItemBean.getTitle()))
                helper.setText(R.id.record_provider_tv_title, followUserStatusItemBean.getTitle());

            if (!TextUtils.isEmpty(followUserStatusItemBean.getHintText())) {
                tv_selectText.setHint(followUserStatusItemBean.getHintText());
            }
            // The module value is cast to String before the check. When it is empty, the select
            // text is left as it is.
            if (!TextUtils.isEmpty((String) item.getModuleValue())) {
                tv_selectText.setText(HealthStatus.getTransferCN((String) item.getModuleValue()));
            }
        }
    }
}
