@file:JvmName("CommonExtensionsKt")

package com.quamedex.libcommon.extension

import android.content.Context
import android.widget.TextView
import com.quamedex.libcommon.utils.NumberFormatUtils

fun String?.orEmptyString(): String = this ?: ""

fun String?.orDefaultText(defaultValue: String = ""): String = orDefault(defaultValue)

fun Long?.orZero(): Long = this ?: 0L

fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double = this ?: 0.0

fun String?.toSafeLong(): Long = this?.trim()?.toLongOrNull() ?: 0L

fun Long?.toSafeLong(): Long = this ?: 0L

/** The amount with the currency symbol, as plain text. */
fun Double.toMoneyText(context: Context): String =
    NumberFormatUtils.priceSpan(this, isBold = false).create().toString()

fun Double.formatMoney(context: Context): String = toMoneyText(context)

fun Double.formatMoney(context: Context, isBold: Boolean): String =
    NumberFormatUtils.priceSpan(this, isBold = isBold).create().toString()

fun TextView.setStartDrawable(resId: Int?, width: Float, height: Float) = setLeftDrawable(resId, width, height)

/** An image or page address made absolute: see ensureHttps. */
fun String?.fullUrl(): String = ensureHttps(this)

fun String?.fullImageUrl(): String = ensureHttps(this)

/**
 * A file name from a Content-Disposition value (filename="a.apk") or from an address's last path
 * segment without its query, e.g. "https://x/y/a.apk?v=1" gives "a.apk".
 */
fun String?.extractFileName(): String {
    if (this.isNullOrEmpty()) return ""
    Regex("filename\\*?=\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(this)?.let {
        return it.groupValues[1].substringAfterLast("''").trim()
    }
    return substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
}

fun cloudIdOrDefault(cloudId: String?): String = cloudId.orDefault("")

/** dp to px on the system's display density, rounded. */
fun Int.dpToPx(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()
