package popup

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

/** The one popup window shown at a time (a comment's "more" menu); creating a new one closes the old. */
class PopupManager private constructor() {
    private var window: PopupWindow? = null

    fun create(contentView: View, width: Int, height: Int) = apply {
        dismiss()
        window = PopupWindow(contentView, width, height, true).apply { isOutsideTouchable = true }
    }

    fun setBackgroundColor(color: Int) = apply { window?.setBackgroundDrawable(ColorDrawable(color)) }

    fun showAsDropDown(anchor: View, x: Int, y: Int, gravity: Int) = apply { window?.showAsDropDown(anchor, x, y, gravity) }

    fun dismiss() {
        window?.dismiss()
        window = null
    }

    companion object {
        private val instance = PopupManager()
        @JvmStatic fun getInstance() = instance
    }
}
