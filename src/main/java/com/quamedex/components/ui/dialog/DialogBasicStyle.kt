package com.quamedex.components.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The app's plain notice dialog: a title, a message and up to two buttons, built by [generate]. */
class DialogBasicStyle : DialogFragment() {
    private var builder = Builder()

    class Builder {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var positive: Pair<CharSequence, () -> Unit>? = null
        internal var negative: Pair<CharSequence, () -> Unit>? = null

        fun title(text: CharSequence?) { title = text }
        fun message(text: CharSequence?) { message = text }
        fun positiveButton(text: CharSequence, action: () -> Unit = {}) { positive = text to action }
        fun negativeButton(text: CharSequence, action: () -> Unit = {}) { negative = text to action }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(builder.title).setMessage(builder.message).apply {
            builder.positive?.let { (text, action) -> setPositiveButton(text) { _, _ -> action() } }
            builder.negative?.let { (text, action) -> setNegativeButton(text) { _, _ -> action() } }
        }.create()

    companion object {
        @JvmStatic
        fun generate(block: Builder.() -> Unit): DialogBasicStyle =
            DialogBasicStyle().also { it.builder = Builder().apply(block) }
    }
}
