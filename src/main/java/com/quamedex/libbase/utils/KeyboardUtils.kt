package com.quamedex.libbase.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Hides the soft keyboard shown for [view]'s window. */
    fun hideKeyboard(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the soft keyboard of the activity's focused view (or its window). */
    fun hideSoftInput(activity: Activity) {
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }

    /** Shows the soft keyboard for the activity's focused view. */
    fun showSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        view.requestFocus()
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
