/*
 * Builds a styled price from two appended pieces: the currency symbol, then the price formatted
 * with "." as separator. The symbol uses decimalFontSize and the number uses integerFontSize. Both
 * pieces share the same optional colour and bold. A value of -1 for a size or colour leaves that
 * style unset.
 */
package com.pelvetor.abroad.internation

import android.content.Context
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.utils.PriceFormatUtils
import functionview.BaseCustomFunctionView

class PriceSpanView : BaseCustomFunctionView() {

    override fun buildSpan(
        context: Context,
        price: Double,
        integerFontSize: Int, color: Int,
        decimalFontSize: Int,
        isBold: Boolean,
        isHandleSpace :Boolean
    ): SpanUtils {
        val spanUtils = SpanUtils()
        val appendContent = PriceFormatUtils.getCurrencySymbol()
        spanUtils.append(appendContent)
        if (decimalFontSize != -1) {
            spanUtils.setFontSize(decimalFontSize, true)
        }
        if (color != -1) {
            // The colour argument is a resource id, resolved here to a colour value that shadows
            // it.
            val color = context.getResColor(color)
            spanUtils.setForegroundColor(color)
        }
        if (isBold) {
            spanUtils.setBold()
        }

        // The optional space is appended with no font size, colour or bold of its own.
        if(isHandleSpace){
            spanUtils.append(" ")
        }

        val appendContent2 = PriceFormatUtils.formatPrice(price, ".")
        spanUtils.append(appendContent2)
        if (integerFontSize != -1) {
            spanUtils.setFontSize(integerFontSize, true)
        }
        if (color != -1) {
            val color = context.getResColor(color)
            spanUtils.setForegroundColor(color)
        }
        if (isBold) {
            spanUtils.setBold()
        }
        return spanUtils
    }
}
