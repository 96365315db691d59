package com.galnelor.message.mvvmviewmodel;

import com.galnelor.message.bean.MessageChatBean;
import com.galnelor.message.bean.MessageNewChatBean;
import com.galnelor.message.bean.MessageSendChatBean;
import com.galnelor.message.mvvmmodel.MessageChatModel;
import com.galnelor.message.mvvmview.IMessageChatView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Paging and request state live in public fields that callers set before each request.
 */
public class MessageChatViewModel extends MvmBaseViewModel<IMessageChatView, MessageChatModel> implements IPagingModelListener {
    public boolean hasNextPage = true;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    public String mStartTime = "";
    public String mNewTime = "";
    public String SEND_TYPE =  "TEXT";
    public String SEND_IMG =  "IMG";
    public String sendContent = "";
    public String sessionId = "";
    public String patientUserId = "";

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new MessageChatModel<>();
        model.register(this);
    }

    /**
     * Restarts at page 1 and sends no startTime, unlike the later fetches.
     */
    public void onLoadInitData(){
        mCurrentPage = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        map.put("patientUserId", patientUserId);
        model.onLoadInitData(map);
    }

    public void clearReadMsg(){
        Map<String, Object> map = new HashMap<>();
        // Boolean value, which is why this map takes Object values while the others take String.
        map.put("readAll", true);
        map.put("sessionId", sessionId);
        // Chats opened from a record screen have no sessionId (and a push record passes its own id):
        // the patient names the session then.
        map.put("patientUserId", patientUserId);
        model.onClearReadMsg(map);
    }

    public void sendMegToService(){
        Map<String, String> map = new HashMap<>();
        map.put("contentType", SEND_TYPE);
        map.put("leaveContent", sendContent);
        map.put("patientUserId", patientUserId);
        model.onSendContent(map);
    }

    /**
     * Asks for messages below mStartTime (BOTTOM). It resets the counter to 1; older history does
     * not depend on it, as it pages from its own startTime (onLoadMore).
     */
    public void fetchNewtChat(){
        mCurrentPage = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        map.put("startTime", String.valueOf(mStartTime));
        map.put("chatHistoryOperationType", "BOTTOM");//下
        map.put("patientUserId", patientUserId);
        model.fetchNewtChat(map);
    }
    @Override
    public void tryToRefresh() {

    }

    @Override
    public void onLoadFinish(Object result) {
        if (getPageView() != null) {
            if (result instanceof MessageChatBean) {
                // the first page leaves hasNextPage unchanged
                if (mCurrentPage != 1) {
                    // History is the first page of what is older than startTime, so more is left
                    // while it has further pages: totalPage 3 gives true, totalPage 1 false.
                    hasNextPage = ((MessageChatBean) result).getTotalPage() > 1;
                }
                // When DataUtil.idNotNull rejects the elements, the view gets no callback for this
                // page.
                if (DataUtil.idNotNull(((MessageChatBean) result).getElements())) {
                    getPageView().onLoadingFinish((BaseCustomViewModel) result);
                }
            }else if (result instanceof MessageSendChatBean){
                // Each forwarded result is cast to BaseCustomViewModel, so these beans must extend
                // it.
                getPageView().onLoadingFinish((BaseCustomViewModel) result);
            }else if (result instanceof MessageNewChatBean){
                getPageView().onLoadingFinish((BaseCustomViewModel) result);
            }
        }
    }

    /**
     * "1006" goes to the view and "1004" only shows a toast. Other codes are ignored, and result
     * must be non-null for equals.
     */
    @Override
    public void onLoadFail(Object result) {
        if(result.equals("1006")){
            if (getPageView() != null) {
                getPageView().onLoadLimitSend((String)result);
            }
        }else  if(result.equals("1004")){
            ToastUtil.showToast("当前用户已转诊其他医生");
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the answer is taken as older history (TOP), not as a
        // first page. The server pages from startTime, the oldest message loaded, so the request
        // asks for the first page of what is older than it.
        mCurrentPage++;
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageSize", String.valueOf(mPageSize));
        map.put("startTime", mStartTime);
        map.put("patientUserId",  patientUserId);
        map.put("chatHistoryOperationType", "TOP");//上
        model.onLoadMoreHistoryData(map);
    }
}
