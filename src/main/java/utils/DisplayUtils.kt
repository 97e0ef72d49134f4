package utils

import android.os.Build
import android.view.View
import android.view.WindowInsets

/** Screen measures for the float window. */
class DisplayUtils private constructor() {
    /** The height of the navigation bar below [view]'s window (0 when it has none). */
    fun getBottomInset(view: View): Int {
        val insets = view.rootWindowInsets ?: return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        else @Suppress("DEPRECATION") insets.systemWindowInsetBottom
    }

    companion object {
        @JvmField val INSTANCE = DisplayUtils()
    }
}
