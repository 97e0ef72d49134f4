package com.quamedex.libbase.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Resource lookups on a Context. Callers use many names for each lookup; every name forwards to
 * one of colorOf, dimenPx, dimenF, stringOf, drawableOf, dp2px or sp2px.
 */

// Colour of a colour resource.
fun Context.colorOf(id: Int): Int = ContextCompat.getColor(this, id)
fun Context.color(id: Int): Int = colorOf(id)
fun Context.getColorCompat(id: Int): Int = colorOf(id)
fun Context.getColorRes(id: Int): Int = colorOf(id)
fun Context.getCompatColor(id: Int): Int = colorOf(id)
fun Context.getContextColor(id: Int): Int = colorOf(id)
fun Context.getResColor(id: Int): Int = colorOf(id)
fun Context.resColor(id: Int): Int = colorOf(id)

// Size of a dimension resource in whole pixels.
fun Context.dimenPx(id: Int): Int = resources.getDimensionPixelSize(id)
fun Context.dimen(id: Int): Int = dimenPx(id)
fun Context.dimenOf(id: Int): Int = dimenPx(id)
fun Context.dimenPixels(id: Int): Int = dimenPx(id)
fun Context.dimenPxSize(id: Int): Int = dimenPx(id)
fun Context.dimenToPx(id: Int): Int = dimenPx(id)
fun Context.getDimenPixelSize(id: Int): Int = dimenPx(id)
fun Context.getDimenPx(id: Int): Int = dimenPx(id)
fun Context.resDimenPx(id: Int): Int = dimenPx(id)

// Size of a dimension resource in exact (fractional) pixels.
fun Context.dimenF(id: Int): Float = resources.getDimension(id)
fun Context.getDimen(id: Int): Float = dimenF(id)
fun Context.getDimension(id: Int): Float = dimenF(id)
fun Context.getResDimension(id: Int): Float = dimenF(id)
fun Context.resDimen(id: Int): Float = dimenF(id)

// String resource, formatted with args when there are any.
fun Context.stringOf(id: Int, vararg args: Any?): String =
    if (args.isEmpty()) getString(id) else getString(id, *args)
fun Context.formatString(id: Int, vararg args: Any?): String = stringOf(id, *args)
fun Context.getContextString(id: Int, vararg args: Any?): String = stringOf(id, *args)
fun Context.getResString(id: Int, vararg args: Any?): String = stringOf(id, *args)
fun Context.getStringCompat(id: Int, vararg args: Any?): String = stringOf(id, *args)
fun Context.getStringRes(id: Int, vararg args: Any?): String = stringOf(id, *args)
fun Context.resString(id: Int, vararg args: Any?): String = stringOf(id, *args)
fun Context.stringRes(id: Int, vararg args: Any?): String = stringOf(id, *args)

// Drawable resource.
fun Context.drawableOf(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
fun Context.getDrawableCompat(id: Int): Drawable? = drawableOf(id)

// dp and sp values to pixels: whole pixels for dp, exact pixels for sp (text sizes).
fun Context.dp2px(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
fun Context.dp2px(dp: Int): Int = dp2px(dp.toFloat())
fun Context.dp(dp: Float): Int = dp2px(dp)
fun Context.dpToPx(dp: Float): Int = dp2px(dp)
fun Context.sp2px(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
fun Context.spToPx(sp: Float): Float = sp2px(sp)
