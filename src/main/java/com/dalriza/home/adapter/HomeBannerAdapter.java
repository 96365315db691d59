/*
 * Configures a home-screen banner pager from a list of banner elements, building each page's view
 * with NetBannerProvider.
 */
package com.dalriza.home.adapter;

import com.dalriza.home.adapter.provider.NetBannerProvider;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

/**
 * Description :  首页banner适配器
 **/
public  class HomeBannerAdapter {

   public static void initBannerView(BannerViewPager bannerView,
                                     List<HomeBannerCardBean.Element> bannerDataList){
        // The holder creator and both styles are set before create, which hands the data list to
        // the pager.
        bannerView.setHolderCreator(NetBannerProvider::new)
                .setPageStyle(0)
                .setIndicatorStyle(4)
                .create(bannerDataList);
    }

}
