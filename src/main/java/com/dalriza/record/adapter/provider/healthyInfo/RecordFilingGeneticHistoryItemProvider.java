/*
 * Binds a genetic-history row of the health-info list. When the item is a
 * RecordFilingGeneticHistoryltemBean, it fills a read-only selection box from the item's module
 * value, shows or hides the required star, and sets the title and the box's hint. Items of any
 * other type are left unbound.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingGeneticHistoryltemBean;

public class RecordFilingGeneticHistoryItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_genetic_history;
    }

    @Override
    public int getItemViewType() {
        // Items that report this view type are bound by this provider, so no other provider on the
        // same adapter may return it.
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_GENETIC_HISTORY;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof RecordFilingGeneticHistoryltemBean) {
            //展示选择结果框
            TextView tv_select = helper.findView(R.id.record_provider_tv_select);
            // Text is set only when the value's string form is non-empty; otherwise the box keeps
            // whatever text it already had.
            if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                tv_select.setText(String.valueOf(item.getModuleValue()));
            }
            RecordFilingGeneticHistoryltemBean bean = (RecordFilingGeneticHistoryltemBean) item;
            if (bean.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                // setGone removes the star from layout rather than only hiding it, so it takes no
                // space.
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            // The hint is set even when empty, so a reused view never keeps the previous row's
            // hint.
            tv_select.setHint(bean.getHintText());
        }
    }
}
