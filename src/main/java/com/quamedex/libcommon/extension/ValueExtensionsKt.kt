/*
 * Holds small value helpers: count formatting with K and million suffixes, null defaults, time
 * conversion, https completion, slash-to-dash rewriting and toasts. The top-level formatCount
 * carries its own JVM name because the extension compiles to the same static parameters.
 */
package com.quamedex.libcommon.extension

import android.content.Context
import com.quamedex.libbase.extension.getResString
import com.quamedex.libcommon.R
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.hjq.toast.ToastUtils

/**
 * 数字格式化
 *
 */
fun Double.formatCount(
    context: Context,
    isFormat2Double: Boolean = true
): String {
    return when {
        // Ranges are inclusive and tested in order, so values below 1, between 999 and 1000 such
        // as 999.5, or above 9000000000 fall to else.
        this in 1.0..999.0 -> {
            if (isFormat2Double) {
                NumberFormatUtils.builder(this).create().toString()
            } else {
                this.toInt().toString()
            }
        }

        // toInt truncates, so both 1000.0 and 1999.0 give "1K".
        this >= 1000.0 && this <= 999999.0 -> {
            "${(this / 1000).toInt()}K"
        }

        // For example, 2500000.0 gives "2" followed by the str_million string.
        this >= 1000000.0 && this <= 9000000000.0 -> {
            "${(this / 1000000).toInt()}${getResString(context, R.string.str_million)}"
        }

        else -> {
            if (isFormat2Double) {
                NumberFormatUtils.builder(this).create().toString()
            } else {
                this.toInt().toString()
            }
        }
    }
}

fun Int?.orZeroInt() = this ?: 0

fun Long?.orZeroLong() = this ?: 0L
/**
 * An empty string is replaced as well as null.
 */
fun String?.orDefault(defaultValue: String = "") = if (this.isNullOrEmpty()) defaultValue else this
fun Boolean?.orFalse() = this ?: false
/**
 * Integer division truncates: 1999 ms gives 1.
 */
fun Long.millisToSeconds() = this / 1000


// 任意 URL，保底补 https
fun ensureHttps(urlOrPath: String?): String {
    if (urlOrPath.isNullOrEmpty()) return ""
    var url = urlOrPath

    // 已带协议则原样返回
    if (url.startsWith("http://") || url.startsWith("https://")) return url

    // //example.com → https://example.com
    if (url.startsWith("/")) return "https://${url.trimStart('/')}"

    // 其余字符串：补协议
   return  "https://$url"
}

/**
 * 将字符串中的 / 替换为 -
 * @return 替换后的结果
 */
fun String.slashToDashes(): StringBuilder {
    val sb = StringBuilder()
    // "a/b/c" gives "a-b-c". A leading or trailing slash leaves a dash at that end, so "a/" gives
    // "a-".
    split("/").toList().let { list ->
        if (list.isEmpty()) return@let
        list.forEachIndexed { index, s ->
            if (index == list.size - 1) {
                sb.append(s)
            } else {
                sb.append(s).append("-")
            }
        }
    }

    return sb
}

fun Int.showToastResId() {
    ToastUtils.show(this)
}

fun String?.showToast() {
    if (!this.isNullOrEmpty())
        ToastUtils.show(this)
}

/** [formatCount] with the number as first argument. */
@JvmName("formatCountOf")
fun formatCount(value: Double, context: Context, isFormat2Double: Boolean = true) = value.formatCount(context, isFormat2Double)
