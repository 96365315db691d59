/*
 * Binds abnormal-reading warning messages into list rows, showing the sender avatar, name, send
 * time, the message text with a highlighted marker phrase, and an unread flag. The adapter is
 * generic, but it only draws RecordAbnormalWarningBean.MsgElementBean items; any other item leaves
 * the recycled row as it was.
 */
package com.dalriza.record.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordAbnormalWarningBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordAbnormalWarningAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public RecordAbnormalWarningAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        if (item instanceof RecordAbnormalWarningBean.MsgElementBean) {
            RecordAbnormalWarningBean.MsgElementBean bean = (RecordAbnormalWarningBean.MsgElementBean) item;
            // All text getters and getContent() must return non-null values. Empty values clear
            // the view.
            if (!bean.getFromAvatarUrl().isEmpty()) {
                // A non-empty URL is loaded into the avatar view, with the default header image as
                // the placeholder.
                CommonBindingAdapters.imageHolderUrl((ImageView) holder.getView(R.id.iv_userAvatar), bean.getFromAvatarUrl(), R.mipmap.base_ic_default_header);
            } else {
                holder.setImageResource(R.id.iv_userAvatar, R.mipmap.base_ic_default_header);
            }
            if (!bean.getFromUserName().isEmpty()) {
                holder.setText(R.id.iv_userName, bean.getFromUserName());
            } else {
                holder.setText(R.id.iv_userName, "");
            }
            if (!bean.getCreateTime().isEmpty()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                // createTime is a decimal string of epoch milliseconds, formatted in the device's
                // default time zone. Long.valueOf throws NumberFormatException if the string is
                // not numeric.
                holder.setText(R.id.iv_date, format.format(new Date(Long.valueOf(bean.getCreateTime()))));
            } else {
                holder.setText(R.id.iv_date, "");
            }
            if (!bean.getContent().getContent().isEmpty()) {
                String content = bean.getContent().getContent();
                SpannableStringBuilder span = new SpannableStringBuilder(content);
                ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor("#E7534C"));
                // The three fixed marker phrases are checked in this order, and only the first one
                // found is coloured. indexOf finds only its first occurrence. The end offset start
                // + 5 covers exactly the five characters of each phrase.
                if (bean.getContent().getContent().contains("血压值异常")) {
                    int start = content.indexOf("血压值异常");
                    // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the span takes
                    // the colour, while text inserted at its end does not.
                    span.setSpan(spanColor, start, start + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (bean.getContent().getContent().contains("血糖值异常")) {
                    int start = content.indexOf("血糖值异常");
                    span.setSpan(spanColor, start, start + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (bean.getContent().getContent().contains("心电值异常")) {
                    int start = content.indexOf("心电值异常");
                    span.setSpan(spanColor, start, start + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.setText(R.id.iv_abnormalMessage, span);
            } else {
                holder.setText(R.id.iv_abnormalMessage, "");
            }
            // Both branches set the flag explicitly, so a recycled row for a read message loses
            // the flag. A read message's flag is set to gone, which frees its space in the layout.
            if (!bean.isRead()) {
                holder.setVisible(R.id.iv_readFlag, true);
            } else {
                holder.setGone(R.id.iv_readFlag, true);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the adapter position, so it changes whenever rows shift.
        return position;
    }

}
