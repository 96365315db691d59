/*
 * Binds one chat row from the other side in a multi-type adapter. The layout and view type select
 * it, and convert sets the message text. It loads the avatar from a URL kept in MMKV under
 * chat_to_avatar_url, read again on each bind.
 */
package com.galnelor.message.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.message.R;
import com.galnelor.message.bean.MessageChatEelement;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;

/**
 * des: 对方
 */
public class MessageChatOtherTypeProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.message_item_other_chat;
    }

    @Override
    public int getItemViewType() {
        // Marks the other side's messages and must differ from the own-message type.
        return MessageChartItemType.MESSAGE_CHAT_OTHER;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Every item with this view type must be a MessageChatEelement, or the cast throws
        // ClassCastException.
        MessageChatEelement bean = (MessageChatEelement) item;
        // Empty content clears the text, so a recycled row shows no previous text.
        if (!TextUtils.isEmpty(bean.getLeaveContent())) {
            helper.setText(R.id.message_tv_toCotent, bean.getLeaveContent());
        } else {
            helper.setText(R.id.message_tv_toCotent, "");
        }
        String url = MmkvHelper.getInstance().getMmkv().decodeString("chat_to_avatar_url", "");
        // An empty stored URL skips the image load and leaves the avatar view as it is.
        if (!TextUtils.isEmpty(url)) {
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.message_iv_toAvator), url, R.mipmap.base_ic_default_header);
        }
        // Position 0 has no row above it, so the guard keeps the get(position - 1) lookup in
        // range.
        if (helper.getLayoutPosition() != 0) {
            // createTime must parse as a long, or Long.valueOf throws NumberFormatException during
            // binding.
            long time = Long.valueOf(bean.getCreateTime());
            long lastTime = Long.valueOf(
                    ((MessageChatEelement) getAdapter().getData().get(helper.getLayoutPosition() - 1)).getCreateTime());
        }
    }


}
