/*
 * Paging view for the collection list; one callback gets fetched pages and collect or uncollect
 * results.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IUserCollectionView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
