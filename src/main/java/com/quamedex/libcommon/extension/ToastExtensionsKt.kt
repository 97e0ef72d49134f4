@file:JvmName("ToastExtensionsKt")

package com.quamedex.libcommon.extension


/*
 * The toast under the names callers use. All lead to String?.showToast (nothing for null or empty
 * text) and Int.showToastResId. The receiver forms live here, apart from the plain forms below,
 * because both compile to the same JVM signature.
 */

fun String?.showNonEmptyToast() = showToast()

fun String?.toastText() = showToast()

fun Int.toastRes() = showToastResId()
