/*
 * Loads a possibly null image URL into an ImageView with Glide. Each function first shows the
 * error drawable and returns for a null or empty URL. Otherwise the URL passes through
 * ensureHttps, Glide's disk cache keeps the original downloaded data, the image cross-fades in,
 * and the holder and error drawables cover loading and failure. A radius above zero, in dp and
 * converted by dp2px, picks a center crop followed by rounded corners; any other radius picks a
 * plain center crop.
 */
package com.quamedex.libcommon.extension

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quamedex.libbase.extension.dp2px
import com.quamedex.libcommon.R

/**
 * 加载图片 Glide
 */
fun ImageView.loadImage(
    context: Context,
    imageUrl: String?,
    radius: Int = 0,
    @DrawableRes holderResId: Int = R.drawable.image_place_holder,
    @DrawableRes errorResId: Int = R.drawable.image_place_holder,
) {
    // No Glide request is started here, so an empty URL shows errorResId at once rather than the
    // placeholder.
    if (imageUrl.isNullOrEmpty()) {
        setImageResource(errorResId) // 直接显示错误占位图
        return
    }
    // A radius of 0 or less skips the corner step: radius 8 rounds by dp2px(8) pixels, while
    // radius 0 only crops.
    if (radius > 0) {
        // MultiTransformation applies its parts in order, so the bitmap is center cropped to the
        // view first and then rounded, and the rounding matches the visible edges.
        val requestOptions = RequestOptions()
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.dp2px(radius))))
        // The options holding the two-step transform are merged last by apply, after placeholder
        // and error are set.
        Glide.with(context)
            .load(ensureHttps(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(holderResId)
            .error(errorResId)
            .apply(requestOptions)
            .into(this)
    } else {
        // This is the same chain as the rounded branch, but with centerCrop in place of the
        // combined transformation.
        Glide.with(context)
            .load(ensureHttps(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .placeholder(holderResId)
            .error(errorResId)
            .into(this)
    }
}


/**
 * 加载图片 Glide
 * @receiver ImageView
 * @param imageUrl 图片地址
 * @param radius 圆角半径 (dp)
 * @param holderResId 占位图资源
 * @param errorResId 错误占位图资源
 * @param width 图片宽度
 * @param height 图片高度
 */
fun ImageView.loadSizedImage(
    context: Context,
    imageUrl: String?,
    radius: Int,
    @DrawableRes holderResId: Int,
    @DrawableRes errorResId: Int,
    width: Int,
    height: Int
) {
    // As in loadImage, a null or empty URL shows the error drawable and starts no request.
    if (imageUrl.isNullOrEmpty()) {
        setImageResource(errorResId)
        return
    }

    if (radius > 0) {
        val requestOptions = RequestOptions()
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.dp2px(radius))))

        // override makes Glide decode to width by height pixels before the crop and rounding run.
        Glide.with(context)
            .load(ensureHttps(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(holderResId)
            .override(width, height)   // 控制下载图片大小 + 裁剪
            .error(errorResId)
            .apply(requestOptions)
            .into(this)
    } else {
        // This branch passes no override, so the image is sized by the view and width and height
        // are not used.
        Glide.with(context)
            .load(ensureHttps(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(CenterCrop())
            .placeholder(holderResId)
            .error(errorResId)
            .into(this)
    }
}


/**
 * 加载图片 Glide
 * @receiver ImageView
 * @param imageUrl 图片地址
 * @param radius 圆角半径 (dp)
 * @param holderResId 占位图资源
 * @param errorResId 错误占位图资源
 * @param width 图片宽度
 * @param height 图片高度
 */
fun ImageView.loadSizedCenterCropImage(
    context: Context,
    imageUrl: String?,
    radius: Int,
    @DrawableRes holderResId: Int,
    @DrawableRes errorResId: Int,
    width: Int,
    height: Int
) {
    // This is the same null or empty check as in the other two loaders.
    if (imageUrl.isNullOrEmpty()) {
        setImageResource(errorResId)
        return
    }

    if (radius > 0) {
        val requestOptions = RequestOptions()
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.dp2px(radius))))

        // This matches the rounded branch of loadSizedImage: decode at width by height, then
        // center crop and round the corners.
        Glide.with(context)
            .load(ensureHttps(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(holderResId)
            .override(width, height)   // 控制下载图片大小 + 裁剪
            .error(errorResId)
            .apply(requestOptions)
            .into(this)
    } else {
        // Without a radius the request uses centerCrop and takes no size from width and height.
        Glide.with(context)
            .load(ensureHttps(imageUrl))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .placeholder(holderResId)
            .error(errorResId)
            .into(this)
    }
}
