/*
 * Each row shows one patient session: avatar, name, last message, time and unread count. A tap
 * builds an ARouter request to the chat page carrying that session's patient id, patient name and
 * session id. Rows are filled in convert from the adapter's current data, and the click handler
 * reads the same list by position.
 */
package com.galnelor.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.galnelor.message.R;
import com.galnelor.message.bean.MessageSpeciMegBean;

/**
 * 留言板: one patient's session a row (avatar, name, last message, time, unread count); a tap opens
 * the chat with that patient.
 */
public class MessageLeaveBoardAdapter extends BaseQuickAdapter<MessageSpeciMegBean.MsgElementBean, BaseViewHolder> {

    public MessageLeaveBoardAdapter() {
        super(R.layout.message_item_leave_board);
        // The listener is registered once in the constructor, so it applies to every row.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from getData() at tap time, so the session reflects the list as it stands
                // now rather than when the row was bound.
                MessageSpeciMegBean.MsgElementBean session = getData().get(position);
                ARouter.getInstance().build("/systemMessage/Chat")
                        .withString("id", session.getPatientUserId())
                        .withString("title", session.getPatientUserName())
                        .withString("sessionId", session.getId())
                        .navigation();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSpeciMegBean.MsgElementBean item) {
        // Uses base_ic_default_header as the placeholder image while loading or when the patient
        // has no avatar URL.
        CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.message_item_iv_avatar),
                item.getPatientAvatarUrl(), R.mipmap.base_ic_default_header);
        helper.setText(R.id.message_item_tv_name, item.getPatientUserName());
        helper.setText(R.id.message_item_tv_content, item.getLeaveContent());
        // createTime is in milliseconds.
        helper.setText(R.id.message_item_tv_time, TextUtils.isEmpty(item.getCreateTime()) ? ""
                : DynamicTimeFormat.MonthAndDayFormat(item.getCreateTime(), DynamicTimeFormat.PATTER_CN_YEAR_MONTH_DAY));
        // The count text is set even when the badge will be hidden, so a recycled row never keeps
        // another session's number.
        helper.setText(R.id.message_item_tv_unread, String.valueOf(item.getUnReadCount()));
        // For example, 0 unread hides the badge, while 3 shows it with "3".
        helper.setGone(R.id.message_item_tv_unread, item.getUnReadCount() <= 0);
    }
}
