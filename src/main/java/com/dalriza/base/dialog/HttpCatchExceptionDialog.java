package com.dalriza.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Tells the user about a failed HTTP request (the "HTTP_CATCH_EXCEPTION_ACTION" broadcast): the
 * common confirm dialog with the error message and a single button that closes it.
 */
public class HttpCatchExceptionDialog extends CommonSetupWidget {

    public HttpCatchExceptionDialog(@NonNull Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, cancelable, canceledOnTouchOutside);
        setTitle("提示");
        setConfirmText("确定");
        setGoneCancel();
        setCallBackListener(new ICallBackListener() {
            @Override
            public void onClickConfirm() {
                dismiss();
            }

            @Override
            public void onClickCancel() {
                dismiss();
            }
        });
    }

    /**
     * Shows this message on the next show().
     */
    public void syncExceptionData(String message) {
        setContent(message == null ? "" : message);
    }
}
