package styles

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * Number texts for counters (CountNumberView): the whole part at the view's size, the decimal
 * part (from the decimal point on) at [decimalScale] of it; a text without decimals is unchanged.
 */
class TextSizeStyler(private val decimalScale: Float = 0.75f) {

    fun format(text: String?): CharSequence {
        val value = text.orEmpty()
        val point = value.indexOf('.')
        if (point < 0) return value
        return SpannableString(value).apply {
            setSpan(RelativeSizeSpan(decimalScale), point, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
