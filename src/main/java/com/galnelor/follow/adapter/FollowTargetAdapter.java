/*
 * Declares a single-layout list adapter over BaseCustomViewModel items that inflates
 * follow_item_classify for each row but writes nothing into it.
 */
package com.galnelor.follow.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

public class FollowTargetAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public FollowTargetAdapter(List<BaseCustomViewModel> data) {
        super(R.layout.follow_item_classify, data);
    }


    /**
     * Binds nothing, so every row shows the layout as inflated.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel model) {



    }
}
