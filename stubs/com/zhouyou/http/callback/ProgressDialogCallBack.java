// Stand-in for the modified RxEasyHttp (com.zhouyou.http): a callback that shows a dialog while the request runs.
package com.zhouyou.http.callback;

import android.app.Dialog;

import com.zhouyou.http.subsciber.IProgressDialog;

import io.reactivex.disposables.Disposable;

/** Shows the supplied dialog (if any and showProgress) until the result; cancelling a cancelable dialog cancels the request. */
public abstract class ProgressDialogCallBack<T> extends SimpleCallBack<T> {
    private final IProgressDialog progressDialog;
    private final boolean showProgress;
    private final boolean cancelable;
    private Dialog dialog;

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean showProgress, boolean cancelable) {
        this.progressDialog = progressDialog;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
    }

    @Override
    public void onStart(final Disposable disposable) {
        dialog = progressDialog == null || !showProgress ? null : progressDialog.getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(d -> disposable.dispose());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onCompleted() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
