package com.quamedex.libbase.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpannableStringUtils {
    /** [text] with the first occurrence of [target] in [color]; unchanged when it has none. */
    fun spannableStringColor(text: String, target: String, color: Int): SpannableString {
        val result = SpannableString(text)
        val at = text.indexOf(target)
        if (target.isNotEmpty() && at >= 0) {
            result.setSpan(ForegroundColorSpan(color), at, at + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }
}
