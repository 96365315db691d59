/*
 * Fetches an ECG report by report number and user from the server and, on success, opens a detail
 * screen with the report passed as JSON. If the server error message says the report is still
 * being analysed, a one-button notice dialog appears instead. Any other error is shown as a toast.
 */
package com.zhouyou.http.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.EcgParseReportBean;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class TransferEcgDetailUtil {
    /**
     * 查询心电报告，成功后跳转到详情页
     * @param reportNo 心电报告id
     * @param userId 用户id
     */
    public static void transferToEcgDetail(Context context, String reportNo, String userId) {
        // Checked before the request is built, so an offline call only shows a toast and sends
        // nothing.
        if(!NetworkUtil.isNetworkAvailable()){
            ToastUtil.showToast("请检查网络是否连接");
            return;
        }
        Map<String, String> paramMaps = new HashMap<>();
        paramMaps.put("reportNo", reportNo);
        paramMaps.put("userId", userId);
        // NO_CACHE makes every call fetch fresh, so a report that has just finished analysis is
        // not hidden by a stored copy.
        EasyHttp.get("/patient/equipment/third/result")
                .params(paramMaps)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<EcgParseReportBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // 报告仍在分析中时弹出提示框，其它错误直接提示
                        if(e.getMessage().contains("分析")){
                            showTipDialog(context);
                        }else{
                            ToastUtil.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object tag, EcgParseReportBean result) {
                        // The report is passed as a JSON string extra, so the detail screen must
                        // read and deserialize it under this same key.
                        ARouter.getInstance().build("/device/Detail")
                                .withString("ecgParseReportBean", JsonUtils.serialize(result)).navigation();
                    }
                });
    }

    private static void showTipDialog(Context context){
        CommonSetupWidget mParseTipDailog = new CommonSetupWidget(context,false,false);
        mParseTipDailog.setTitle("提示");
        mParseTipDailog.setContent("该数据正在分析中，可能会有0~24小时延迟，如超出该时间，请联系示例科技市场部人员。");
        // Cancel is hidden, leaving confirm as the only button; both listener methods just dismiss
        // the dialog.
        mParseTipDailog.setGoneCancel();
        mParseTipDailog.setConfirmText("确定");
        mParseTipDailog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                mParseTipDailog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                mParseTipDailog.dismiss();
            }
        });
        mParseTipDailog.show();
    }
}
