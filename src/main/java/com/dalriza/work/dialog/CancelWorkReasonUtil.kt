/*
 * Builds a centered dialog that asks for a cancel reason and passes the text to a listener when
 * the user confirms. The constructor creates the dialog, applies the two cancelable flags,
 * inflates the layout at once and wires the cancel and confirm buttons. Callers must assign
 * mListener before confirm is pressed with text entered, since it is lateinit and is read only at
 * that moment.
 */
package com.dalriza.work.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.dalriza.base.utils.ToastUtil
import com.dalriza.work.R

/**
 * 原因dialog
 */
class CancelWorkReasonUtil(var context: Context, isCancelable: Boolean = false, isOutCancelable: Boolean = false) {

    var mDialog: Dialog = Dialog(context, R.style.ScaleDialog)
    lateinit var mListener: ICallBackListener
    lateinit var tv_cancel: TextView
    lateinit var tv_sure: TextView
    lateinit var del_cancelReason: EditText

    init {
        mDialog.setCancelable(isCancelable)
        mDialog.setCanceledOnTouchOutside(isOutCancelable)
        build()
    }

    /**
     * Sets the dialog width to the full display width and leaves the height as the window's
     * default.
     */
    private fun build() {
        val view = LayoutInflater.from(context).inflate(R.layout.work_dialog_add_plans, null)
        mDialog.setContentView(view)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        val window = mDialog.window
        val lp = window!!.attributes

        window.setGravity(Gravity.CENTER)
        lp.width = display.width
        window.attributes = lp

        initChild(view)
    }

    private fun initChild(v: View) {
        tv_cancel = v.findViewById(R.id.work_dialog_tv_cancel)
        tv_sure = v.findViewById(R.id.work_dialog_tv_sure)
        del_cancelReason = v.findViewById(R.id.work_dialog_et_cancel)

        tv_cancel.setOnClickListener {
            mDialog.dismiss()
        }
        tv_sure.setOnClickListener {
            // An empty field shows a toast and returns before dismiss, so the dialog stays open
            // for another try.
            if (del_cancelReason.length() <= 0) {
                ToastUtil.showToast("请输入原因")
                return@setOnClickListener
            } else {
                mListener.clickSure(del_cancelReason.text.toString())
            }
            mDialog.dismiss()
        }
    }

    fun show() {
        // The guard avoids calling show on a dialog that is already visible.
        if (!mDialog.isShowing) mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    interface ICallBackListener {
        fun clickSure(reason: String)
    }

}
