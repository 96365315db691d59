/*
 * Binds a read-only choice row of the past-history form for AddPastHistoriesTitleBean, setting the
 * star marker, title, hint and selected text. Unlike the date rows, it reads no module value, so
 * the shown text comes only from the bean's select text.
 */
package com.dalriza.record.adapter.provider.addPastHistory;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.AddPastHistoriesTitleBean;

import org.jetbrains.annotations.NotNull;

public class RecordFilingChoiceProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_choice;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseCustomViewModel baseCustomViewModel) {

        if (baseCustomViewModel instanceof AddPastHistoriesTitleBean) {
            TextView tv_star = helper.findView(R.id.record_provider_tv_start);
            TextView tv_title = helper.findView(R.id.record_provider_tv_title);
            TextView tv_hint = helper.findView(R.id.record_provider_tv_select);
            AddPastHistoriesTitleBean addPastHistoriesChoiceBean = (AddPastHistoriesTitleBean) baseCustomViewModel;
            // The star is set both ways so a recycled view matches the current bean.
            if (addPastHistoriesChoiceBean.isShowStar()) {
                tv_star.setVisibility(View.VISIBLE);
            } else {
                tv_star.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(addPastHistoriesChoiceBean.getTitle())) {
                tv_title.setText(addPastHistoriesChoiceBean.getTitle());
            }
            // The title, hint and text are written only when non-empty, so a recycled row keeps
            // earlier values for any the bean leaves empty.
            if (!TextUtils.isEmpty(addPastHistoriesChoiceBean.getHintText())) {
                tv_hint.setHint(addPastHistoriesChoiceBean.getHintText());
            }
            if (!TextUtils.isEmpty(addPastHistoriesChoiceBean.getSelectText())) {
                tv_hint.setText(addPastHistoriesChoiceBean.getSelectText());
            }
        }
    }

    /**
     * This literal plays the role the other providers fill with adapter constants and must not
     * equal any of them.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }
}
