package com.quamedex.libcommon.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/** Keeps [editText] to [maxLength] characters (cutting what is typed past it) and shows "n/max" in [counter]. */
class TextLengthWatcher(private val editText: EditText, private val counter: TextView?, private val maxLength: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        if (s.length > maxLength) {
            s.delete(maxLength, s.length)
            editText.setSelection(s.length)
        }
        counter?.text = "${s.length}/$maxLength"
    }
}
