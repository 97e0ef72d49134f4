package com.quamedex.libcommon.extension

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.maning.imagebrowserlibrary.ImageEngine

/** Loads a previewed picture with Glide; its loading view hides once the request is under way. */
class ImagePreviewLoader : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView, progressView: View?, customView: View?) {
        Glide.with(context).load(url).into(imageView)
        progressView?.visibility = View.GONE
    }
}
