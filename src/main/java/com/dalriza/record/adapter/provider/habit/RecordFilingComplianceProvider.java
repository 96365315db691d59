/*
 * Binds a selection row for the compliance item. convert sets the title when one is present,
 * applies the hint to the select view, and writes the module value as its text. Other model types
 * are ignored.
 */
package com.dalriza.record.adapter.provider.habit;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHabitAdapter;
import com.dalriza.record.bean.RecordFilingComplianceItemBean;

/**
 * 依从性
 */
public class RecordFilingComplianceProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_compliance;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseCustomViewModel item) {
        // Only this bean type is bound. The cast on the next lines depends on this check.
        if (item instanceof RecordFilingComplianceItemBean) {
            TextView tvSelect = holder.findView(R.id.record_provider_tv_select);
            RecordFilingComplianceItemBean bean = (RecordFilingComplianceItemBean) item;
            if (!TextUtils.isEmpty(bean.getTitle())) {
                holder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }

            if (!TextUtils.isEmpty(bean.getHintText())) {
                tvSelect.setHint(bean.getHintText());
            }
            // The value is converted to text first, so an empty stored string leaves setText
            // uncalled and the hint stays visible.
            if(!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))){
                tvSelect.setText(String.valueOf(item.getModuleValue()));
            }
        }
    }

    @Override
    public int getItemViewType() {
        // Links this provider to the compliance rows in the adapter's view type table.
        return RecordBuildArchiveHabitAdapter.RECORD_FILING_COMPLIANCE;
    }

}
