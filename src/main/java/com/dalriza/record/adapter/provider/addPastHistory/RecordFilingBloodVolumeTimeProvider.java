/*
 * Binds a read-only date row of the past-history form for AddPastHistoriesBloodTimeBean. It sets
 * the star, title and hint from the bean and shows the bean's select text. That text is then
 * replaced by the item's module value, formatted through DynamicTimeFormat.MonthAndDayFormat with
 * a year-month-day pattern. Nothing here writes back to the item.
 */
package com.dalriza.record.adapter.provider.addPastHistory;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordFilingAddPastHistoryAdapter;
import com.dalriza.record.bean.AddPastHistoriesBloodTimeBean;

import org.jetbrains.annotations.NotNull;

public class RecordFilingBloodVolumeTimeProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_blood_sure_time;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseCustomViewModel baseCustomViewModel) {

        if (baseCustomViewModel instanceof AddPastHistoriesBloodTimeBean) {
            TextView tv_star = helper.findView(R.id.record_provider_tv_start);
            TextView tv_title = helper.findView(R.id.record_provider_tv_title);
            TextView tv_hint = helper.findView(R.id.record_provider_tv_select);
            AddPastHistoriesBloodTimeBean addPastHistoriesBloodTimeBean = (AddPastHistoriesBloodTimeBean) baseCustomViewModel;
            // The star is both shown and hidden explicitly, so a recycled row never keeps a marker
            // from an earlier item.
            if (addPastHistoriesBloodTimeBean.isShowStar()) {
                tv_star.setVisibility(View.VISIBLE);
            } else {
                tv_star.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(addPastHistoriesBloodTimeBean.getTitle())) {
                tv_title.setText(addPastHistoriesBloodTimeBean.getTitle());
            }
            // The hint goes on the same TextView as the text, so it appears only while that text
            // is empty.
            if (!TextUtils.isEmpty(addPastHistoriesBloodTimeBean.getHintText())) {
                tv_hint.setHint(addPastHistoriesBloodTimeBean.getHintText());
            }
            if (!TextUtils.isEmpty(addPastHistoriesBloodTimeBean.getSelectText())) {
                tv_hint.setText(addPastHistoriesBloodTimeBean.getSelectText());
            }
            // This runs last, so a module value overrides the bean's select text.
            if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                tv_hint.setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(baseCustomViewModel.getModuleValue()), "yyyy年MM月dd日"));
            }
        }
    }

    @Override
    public int getItemViewType() {
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_BLOOD_TIME;
    }
}
