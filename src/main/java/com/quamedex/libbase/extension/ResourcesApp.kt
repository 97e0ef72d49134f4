package com.quamedex.libbase.extension

import com.quamedex.libbase.context.DFContextPotion

/**
 * The lookups of Resources.kt for code that has no Context at hand: they read the application's
 * resources. Inside a Context the Context.x(id) forms are picked instead.
 */
private val app get() = DFContextPotion.currentApplication

fun colorOf(id: Int): Int = app.colorOf(id)
fun color(id: Int): Int = app.colorOf(id)
fun getColorCompat(id: Int): Int = app.colorOf(id)
fun getCompatColor(id: Int): Int = app.colorOf(id)
fun resColor(id: Int): Int = app.colorOf(id)

fun dimenPx(id: Int): Int = app.dimenPx(id)
fun dimen(id: Int): Int = app.dimenPx(id)
fun dimenOf(id: Int): Int = app.dimenPx(id)
fun dimenPxSize(id: Int): Int = app.dimenPx(id)
fun resDimenPx(id: Int): Int = app.dimenPx(id)
fun getDimension(id: Int): Float = app.dimenF(id)
fun resDimen(id: Int): Float = app.dimenF(id)

fun stringOf(id: Int, vararg args: Any?): String = app.stringOf(id, *args)
fun getResString(id: Int, vararg args: Any?): String = app.stringOf(id, *args)
fun getStringRes(id: Int, vararg args: Any?): String = app.stringOf(id, *args)
fun resString(id: Int, vararg args: Any?): String = app.stringOf(id, *args)
fun stringRes(id: Int, vararg args: Any?): String = app.stringOf(id, *args)

fun dp2px(dp: Float): Int = app.dp2px(dp)
