/*
 * Binds the photo row for a RecordFilingSelectPhotoItemBean. Star and title are set as in the
 * other rows. Then either the picture or the hint text is shown, depending on whether the module
 * value is empty once turned into a string. The picture is loaded with
 * CommonBindingAdapters.imageHolderUrl, which also gets a default header image resource.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveBaseInfoAdapter;
import com.dalriza.record.bean.RecordFilingSelectPhotoItemBean;

/**
 * Photo row of the archive's first step. The module value holds the uploaded avatar's URL; the
 * fragment's item click opens the album/camera chooser.
 */
public class RecordFilingSelectPhotoItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Items with this type constant are sent here by the adapter.
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_SELECT_PHOTO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_select_photo;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        // An item of another class leaves the row unbound.
        if (viewModel instanceof RecordFilingSelectPhotoItemBean) {
            RecordFilingSelectPhotoItemBean bean = (RecordFilingSelectPhotoItemBean) viewModel;
            if (bean.isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            // The value is turned into a string first so the emptiness test works whatever type it
            // holds; an empty string takes the hint branch.
            String url = String.valueOf(viewModel.getModuleValue());
            // With a photo the hint gives way to the picture.
            if (!TextUtils.isEmpty(url)) {
                // Each branch sets both views, so a recycled row does not keep the other branch's
                // visibility.
                viewHolder.setGone(R.id.record_provider_tv_select, true);
                viewHolder.setVisible(R.id.record_iv_avatar, true);
                CommonBindingAdapters.imageHolderUrl((ImageView) viewHolder.getView(R.id.record_iv_avatar), url, R.mipmap.base_ic_default_header);
            } else {
                // The hint is written as real text of the select view, so it shows like a label
                // while no photo is set.
                viewHolder.setText(R.id.record_provider_tv_select, bean.getHintText());
                viewHolder.setVisible(R.id.record_provider_tv_select, true);
                viewHolder.setGone(R.id.record_iv_avatar, true);
            }
        }
    }
}
