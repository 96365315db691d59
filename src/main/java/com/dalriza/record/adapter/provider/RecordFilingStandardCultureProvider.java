/*
 * Binds one row type in the multi-type base-info list. The adapter routes items to this provider
 * by the view type constant and inflates the provider's layout. convert then copies the bean's
 * star flag, title, hint and stored value into the row's views.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveBaseInfoAdapter;
import com.dalriza.record.bean.RecordFilingStandardCultureItemBean;

/**
 * Education row of the archive's first step. It only shows the title, hint and current module value;
 * the fragment's item click opens the chooser and writes the value into the bean.
 */
public class RecordFilingStandardCultureProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_STANDARD_CULTURE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_standard_culture;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        // Items of any other type leave the row untouched.
        if (viewModel instanceof RecordFilingStandardCultureItemBean) {
            TextView tv_select = viewHolder.findView(R.id.record_provider_tv_select);
            RecordFilingStandardCultureItemBean bean = (RecordFilingStandardCultureItemBean) viewModel;
            if (bean.isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }
            // If the bean's title or hint is empty, the layout's own text stays in place.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getHintText())) {
                tv_select.setHint(bean.getHintText());
            }
            // The value is set on every bind, so an empty value clears the text and lets the hint
            // show; String.valueOf turns whatever getModuleValue returns into text.
            tv_select.setText(String.valueOf(viewModel.getModuleValue()));
        }
    }
}
