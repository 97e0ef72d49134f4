@file:JvmName("ToastFunctionsKt")

package com.quamedex.libcommon.extension

/** The toast as plain functions; see ToastExtensionsKt. */
fun showNonEmptyToast(message: String?) = message.showToast()

fun toastText(message: String?) = message.showToast()

fun showToastResId(resId: Int) = resId.showToastResId()

fun toastRes(resId: Int) = resId.showToastResId()
