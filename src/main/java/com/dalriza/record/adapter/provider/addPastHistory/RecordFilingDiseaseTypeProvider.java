/*
 * Binds a disease type row of the past-history form: convert fills a star marker, a title and a
 * selectable text view from an AddPastHistoriesTitleBean, and the text view shows a hint while it
 * is empty. The layout record_provider_filing_choice is inflated for this row's view type. When
 * the bean's module value is set, it is written last and replaces the select text.
 */
package com.dalriza.record.adapter.provider.addPastHistory;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordFilingAddPastHistoryAdapter;
import com.dalriza.record.bean.AddPastHistoriesTitleBean;

/*
疾病类型
 */
public class RecordFilingDiseaseTypeProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_choice;
    }

    /**
     * The adapter picks this provider by view type, so this type must stay unique among its
     * registered providers.
     */
    @Override
    public int getItemViewType() {
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_DISEASE_TYPE;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Only title beans are bound; for any other item the views are left as they are.
        if (data instanceof AddPastHistoriesTitleBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvContent = helper.findView(R.id.record_provider_tv_select);
            AddPastHistoriesTitleBean addPastHistoriesTitleBean = (AddPastHistoriesTitleBean) data;
            // Both branches set visibility because holders are reused, so a star shown for one row
            // must be hidden again for the next.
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
            // This check comes after the select text, so with select text "A" and module value "B"
            // the row shows "B".
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                tvContent.setText((String.valueOf(data.getModuleValue())));
            }
        }
    }
}
