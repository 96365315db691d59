/*
 * Shares a PDF with other apps. It checks that the file exists, wraps the file in a content uri
 * from the app's FileProvider and opens a system chooser over a send intent. When the file is
 * missing it shows a toast instead.
 */
package com.dalriza.base.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Sharing files with other apps.
 */
class ShareUtil {
    companion object {
        /**
         * Offers the PDF at path to other apps through the app's FileProvider
         * ("<packageName>.FileProvider").
         */
        fun sharePdfFile(context: Context, packageName: String, path: String?) {
            val file = File(path ?: "")
            if (path.isNullOrEmpty() || !file.exists()) {
                ToastUtil.showToast("文件不存在")
                return
            }
            val uri = FileProvider.getUriForFile(context, "$packageName.FileProvider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, "分享")
            // NEW_TASK lets a non-activity context, such as the application, start the chooser.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }
    }
}
