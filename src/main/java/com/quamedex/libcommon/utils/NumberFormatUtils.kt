package com.quamedex.libcommon.utils

import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.utils.SpanUtils

/**
 * Money as a span: the currency symbol sized [unitTextSize], then the amount sized [textSize],
 * both in [colorRes] and bold when asked. -1 keeps the text view's own size or colour. The many
 * names callers use all lead to [priceSpan].
 */
object NumberFormatUtils {

    @JvmStatic
    @JvmOverloads
    fun priceSpan(
        amount: Double?, textSize: Int = -1, color: Int = -1, unitTextSize: Int = -1,
        isBold: Boolean = true, showSymbol: Boolean = true
    ): SpanUtils {
        val span = SpanUtils()
        if (showSymbol) {
            span.append(PriceFormatUtils.getCurrencySymbol())
            style(span, unitTextSize, color, isBold)
        }
        span.append(PriceFormatUtils.formatPrice(amount ?: 0.0, "."))
        style(span, textSize, color, isBold)
        return span
    }

    private fun style(span: SpanUtils, size: Int, colorRes: Int, isBold: Boolean) {
        if (size != -1) span.setFontSize(size, true)
        if (colorRes != -1) span.setForegroundColor(colorOf(colorRes))
        if (isBold) span.setBold()
    }

    /** The amount alone, without symbol or style. */
    @JvmStatic
    fun builder(amount: Double?): SpanUtils = priceSpan(amount, isBold = false, showSymbol = false)

    @JvmStatic
    fun moneySpan(amount: Double?, textSize: Int = -1, color: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, color, unitTextSize, isBold)

    @JvmStatic
    fun formatMoney(
        amount: Double?, textSize: Int = -1, colorId: Int = -1, unitTextSize: Int = -1,
        isBold: Boolean = true, showSymbol: Boolean = true
    ) = priceSpan(amount, textSize, colorId, unitTextSize, isBold, showSymbol)

    @JvmStatic
    fun formatMoneySpan(amount: Double?, textSize: Int = -1, numColorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, numColorRes, unitTextSize, isBold)

    @JvmStatic
    fun formatAmount(amount: Double?, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, colorRes, unitTextSize, isBold)

    /** Whole amounts (the deposit dialogs' amount and fee). */
    @JvmStatic
    fun formatAmount(amount: Int, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount.toDouble(), textSize, colorRes, unitTextSize, isBold)

    @JvmStatic
    fun formatAmount(amount: Long, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount.toDouble(), textSize, colorRes, unitTextSize, isBold)

    @JvmStatic
    fun formatAmountSpan(amount: Double?, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, colorRes, unitTextSize, isBold)

    @JvmStatic
    fun formatPrice(amount: Double?, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, colorRes, unitTextSize, isBold)

    @JvmStatic
    fun formatPriceSpan(amount: Double?, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, colorRes, unitTextSize, isBold)

    @JvmStatic
    fun spanMoney(amount: Double?, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, colorRes, unitTextSize, isBold)

    @JvmStatic
    fun createMoneySpan(amount: Double?, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, colorRes, unitTextSize, isBold)

    @JvmStatic
    fun buildPriceSpan(amount: Double?, textSize: Int = -1, colorRes: Int = -1, unitTextSize: Int = -1, isBold: Boolean = true) =
        priceSpan(amount, textSize, colorRes, unitTextSize, isBold)
}
