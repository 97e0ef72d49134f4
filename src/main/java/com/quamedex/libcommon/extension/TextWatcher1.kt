/*
 * Holds a default text-change callback that ignores every argument.
 */
package com.quamedex.libcommon.extension

/**
 * 默认的文本变化回调, 不做任何处理
 */
internal object TextWatcher1 : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(text: CharSequence?, start: Int, oldLength: Int, newLength: Int) = Unit
}
