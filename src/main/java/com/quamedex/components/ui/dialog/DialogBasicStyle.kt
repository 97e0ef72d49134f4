package com.quamedex.components.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The app's plain notice dialog: a title, a message and up to two buttons, built by [generate]. */
class DialogBasicStyle : DialogFragment() {
    private var builder = Builder()

    class Builder {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var positive: Pair<CharSequence, (DialogFragment) -> Unit>? = null
        internal var negative: Pair<CharSequence, () -> Unit>? = null
        internal var cancelable = true

        fun title(text: CharSequence?) { title = text }
        fun message(text: CharSequence?) { message = text }
        fun positiveButton(text: CharSequence, action: (DialogFragment) -> Unit = {}) { positive = text to action }
        fun negativeButton(text: CharSequence, action: () -> Unit = {}) { negative = text to action }
        fun setMessage(text: CharSequence?) = message(text)
        fun setCancelable(value: Boolean) { cancelable = value }
        fun positive(text: CharSequence, action: (DialogFragment) -> Unit = {}) = positiveButton(text, action)
        fun negative(text: CharSequence, action: () -> Unit = {}) = negativeButton(text, action)
        fun cancelable(value: Boolean) = setCancelable(value)
        fun content(text: CharSequence?) = message(text)
        internal var contentGravity: Int? = null
        fun contentGravity(gravity: Int) { contentGravity = gravity }
    }

    fun showDialog(fm: FragmentManager) = show(fm, "DialogBasicStyle")

    fun show(fm: FragmentManager) = showDialog(fm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The builder's texts and actions are not saved: a notice that the system re-creates closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        builder.contentGravity?.let { g -> dialog?.findViewById<android.widget.TextView>(android.R.id.message)?.gravity = g }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(builder.title).setMessage(builder.message).apply {
            builder.positive?.let { (text, action) -> setPositiveButton(text) { _, _ -> action(this@DialogBasicStyle) } }
            builder.negative?.let { (text, action) -> setNegativeButton(text) { _, _ -> action() } }
        }.create().also { isCancelable = builder.cancelable }

    companion object {
        @JvmStatic
        fun generate(block: Builder.() -> Unit): DialogBasicStyle =
            DialogBasicStyle().also { it.builder = Builder().apply(block) }
    }
}
