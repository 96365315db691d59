/*
 * Renders items of view type 0 by handing each PleaseChioceItemBean to a data-bound layout, which
 * decides what the row shows.
 */
package com.dalriza.base.provider;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PleaseChioceItemBean;
import com.dalriza.base.databinding.BaseItemPleaseChoiceBinding;

public class BasePleaseChoiceProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.base_item_please_choice;
    }


    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) return;

        // There is no type check here, so every non-null item routed to view type 0 must be a
        // PleaseChioceItemBean or the cast throws ClassCastException.
        PleaseChioceItemBean chioceItemBean =
                (PleaseChioceItemBean) data;

        BaseItemPleaseChoiceBinding binding = (BaseItemPleaseChoiceBinding) baseViewHolder.getBinding();
        if (binding != null) {
            binding.setViewModel(chioceItemBean);
            // Applies the new view model now rather than on a later frame, so a recycled row does
            // not show the previous item's values.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
