// Stand-in for BannerViewPager (com.zhpan.bannerview): binds one page; the banner inflates getLayoutId() and
// hands the view to onBind with the page's item.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
