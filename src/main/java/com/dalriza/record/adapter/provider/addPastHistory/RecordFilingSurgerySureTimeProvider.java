/*
 * Binds the surgery confirmation time row from an AddPastHistoriesSurgerySureTimeBean. It sets a
 * star and a title, and its text view shows a hint, then the bean's select text, then the module
 * value run through DynamicTimeFormat.MonthAndDayFormat with the pattern yyyy年MM月dd日. The text
 * view only displays the date, since this class adds no click or edit handling to it.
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
import com.dalriza.record.bean.AddPastHistoriesSurgerySureTimeBean;

/*
手术确诊时间
 */
public class RecordFilingSurgerySureTimeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_surgery_sure_time;
    }

    /**
     * Paired with a layout used only by this surgery time row.
     */
    @Override
    public int getItemViewType() {
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_SURGERY_TIME;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items of any other bean type are not bound here.
        if (data instanceof AddPastHistoriesSurgerySureTimeBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvContent = helper.findView(R.id.record_provider_tv_select);
            AddPastHistoriesSurgerySureTimeBean addPastHistoriesTitleBean = (AddPastHistoriesSurgerySureTimeBean) data;
            // Both branches set visibility because a reused holder may still carry a star from
            // another row.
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
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getSelectText())){
                tvContent.setText(addPastHistoriesTitleBean.getSelectText());
            }
            // This is checked last, so a set module value replaces the select text. The raw value
            // is passed as a string along with the pattern, and the formatted result is what the
            // row shows.
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                tvContent.setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(data.getModuleValue()) , "yyyy年MM月dd日"));
            }
        }
    }
}
