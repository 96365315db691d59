/*
 * Renders items of view type 1 in a multi-type list by binding an EditAttachTitleProvider view
 * model into a data-bound layout. The binding is created once for each view holder and reused by
 * convert on every bind.
 */
package com.dalriza.base.provider;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EditAttachTitleProvider;
import com.dalriza.base.databinding.BaseItemProviderEditAttachTitleBinding;

public class BaseEditAttachTitleProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.base_item_provider_edit_attach_title;
    }


    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches the binding to the row view so that getBinding in convert can find it. Without
        // this step, convert skips the binding branch.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) return;
        BaseItemProviderEditAttachTitleBinding binding =
                (BaseItemProviderEditAttachTitleBinding) baseViewHolder.getBinding();
        if (binding != null) {
            // Items routed here must be EditAttachTitleProvider instances, and any other subclass
            // fails the cast.
            binding.setViewModel((EditAttachTitleProvider) data);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
