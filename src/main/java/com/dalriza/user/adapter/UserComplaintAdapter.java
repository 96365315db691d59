/*
 * Shows complaint reasons as a multi-select list, where tapping a row flips that bean's select
 * flag and redraws only that row.
 */
package com.dalriza.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserComplaintBean;

public class UserComplaintAdapter extends BaseQuickAdapter<UserComplaintBean, BaseViewHolder> {

    public UserComplaintAdapter() {
        super(R.layout.user_adapter_item_complatint);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserComplaintBean item) {

        ImageView ivSelect = helper.getView(R.id.user_iv_selector);

        TextView tvReason = helper.getView(R.id.user_tv_complaintReason);

        if (item.isSelect()) {
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.base_ic_rb_check));
        } else {
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.base_ic_rb_normal));
        }

        tvReason.setText(item.getReason());

        // The listener is set again on each bind, so it always refers to the current item. The
        // flag is stored on the bean itself, so selections survive recycling and several rows can
        // be selected at once.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }
}
