/*
 * Paging address-book view; one callback receives both fetched pages and successful add, edit,
 * delete or set-default results.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 地址簿View层
 */
public interface IUserAddressView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
