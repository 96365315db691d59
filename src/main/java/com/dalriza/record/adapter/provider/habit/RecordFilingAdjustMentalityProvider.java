/*
 * Binds a selection row for the mental-adjustment item. convert fills the title, puts the hint
 * text on the select view and shows the item's module value there. Items of any other type pass
 * through convert with no change to the row.
 */
package com.dalriza.record.adapter.provider.habit;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHabitAdapter;
import com.dalriza.record.bean.RecordFilingAdjustMentalityItemBean;

/**
 * 心理调节状态
 */
public class RecordFilingAdjustMentalityProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_adjust_mentality;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseCustomViewModel item) {
        // Rows reach this provider through the view type returned below, and the instanceof check
        // guards the cast that follows.
        if (item instanceof RecordFilingAdjustMentalityItemBean) {
            TextView tvSelect = holder.findView(R.id.record_provider_tv_select);
            RecordFilingAdjustMentalityItemBean bean = (RecordFilingAdjustMentalityItemBean) item;
            if (!TextUtils.isEmpty(bean.getTitle())) {
                holder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }

            if (!TextUtils.isEmpty(bean.getHintText())) {
                tvSelect.setHint(bean.getHintText());
            }
            // The module value goes through String.valueOf before the emptiness check, so a stored
            // empty string skips setText and the select view shows its hint.
            if(!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))){
                tvSelect.setText(String.valueOf(item.getModuleValue()));
            }
        }
    }

    @Override
    public int getItemViewType() {
        // This constant must match the one the adapter uses for this item, or the row is bound by
        // a different provider.
        return RecordBuildArchiveHabitAdapter.RECORD_FILING_ADJUST_MENTALITY;
    }

}
