package com.quamedex.libcommon.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    /** Puts [text] on the clipboard; false when there is no context, text or clipboard. */
    @JvmStatic
    fun copyText(context: Context?, text: String?): Boolean {
        if (context == null || text.isNullOrEmpty()) return false
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return false
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
        return true
    }

    @JvmStatic
    fun copy(context: Context?, text: String?): Boolean = copyText(context, text)

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?): Boolean = copyText(context, text)
}
