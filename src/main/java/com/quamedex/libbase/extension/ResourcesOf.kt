package com.quamedex.libbase.extension

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The same lookups as in Resources.kt, called with the Context as first argument. Kept in their own
 * file: on the JVM x(ctx, id) and Context.x(id) have the same signature.
 */

fun colorOf(context: Context, id: Int): Int = context.colorOf(id)
fun getColorCompat(context: Context, id: Int): Int = context.colorOf(id)
fun getColorOf(context: Context, id: Int): Int = context.colorOf(id)
fun getColorRes(context: Context, id: Int): Int = context.colorOf(id)
fun getResColor(context: Context, id: Int): Int = context.colorOf(id)

fun dimenPx(context: Context, id: Int): Int = context.dimenPx(id)
fun dimensionPixelSize(context: Context, id: Int): Int = context.dimenPx(id)
fun getDimenPx(context: Context, id: Int): Int = context.dimenPx(id)

fun stringOf(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)
fun formatString(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)
fun getResString(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)
fun getString(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)
fun getStringCompat(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)
fun getStringOf(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)
fun getStringRes(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)
fun getStringWithArgs(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)
fun resolveString(context: Context, id: Int, vararg args: Any?): String = context.stringOf(id, *args)

fun getDrawableCompat(context: Context, id: Int): Drawable? = context.drawableOf(id)
fun getDrawableRes(context: Context, id: Int): Drawable? = context.drawableOf(id)

fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)
fun dp(context: Context, dp: Float): Int = context.dp2px(dp)
fun dpToPx(context: Context, dp: Float): Int = context.dp2px(dp)
fun sp(context: Context, sp: Float): Int = context.sp2px(sp).toInt()
fun sp2px(context: Context, sp: Float): Float = context.sp2px(sp)
fun spToPx(context: Context, sp: Float): Float = context.sp2px(sp)
