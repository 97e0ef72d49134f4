package com.quamedex.libcommon.utils

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class NumberFormatUtilsTest {
    @Test
    fun moneyIsTheSymbolSizedApartFromTheGroupedAmount() {
        val symbol = PriceFormatUtils.getCurrencySymbol()
        val span: Spanned = NumberFormatUtils.moneySpan(1234567.456, 18, unitTextSize = 12, isBold = false).create()
        assertEquals(symbol + "1.234.567,46", span.toString())
        val sizes = span.getSpans(0, span.length, AbsoluteSizeSpan::class.java)
        assertEquals(listOf(12, 18), sizes.sortedBy { span.getSpanStart(it) }.map { it.size })
        assertEquals("10.000", NumberFormatUtils.formatMoney(10000.0, showSymbol = false).create().toString())
        assertEquals("12,50", PriceFormatUtils.formatPrice(BigDecimal("12.5"), false))
    }
}
