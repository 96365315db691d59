/*
 * Binds a plain choice row in the build-archive form. The row shows a required-flag, a title and a
 * hint, all taken from a RecordBuildArchiveInfoBean, and models of any other type are ignored.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordBuildArchiveInfoBean;

public class RecordBuildArchiveChoiceProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The view type is shared with the other build-archive providers, which also return 1.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_build_archive_base_choice;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof RecordBuildArchiveInfoBean) {
            RecordBuildArchiveInfoBean bean = (RecordBuildArchiveInfoBean) data;
            // The required-flag is shown when isNeed is true and removed from the layout
            // otherwise.
            if (bean.isNeed()) {
                viewHolder.setVisible(R.id.record_provider_tv_needFlag, true);
            } else {
                viewHolder.setGone(R.id.record_provider_tv_needFlag, true);
            }
            if (!TextUtils.isEmpty(bean.getItemLeftTitle())) {
                viewHolder.setText(R.id.record_provider_tv_itemName, bean.getItemLeftTitle());
            }
            // The hint goes on the right-hand TextView and appears only while that view has no
            // text.
            if (!TextUtils.isEmpty(bean.getItemRightHint())) {
                TextView errorFlag = viewHolder.getView(R.id.record_tv_please);
                errorFlag.setHint(bean.getItemRightHint());
            }
            viewHolder.getView(R.id.record_provider_tv_itemName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
