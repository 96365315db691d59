/*
 * Binds one banner page by loading the element's image URL into the page's background image
 * through CommonBindingAdapters, with a default banner placeholder.
 */
package com.dalriza.home.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * Description: 首页实现网络banner
 **/
public class NetBannerProvider implements ViewHolder<HomeBannerCardBean.Element> {

    @Override
    public int getLayoutId() {
        // This layout must contain an ImageView with the id home_banner_bg, which onBind looks up.
        return R.layout.home_item_banner_item_view;
    }

    @Override
    public void onBind(View view, HomeBannerCardBean.Element data, int position, int size) {
        // With an empty URL the view is left as it is, so the layout's own content shows.
        if (!TextUtils.isEmpty(data.getImageUrl())){
            ImageView backgroundImg = view.findViewById(R.id.home_banner_bg);
            CommonBindingAdapters.imageHolderUrl(backgroundImg,data.getImageUrl(), R.mipmap.home_top_banner_default,30);
        }
    }
}
