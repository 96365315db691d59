/*
 * Binds the trauma confirmation time row from an AddPastHistoriesTraumaTimeBean. It sets a star, a
 * title, a hint and the select text. When the module value is non-empty, it then shows that value
 * formatted by DynamicTimeFormat.MonthAndDayFormat with the pattern yyyy年MM月dd日. It works like the
 * surgery time row but has its own layout and view type.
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
import com.dalriza.record.bean.AddPastHistoriesTraumaTimeBean;

/*
外伤确诊时间
 */
public class RecordFilingTraumaTimeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_trauma_sure_time;
    }

    @Override
    public int getItemViewType() {
        // Paired with its own trauma time layout.
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_TRAUMA_TIME;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items that are not trauma time beans are left unbound.
        if (data instanceof AddPastHistoriesTraumaTimeBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvContent = helper.findView(R.id.record_provider_tv_select);
            AddPastHistoriesTraumaTimeBean addPastHistoriesTitleBean = (AddPastHistoriesTraumaTimeBean) data;
            // Visibility is set both ways because reused holders may carry a star from another
            // row.
            if (addPastHistoriesTitleBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            }else {
                tvStart.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getTitle())){
                tvTitle.setText(addPastHistoriesTitleBean.getTitle());
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getHintText())){
                tvContent.setHint(addPastHistoriesTitleBean.getHintText());
            }
            // The select text is written first and the formatted module value after it, so when
            // both exist the row shows the formatted module value.
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getSelectText())){
                tvContent.setText(addPastHistoriesTitleBean.getSelectText());
            }
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                tvContent.setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(data.getModuleValue()) , "yyyy年MM月dd日"));
            }
        }
    }
}
