/*
 * Binds one own-side chat row for a multi-type adapter. The layout and view type pick the row, and
 * convert fills the text from the element's content. It loads the avatar from a URL stored in MMKV
 * under chat_self_avatar_url, read again on every bind.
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
 * des: 我方
 */
//区分左右则编写不同的Provider
public class MessageChatMeTypeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.message_item_me_chat;
    }

    @Override
    public int getItemViewType() {
        // Own messages; the two providers must keep distinct types.
        return MessageChartItemType.MESSAGE_CHAT_ME;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Every item given this view type must be a MessageChatEelement, or the cast throws
        // ClassCastException.
        MessageChatEelement bean = (MessageChatEelement) item;
        // Empty content clears the text, so a recycled row does not keep its previous text.
        if (!TextUtils.isEmpty(bean.getLeaveContent())) {
            helper.setText(R.id.message_tv_sendContent,bean.getLeaveContent() );
        } else {
            helper.setText(R.id.message_tv_sendContent, "");
        }
        String avatarUrl = MmkvHelper.getInstance().getMmkv().decodeString("chat_self_avatar_url", "");
        // With no stored URL the avatar view is not touched, so it keeps whatever image it already
        // shows.
        if (!TextUtils.isEmpty(avatarUrl)) {
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.message_iv_meAvator),
                    avatarUrl, R.mipmap.base_ic_default_header, 10);
        }
    }
}
