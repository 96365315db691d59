package com.galnelor.message.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.galnelor.message.R;
import com.galnelor.message.bean.MessageChatEelement;
import com.galnelor.message.provider.MessageChartItemType;
import com.galnelor.message.provider.MessageChatMeTypeProvider;
import com.galnelor.message.provider.MessageChatOtherTypeProvider;

import java.util.List;

/**
 * 聊天列表: the doctor's own messages on one side, the patient's on the other. A tap on the
 * patient's avatar goes to the item child click listener.
 */
public class MessageChatAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public MessageChatAdapter() {
        addItemProvider(new MessageChatMeTypeProvider());
        addItemProvider(new MessageChatOtherTypeProvider());
        addChildClickViewIds(R.id.message_iv_toAvator);
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        return ((MessageChatEelement) data.get(position)).isSelf()
                ? MessageChartItemType.MESSAGE_CHAT_ME : MessageChartItemType.MESSAGE_CHAT_OTHER;
    }
}
