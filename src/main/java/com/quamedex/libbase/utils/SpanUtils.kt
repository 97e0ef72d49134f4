package com.quamedex.libbase.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds styled text piece by piece: each setter styles the piece appended just before it.
 */
class SpanUtils {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils = apply {
        start = builder.length
        builder.append(text)
    }

    private fun style(span: Any): SpanUtils = apply {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Text size in pixels, or in dp when [isDp]. */
    fun setFontSize(size: Int, isDp: Boolean): SpanUtils = style(AbsoluteSizeSpan(size, isDp))

    fun setForegroundColor(color: Int): SpanUtils = style(ForegroundColorSpan(color))

    fun setBold(): SpanUtils = style(StyleSpan(Typeface.BOLD))

    /** Makes the piece clickable; the TextView needs a LinkMovementMethod for the click to arrive. */
    fun setClickSpan(span: ClickableSpan): SpanUtils = style(span)

    fun create(): SpannableStringBuilder = builder
}
