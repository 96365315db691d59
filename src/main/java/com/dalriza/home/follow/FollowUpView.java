/*
 * Paging view contract that adds one callback for when loading finishes.
 */
package com.dalriza.home.follow;

import com.dalriza.base.activity.IBasePagingView;

public interface FollowUpView extends IBasePagingView {
    void onDataLoadFinish();
}
