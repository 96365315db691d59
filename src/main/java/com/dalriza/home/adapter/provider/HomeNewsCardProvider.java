/*
 * Draws a news card, view type 4, through data binding: the publish time, the title and the cover
 * image. On click it routes by the item's type. "LONG_TEXT" opens HomeNewsDetailActivity with the
 * item id, and "URL" goes to the "/web/Web" route with the title and the content as the url. The
 * binding is attached once when the holder is created and read back on every bind.
 */
package com.dalriza.home.adapter.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.home.R;
import com.dalriza.home.activity.HomeNewsDetailActivity;
import com.dalriza.home.bean.HomeNewsBean;
import com.dalriza.home.databinding.HomeItemNewsBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Description : 资讯实体卡片
 **/
public class HomeNewsCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Must equal the 4 that HomeNewsAdapter.getItemType returns for news elements.
     */
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_news;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // Attaches the binding to the item view so that convert can fetch it with getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        // Items of any other class are skipped and the holder is left unchanged.
        if (baseCustomViewModel instanceof HomeNewsBean.NewsElementBean){
            HomeItemNewsBinding binding = baseViewHolder.getBinding();
            HomeNewsBean.NewsElementBean data = ((HomeNewsBean.NewsElementBean) baseCustomViewModel);
            // Only non-empty fields are written; an empty one keeps the text or image a recycled
            // holder already shows.
            if (!TextUtils.isEmpty(data.getPublishTime())) {
                binding.homeItemTvTime.setText(DynamicTimeFormat.MonthAndDayFormat(data.getPublishTime(), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                binding.homeNewsContent.setText(data.getTitle());

            }if (!TextUtils.isEmpty(data.getCoverUrl())) {
                CommonBindingAdapters.imageHolderUrl(binding.homeNewsAvator,data.getCoverUrl(),R.mipmap.base_small_placeholder,10);
            }

            // Each bind sets a new listener that replaces the old one, so a recycled view opens
            // the item it currently shows.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = data.getType();
                    String title = data.getTitle();
                    // A type other than these two does nothing on click.
                    if (type.equals("LONG_TEXT")){
                        // 内部网页展示
                        Intent intent = new Intent(getContext(), HomeNewsDetailActivity.class);
                        // The detail screen receives only the id, under the key "id", and must
                        // load the rest itself.
                        intent.putExtra("id",data.getId());
                        getContext().startActivity(intent);
                    }else if (type.equals("URL")){
                        // 外部网页展示
                        ARouter.getInstance().build("/web/Web")
                                .withString("title", title)
                                .withString("url", data.getContent()).navigation();
                    }
                }
            });

        }

    }
}
