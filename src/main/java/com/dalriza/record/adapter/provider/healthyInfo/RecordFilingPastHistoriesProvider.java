/*
 * Binds a past-history selection row. It sets the star, title and hint. When the item's module
 * value is a List, it maps each entry's type through PastHistoryType.getTransferCN and shows the
 * results joined by "、". Any other module value leaves the selection text unchanged.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PastHistoriesItemBean;
import com.dalriza.base.type.PastHistoryType;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingPastHistorieltemBean;

import java.util.List;

public class RecordFilingPastHistoriesProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_past_histories;
    }

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_PAST_HISTORIES;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof RecordFilingPastHistorieltemBean) {
            TextView tv_select = helper.findView(R.id.record_provider_tv_select);
            RecordFilingPastHistorieltemBean bean = (RecordFilingPastHistorieltemBean) item;
            if (bean.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            } else {
                helper.setGone(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            // The hint is set only when non-empty; otherwise the view keeps its previous hint.
            if (!TextUtils.isEmpty(bean.getHintText())) {
                tv_select.setHint(bean.getHintText());
            }
            if (item.getModuleValue() instanceof List){
                // The cast is unchecked. The instanceof test only confirms a List, so the elements
                // are assumed to be PastHistoriesItemBean.
                List<PastHistoriesItemBean> pastHistories=(List<PastHistoriesItemBean>)item.getModuleValue();
                StringBuffer buffer=new StringBuffer();
                for (int i=0;i<pastHistories.size();i++){
                    String pastHistoryType=pastHistories.get(i).getPastHistoryType();
                    // The separator follows every entry except the last. Types A, B, C give
                    // "A、B、C", a single type gives just "A", and an empty list sets empty text.
                    if(i==pastHistories.size()-1){
                        buffer.append(PastHistoryType.getTransferCN(pastHistoryType));
                    }else {
                        buffer.append(PastHistoryType.getTransferCN(pastHistoryType)+"、");
                    }
                }
                tv_select.setText(buffer.toString());
            }
        }
    }
}
