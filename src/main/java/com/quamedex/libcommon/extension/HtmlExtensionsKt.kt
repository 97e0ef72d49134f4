package com.quamedex.libcommon.extension

import android.text.Spanned

import androidx.core.text.HtmlCompat

/**
 * 将 HTML 字符串转换为 Spanned
 * @return Spanned
 */
fun String.toSpanned(): Spanned  =
     HtmlCompat.fromHtml(
        this,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
