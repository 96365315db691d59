/*
 * Binds the ID card choice row from a FollowIdCardItemBean: star, title, hint and select text,
 * with the bean's module value taking precedence over the select text whenever it is non-null.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.bean.FollowIdCardItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 信息录入-身份证选择
 */
public class FollowChoiceIdCardProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowIdCardItemBean) {
            TextView startView = helper.findView(R.id.record_provider_tv_start);
            TextView titleView = helper.findView(R.id.record_provider_tv_title);
            TextView selectView = helper.findView(R.id.record_provider_tv_select);

            FollowIdCardItemBean item = (FollowIdCardItemBean) data;
            if (item.isShowStar()) {
                startView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the star takes no space when hidden.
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

            // Runs after the select text so a stored value wins. Unlike the checks above, it tests
            // only for null, so an empty string still clears the text. The value must be a String
            // or the cast throws.
            if (data.getModuleValue() != null) {
                selectView.setText((String) data.getModuleValue());
            }
        }
    }

    @Override
    public int getItemViewType() {
        // Returns the view type the adapter uses to pick this provider.
        return FollowBaseInfoAdapter.FOLLOW_USER_ID_CARD;
    }
}
