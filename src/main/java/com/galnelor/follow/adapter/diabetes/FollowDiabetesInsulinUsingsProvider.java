/*
 * Binds a read-only choice row whose selected insulin usages come from the item's moduleValue.
 * convert shows the star, title, hint and selectText. When moduleValue is a list, it joins that
 * list's non-empty entries with semicolons into the select field, and the joined text replaces
 * selectText. No listeners are attached, so the row only displays data that is set elsewhere.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesInsulinUsingsItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

/**
 * describe： 胰岛素使用情况
 */
public class FollowDiabetesInsulinUsingsProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel baseCustomViewModel) {
        // Items of any other type leave the holder untouched.
        if (baseCustomViewModel instanceof FollowDiabetesInsulinUsingsItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            TextView tv_select = viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesInsulinUsingsItemBean mData = (FollowDiabetesInsulinUsingsItemBean) baseCustomViewModel;
            // INVISIBLE keeps the star's space, so titles stay aligned whether or not the star is
            // shown.
            if (mData.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mData.getTitle())) {
                tv_title.setText(mData.getTitle());
            }
            if (!TextUtils.isEmpty(mData.getHintText())) {
                tv_select.setHint(mData.getHintText());
            }
            if (!TextUtils.isEmpty(mData.getSelectText())) {
                tv_select.setText(mData.getSelectText());
            }
            // The list's entries are treated as strings when they are joined.
            if (baseCustomViewModel.getModuleValue() != null &&
                    baseCustomViewModel.getModuleValue() instanceof List) {
                List<String> lists = (List<String>) baseCustomViewModel.getModuleValue();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < lists.size(); i++) {
                    if (!TextUtils.isEmpty(lists.get(i))) {
                        // The separator goes only between non-empty entries. ["A","","B"] gives
                        // "A;B", and ["A",""] gives "A".
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(";");
                        }
                        stringBuffer.append(lists.get(i));
                    }
                }
                // An empty list, or one whose entries are all empty, leaves the selectText set
                // above in place.
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    tv_select.setText(stringBuffer.toString());
                }
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter uses this constant to route insulin-usage items to this provider.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_INSULIN_USINGS;
    }
}
