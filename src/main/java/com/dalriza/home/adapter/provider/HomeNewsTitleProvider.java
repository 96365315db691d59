/*
 * Draws news title rows, view type 3, by giving the HomeNewsTitleBean to the row's binding as its
 * view model. The binding is attached when the holder is created and flushed at once on each bind.
 */
package com.dalriza.home.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeNewsTitleBean;
import com.dalriza.home.databinding.HomeItemNewsTitleViewmodelBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Description : 渲染资讯标题
 **/
public class HomeNewsTitleProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_news_title_viewmodel;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // Attaches the binding that convert later reads with getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        // The cast relies on HomeNewsAdapter sending only HomeNewsTitleBean items to type 3.
        HomeItemNewsTitleViewmodelBinding binding = baseViewHolder.getBinding();
        if (binding != null) {
            binding.setViewModel(((HomeNewsTitleBean) baseCustomViewModel));
            // executePendingBindings applies the new model right away instead of waiting for the
            // next frame, so a recycled row does not briefly show the old title.
            binding.executePendingBindings();
        }

    }
}
