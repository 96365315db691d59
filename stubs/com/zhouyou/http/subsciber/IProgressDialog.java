// Stand-in for the modified RxEasyHttp (com.zhouyou.http): supplies the dialog a ProgressDialogCallBack shows.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    /** May return null: then no dialog is shown. */
    Dialog getDialog();
}
