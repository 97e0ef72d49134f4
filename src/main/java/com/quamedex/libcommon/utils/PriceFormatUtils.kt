package com.quamedex.libcommon.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

object PriceFormatUtils {
    /** The symbol of the current locale's currency, e.g. "₫" for vi_VN. */
    @JvmStatic
    fun getCurrencySymbol(): String =
        runCatching { Currency.getInstance(Locale.getDefault()).getSymbol(Locale.getDefault()) }
            .getOrDefault("$")

    /**
     * Groups thousands with [groupSeparator] and keeps at most two decimals, without trailing
     * zeros: 12345.5 with "." gives "12.345,5" (the decimal mark is "," when grouping uses ".").
     */
    @JvmStatic
    fun formatPrice(value: Double?, groupSeparator: String): String {
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.groupingSeparator = groupSeparator.firstOrNull() ?: ','
        symbols.decimalSeparator = if (symbols.groupingSeparator == '.') ',' else '.'
        val format = DecimalFormat("#,##0.##", symbols)
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value ?: 0.0)
    }

    /** Two decimals, or without trailing zeros when [stripZeros], grouped with ".". */
    @JvmStatic
    fun formatPrice(value: BigDecimal, stripZeros: Boolean): String {
        val scaled = value.setScale(2, RoundingMode.HALF_UP)
        if (stripZeros) return formatPrice(scaled.toDouble(), ".")
        val symbols = DecimalFormatSymbols(Locale.US).apply { groupingSeparator = '.'; decimalSeparator = ',' }
        return DecimalFormat("#,##0.00", symbols).format(scaled)
    }
}
