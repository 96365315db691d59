/*
 * View contract for a paged chat screen that receives a send-limit code and each loaded chat
 * result.
 */
package com.galnelor.message.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IMessageChatView extends IBasePagingView {
    void onLoadLimitSend(String data);
    void onLoadingFinish(BaseCustomViewModel object);
}
