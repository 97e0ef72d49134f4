// A stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not on Maven Central):
// with(context) starts a browser of setImageEngine, setImageList and setCurrentPosition,
// setCustomProgressViewLayoutID its loading view; show(view) shows the picture at the position full
// screen, a tap on it closes it. setFullScreenMode and setOpenPullDownGestureEffect are taken and
// not used.
package com.maning.imagebrowserlibrary

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class MNImageBrowser private constructor(private val context: Context) {
    private var engine: ImageEngine? = null
    private var urls: List<String> = emptyList()
    private var position = 0
    private var progressLayout = 0

    fun setImageEngine(engine: ImageEngine) = apply { this.engine = engine }
    fun setImageList(urls: ArrayList<String>) = apply { this.urls = urls }
    fun setCurrentPosition(position: Int) = apply { this.position = position }
    fun setCustomProgressViewLayoutID(layout: Int) = apply { progressLayout = layout }
    fun setFullScreenMode(fullScreen: Boolean) = this
    fun setOpenPullDownGestureEffect(pullDownClose: Boolean) = this

    fun show(view: View?) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(context)
        val image = ImageView(context).apply { setOnClickListener { dialog.dismiss() } }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val progress = if (progressLayout != 0) LayoutInflater.from(context).inflate(progressLayout, root, false).also { root.addView(it) } else null
        urls.getOrNull(position)?.let { engine?.loadImage(context, it, image, progress, null) }
        dialog.setContentView(root)
        dialog.show()
    }

    companion object {
        @JvmStatic fun with(context: Context) = MNImageBrowser(context)
    }
}
