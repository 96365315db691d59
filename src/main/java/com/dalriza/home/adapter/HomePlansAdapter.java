/*
 * Draws one plan function cell in the home_item_plans_function layout: an icon, an unread count
 * badge, a title and a description.
 */
package com.dalriza.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeWorkFunctionBean;

import java.util.List;

/**
 * Description : 首页-计划功能
 **/
public class HomePlansAdapter extends BaseQuickAdapter<HomeWorkFunctionBean.PlansFunctionItem, BaseViewHolder> {

    public HomePlansAdapter(List<HomeWorkFunctionBean.PlansFunctionItem> data) {
        super(R.layout.home_item_plans_function, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeWorkFunctionBean.PlansFunctionItem item) {
        holder.setImageResource(R.id.home_item_iv_plans, item.getFunImg());
        // The badge shows only for a positive count and is capped as text. For example, 150 shows
        // "99+" and 42 shows "42". Zero or a negative count makes the badge gone, so it takes no
        // space.
        if (item.getFunChatCount() > 0) {
            holder.setVisible(R.id.home_item_chatMsgCount,true);
            if (item.getFunChatCount() > 99) {
                holder.setText(R.id.home_item_chatMsgCount,"99+");
            } else {
                holder.setText(R.id.home_item_chatMsgCount, String.valueOf(item.getFunChatCount()));
            }
        }else {
            holder.setGone(R.id.home_item_chatMsgCount,true);
        }
        // A null or empty title or description is not written, so the cell keeps the text the
        // layout or a recycled holder already has.
        if (!TextUtils.isEmpty(item.getFunTitle())) {
            holder.setText(R.id.home_tv_title,item.getFunTitle());
        }
        if (!TextUtils.isEmpty(item.getFunDescribe())) {
            holder.setText(R.id.home_tv_describe, item.getFunDescribe());
        }
    }

}
