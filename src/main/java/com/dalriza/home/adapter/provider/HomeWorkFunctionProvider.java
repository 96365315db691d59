/*
 * Draws the plan function row, view type 2, as a nested grid. On each bind it casts the item to
 * HomeWorkFunctionBean and gives its items to a new HomePlansAdapter laid out five per row.
 */
package com.dalriza.home.adapter.provider;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.home.R;
import com.dalriza.home.adapter.HomePlansAdapter;
import com.dalriza.home.bean.HomeWorkFunctionBean;
import com.dalriza.home.databinding.HomeItemProviderWorksBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Description : 首页计划功能
 **/
public class HomeWorkFunctionProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // Matches the 2 that HomeNewsAdapter.getItemType returns for HomeWorkFunctionBean.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_provider_works;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        HomeWorkFunctionBean funcBean = ((HomeWorkFunctionBean) baseCustomViewModel);
        HomeItemProviderWorksBinding binding = baseViewHolder.getBinding();
        // A new layout manager and adapter are built on every bind. With five columns, 7 items
        // fill one row of 5 and a second row of 2.
        binding.homeRlvWorksFunction.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.homeRlvWorksFunction.setAdapter(new HomePlansAdapter(funcBean.getItems()));
    }
}
