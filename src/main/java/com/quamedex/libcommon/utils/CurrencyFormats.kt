@file:JvmName("CurrencyFormats")

package com.quamedex.libcommon.utils

import java.math.BigDecimal
import java.math.RoundingMode

/*
 * Other names callers use for the currency symbol and the amount text; all lead to
 * PriceFormatUtils.
 */

object CurrencyUtils {
    @JvmStatic
    fun symbol(): String = PriceFormatUtils.getCurrencySymbol()

    @JvmStatic
    fun getCurrencySymbol(): String = PriceFormatUtils.getCurrencySymbol()
}

object CurrencyConfig {
    @JvmStatic
    fun currencySymbol(): String = PriceFormatUtils.getCurrencySymbol()
}

/** The amount grouped with ".", without trailing zeros when [stripZeros]. */
fun formatNumber(value: BigDecimal, stripZeros: Boolean): String = PriceFormatUtils.formatPrice(value, stripZeros)

object AmountFormatUtils {
    /** Like formatNumber, but from 1000 up, when [abbreviate], whole thousands and "K": 12999 gives "12K". */
    @JvmStatic
    fun formatPlain(value: BigDecimal, abbreviate: Boolean): String =
        if (abbreviate && value >= BigDecimal(1000)) "${value.divide(BigDecimal(1000), 0, RoundingMode.DOWN)}K"
        else PriceFormatUtils.formatPrice(value, true)
}

/** The symbol (pre) and the amount (fmt) for texts that put them together. */
object AmountFormatter {
    fun pre(): String = PriceFormatUtils.getCurrencySymbol()

    fun fmt(amount: Double): String = PriceFormatUtils.formatPrice(amount, ".")
}

/** The VIP plans' name for [formatNumber]. */
object NumberFormatter {
    @JvmStatic
    fun format(value: BigDecimal, stripZeros: Boolean): String = formatNumber(value, stripZeros)
}
