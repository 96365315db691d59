// Stand-in for BannerViewPager (com.zhpan.bannerview): makes a new ViewHolder for each page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
