package com.quamedex.libcommon.manager

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quamedex.libcommon.R
import com.quamedex.libcommon.extension.ensureHttps

/** Loads an address into an image view with the caller's Glide options (placeholder while loading and on error). */
object ImageLoader {
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, options: RequestOptions) {
        Glide.with(imageView.context)
            .load(ensureHttps(url))
            .placeholder(R.drawable.image_place_holder)
            .error(R.drawable.image_place_holder)
            .apply(options)
            .into(imageView)
    }

    @JvmStatic
    fun load(imageView: ImageView, url: String?, options: RequestOptions) = loadImage(imageView, url, options)
}
