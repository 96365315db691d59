/*
 * Displays an insulin-variety choice row from FollowDiabetesInsulinVarietiesTypeItemBean. The
 * star, title, hint and selected text come straight from the item's getters. Unlike the other
 * choice rows, it does not read moduleValue, and it removes the star from the layout when the star
 * is not shown.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesInsulinVarietiesTypeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * describe： 使用胰岛素品种
 */
public class FollowDiabetesInsulinVarietiesTypeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel baseCustomViewModel) {
        // Other item types leave the holder unchanged.
        if (baseCustomViewModel instanceof FollowDiabetesInsulinVarietiesTypeItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            TextView tv_select = viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesInsulinVarietiesTypeItemBean mData = (FollowDiabetesInsulinVarietiesTypeItemBean) baseCustomViewModel;
            if (mData.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                // GONE frees the star's space, so the title moves left when there is no star. The
                // other rows use INVISIBLE instead.
                tv_start.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mData.getTitle())) {
                tv_title.setText(mData.getTitle());
            }
            if (!TextUtils.isEmpty(mData.getHintText())) {
                tv_select.setHint(mData.getHintText());
            }
            // The select field's text comes only from selectText; moduleValue is not consulted.
            if (!TextUtils.isEmpty(mData.getSelectText())) {
                tv_select.setText(mData.getSelectText());
            }
        }
    }

    @Override
    public int getLayoutId() {
        // This uses the same choice layout as the other selection rows.
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public int getItemViewType() {
        // This constant is also returned by FollowDiabetesInsulinVarietiesProvider.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_INSULIN_VARIETIES_TYPE;
    }
}
