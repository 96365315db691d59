/*
 * Binds the read-only blood-type row. It sets the star, title, hint and current value on a
 * TextView from a RecordFilingBloodTypeItemBean, and attaches no input listener.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveBaseInfoAdapter;
import com.dalriza.record.bean.RecordFilingBloodTypeItemBean;

public class RecordFilingBloodTypeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_BLOOD_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_bloodtype;
    }

    @Override
    public void convert( BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        // Models of other types leave the row untouched. The view type comes from the hosting
        // adapter's RECORD_FILING_BLOOD_TYPE constant.
        if (viewModel instanceof RecordFilingBloodTypeItemBean) {
            TextView tv_select = viewHolder.findView(R.id.record_provider_tv_select);
            RecordFilingBloodTypeItemBean typeItemBean = (RecordFilingBloodTypeItemBean) viewModel;
            // The star is only ever made visible here and is not hidden on this path.
            if (typeItemBean.isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(((RecordFilingBloodTypeItemBean) viewModel).getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, ((RecordFilingBloodTypeItemBean) viewModel).getTitle());
            }
            if (!TextUtils.isEmpty(((RecordFilingBloodTypeItemBean) viewModel).getHintText())){
                tv_select.setHint(((RecordFilingBloodTypeItemBean) viewModel).getHintText());
            }

            // The value is shown through String.valueOf, so only an empty-string value skips
            // setText.
            if (!TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                tv_select.setText(String.valueOf(viewModel.getModuleValue()));
            }
        }
    }
}
