@file:JvmName("GlideFunctionsKt")

package com.quamedex.libcommon.extension

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.quamedex.libcommon.R

/** loadImage in its function form, the same load as ImageView.loadImage. */
fun loadImage(
    imageView: ImageView,
    context: Context,
    imageUrl: String?,
    radius: Int = 0,
    @DrawableRes holderResId: Int = R.drawable.image_place_holder,
    @DrawableRes errorResId: Int = R.drawable.image_place_holder,
) = imageView.loadImage(context, imageUrl, radius, holderResId, errorResId)

fun String?.ensureHttps(): String = ensureHttps(this)
