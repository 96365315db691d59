/*
 * Fills each notification row with its title, the text inside its nested content object, and its
 * date. An unread dot is shown until the record is marked read.
 */
package com.galnelor.message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.galnelor.message.R;
import com.galnelor.message.bean.MessagePushMsgBean;

import java.util.List;

/**
 * 系统通知列表: one push record a row, with a dot while it is unread.
 */
public class MessageSpecialAdapter extends BaseQuickAdapter<MessagePushMsgBean.MsgElementBean, BaseViewHolder> {

    public MessageSpecialAdapter(List<MessagePushMsgBean.MsgElementBean> data) {
        super(R.layout.message_item_special, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePushMsgBean.MsgElementBean item) {
        helper.setText(R.id.message_item_tv_title, item.getTitle());
        // Reads the text from the nested content object, so that object must be present for every
        // record.
        helper.setText(R.id.message_item_tv_content, item.getContent().getContent());
        // createTime is in milliseconds.
        helper.setText(R.id.message_item_tv_time, TextUtils.isEmpty(item.getCreateTime()) ? ""
                : DynamicTimeFormat.MonthAndDayFormat(item.getCreateTime(), DynamicTimeFormat.PATTER_CN_YEAR_MONTH_DAY));
        // Hidden when isRead is true, and visible while the record is unread.
        helper.setGone(R.id.message_item_v_unread, item.isRead());
    }
}
