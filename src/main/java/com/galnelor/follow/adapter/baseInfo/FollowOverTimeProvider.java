/*
 * Binds the end-time choice row from a FollowOverTimeItemBean: star, title, hint and select text.
 * When the module value is non-empty, that value and the pattern "yyyy年MM月dd日 HH:mm" go to
 * DynamicTimeFormat.MonthAndDayFormat, and its result replaces the select text.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.bean.FollowOverTimeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;

/**
 * 结束随访时间
 */
public class FollowOverTimeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowOverTimeItemBean) {
            TextView startView = helper.findView(R.id.record_provider_tv_start);
            TextView titleView = helper.findView(R.id.record_provider_tv_title);
            TextView selectView = helper.findView(R.id.record_provider_tv_select);

            FollowOverTimeItemBean item = (FollowOverTimeItemBean) data;
            if (item.isShowStar()) {
                startView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE removes the star's space when hidden.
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

            // The value is cast to CharSequence for the emptiness check and to String for
            // formatting, so it must be a String. Null counts as empty and keeps the select text.
            if (!TextUtils.isEmpty((CharSequence) data.getModuleValue())) {
                selectView.setText(DynamicTimeFormat.MonthAndDayFormat((String) data.getModuleValue(), "yyyy年MM月dd日 HH:mm"));
            }
        }
    }

    @Override
    public int getItemViewType() {
        // Returns the view type the adapter uses to pick this provider.
        return FollowBaseInfoAdapter.FOLLOW_OVER_TIME;
    }
}
