/*
 * Binds an expandable text-entry row in the build-archive form. It fills in the required-flag, the
 * title and the EditText hint from a RecordBuildArchiveInfoBean.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordBuildArchiveInfoBean;

public class RecordBuildArchiveEditExpandProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_build_archive_base_edit_expand;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof RecordBuildArchiveInfoBean) {
            RecordBuildArchiveInfoBean bean = (RecordBuildArchiveInfoBean) data;
            if (bean.isNeed()) {
                viewHolder.setVisible(R.id.record_provider_tv_needFlag, true);
            } else {
                viewHolder.setGone(R.id.record_provider_tv_needFlag, true);
            }
            // This layout shows the title under a different id from the one-line edit row, but the
            // skip on an empty title is the same.
            if (!TextUtils.isEmpty(bean.getItemLeftTitle())) {
                viewHolder.setText(R.id.record_provider_tv_editTitle, bean.getItemLeftTitle());
            }
            // Only the hint is set. The text field's content is left as the layout or a previous
            // bind left it.
            if (!TextUtils.isEmpty(bean.getItemRightHint())) {
                EditText editText = viewHolder.getView(R.id.record_provider_et_content);
                editText.setHint(bean.getItemRightHint());
            }
        }
    }
}
