/*
 * Displays a single choice row for the insulin variety. convert fills the star, title, hint and
 * selected text from the item, and then lets moduleValue's string form replace the selected text.
 * No listeners are set, so a choice is only shown here, never changed.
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
public class FollowDiabetesInsulinVarietiesProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel baseCustomViewModel) {
        // Only items of this type are bound; any other type leaves the views as they were.
        if (baseCustomViewModel instanceof FollowDiabetesInsulinVarietiesTypeItemBean) {
            TextView tv_start = viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title = viewHolder.findView(R.id.record_provider_tv_title);
            TextView tv_select = viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesInsulinVarietiesTypeItemBean mData = (FollowDiabetesInsulinVarietiesTypeItemBean) baseCustomViewModel;
            // INVISIBLE hides the star but keeps its width, so the title does not shift.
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

            // This override applies unless moduleValue's string form is empty. Otherwise it wins
            // over selectText.
            if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                tv_select.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter routes by this constant. FollowDiabetesInsulinVarietiesTypeProvider returns
        // the same value.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_INSULIN_VARIETIES_TYPE;
    }
}
