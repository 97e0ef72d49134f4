// A stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not on Maven Central) under the
// shortened names its callers use: i(context) starts a browser of d(engine) e(urls) a(position),
// b(progress layout) its loading view; g(view) shows the picture at the position full screen, a
// tap on it closes it. c and f (full-screen and pull-down switches) are taken and not used.
package com.maning.imagebrowserlibrary

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

class a_2 private constructor(private val context: Context) {
    private var engine: ImageEngine? = null
    private var urls: List<String> = emptyList()
    private var position = 0
    private var progressLayout = 0

    fun d(engine: ImageEngine) = apply { this.engine = engine }
    fun e(urls: ArrayList<String>) = apply { this.urls = urls }
    fun a(position: Int) = apply { this.position = position }
    fun b(layout: Int) = apply { progressLayout = layout }
    fun c(fullScreen: Boolean) = this
    fun f(pullDownClose: Boolean) = this

    fun g(view: View?): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(context)
        val image = ImageView(context).apply { setOnClickListener { dialog.dismiss() } }
        root.addView(image, FrameLayout.LayoutParams(-1, -1))
        val progress = if (progressLayout != 0) LayoutInflater.from(context).inflate(progressLayout, root, false).also { root.addView(it) } else null
        urls.getOrNull(position)?.let { engine?.loadImage(context, it, image, progress, null) }
        dialog.setContentView(root)
        dialog.show()
        return dialog
    }

    companion object {
        @JvmStatic fun i(context: Context) = a_2(context)
    }
}
