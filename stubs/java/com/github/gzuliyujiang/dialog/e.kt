// Stand-in for AndroidPicker's base dialog (com.github.gzuliyujiang.dialog, under the app's obfuscated
// name `e`; published on JitPack only): a plain Dialog whose content view the subclass builds as the
// dialog is constructed, with a settable window height.
package com.github.gzuliyujiang.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window

@Suppress("ClassName", "LeakingThis")
abstract class e(activity: Activity) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(createContentView())
    }

    abstract fun createContentView(): View

    /** The window's height in px; it takes the screen's width. */
    fun setHeight(height: Int) {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
}
