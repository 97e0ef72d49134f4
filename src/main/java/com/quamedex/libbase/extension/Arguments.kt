package com.quamedex.libbase.extension

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * `by` delegates reading an Activity's intent extra or a Fragment's argument on first use. A value
 * that is absent is read from the query of the link the screen was opened from (ARouter.RAW_URI),
 * else gives the default, else "", 0, 0L, 0.0 or false by type (an empty Bundle for
 * bundleArgument). All names forward to argument.
 */

@PublishedApi
internal val BLANKS = listOf<Any>("", 0, 0L, 0.0, false)

@Suppress("UNCHECKED_CAST", "DEPRECATION")
@PublishedApi
internal inline fun <reified T> Bundle?.arg(key: String, default: T?): T =
    (this?.get(key) ?: linkValue(key, BLANKS.firstOrNull { it is T }) ?: default ?: BLANKS.firstOrNull { it is T }) as T

/** The link's query value of [key], of the type of [blank] (a flag is true unless "false" or "0"). */
@PublishedApi
internal fun Bundle?.linkValue(key: String, blank: Any?): Any? {
    val value = this?.getString(ARouter.RAW_URI)?.let { Uri.parse(it).getQueryParameter(key) } ?: return null
    return when (blank) {
        is String -> value
        is Int -> value.toIntOrNull()
        is Long -> value.toLongOrNull()
        is Double -> value.toDoubleOrNull()
        is Boolean -> !(value.equals("false", true) || value == "0")
        else -> null
    }
}

inline fun <reified T> Activity.argument(key: String, default: T? = null): Lazy<T> =
    lazy { intent?.extras.arg(key, default) }

inline fun <reified T> Fragment.argument(key: String, default: T? = null): Lazy<T> =
    lazy { arguments.arg(key, default) }

inline fun <reified T> Activity.argumentLazy(key: String): Lazy<T> = argument(key)
inline fun <reified T> Fragment.argumentLazy(key: String): Lazy<T> = argument(key)
inline fun <reified T> Activity.lazyArgument(key: String): Lazy<T> = argument(key)
inline fun <reified T> Fragment.lazyArgument(key: String): Lazy<T> = argument(key)

fun Activity.stringArgument(key: String): Lazy<String> = argument(key)
fun Fragment.stringArgument(key: String): Lazy<String> = argument(key)
fun Activity.argString(key: String): Lazy<String> = argument(key)
fun Fragment.argString(key: String): Lazy<String> = argument(key)
fun Activity.argumentString(key: String): Lazy<String> = argument(key)
fun Fragment.argumentString(key: String): Lazy<String> = argument(key)
fun Activity.stringArg(key: String): Lazy<String> = argument(key)
fun Fragment.stringArg(key: String): Lazy<String> = argument(key)
fun Activity.bundleString(key: String): Lazy<String> = argument(key)
fun Fragment.bundleString(key: String): Lazy<String> = argument(key)

fun Activity.intArgument(key: String): Lazy<Int> = argument(key)
fun Fragment.intArgument(key: String): Lazy<Int> = argument(key)
fun Activity.argInt(key: String): Lazy<Int> = argument(key)
fun Fragment.argInt(key: String): Lazy<Int> = argument(key)
fun Activity.argumentInt(key: String): Lazy<Int> = argument(key)
fun Fragment.argumentInt(key: String): Lazy<Int> = argument(key)
fun Activity.intArg(key: String): Lazy<Int> = argument(key)
fun Fragment.intArg(key: String): Lazy<Int> = argument(key)

fun Activity.booleanArgument(key: String): Lazy<Boolean> = argument(key)
fun Fragment.booleanArgument(key: String): Lazy<Boolean> = argument(key)
fun Activity.boolArg(key: String): Lazy<Boolean> = argument(key)
fun Fragment.boolArg(key: String): Lazy<Boolean> = argument(key)

fun Activity.longArgument(key: String): Lazy<Long> = argument(key)
fun Fragment.longArgument(key: String): Lazy<Long> = argument(key)
fun Activity.argumentDouble(key: String): Lazy<Double> = argument(key)
fun Fragment.argumentDouble(key: String): Lazy<Double> = argument(key)

fun Activity.bundleArgument(key: String): Lazy<Bundle> = argument(key, Bundle())
fun Fragment.bundleArgument(key: String): Lazy<Bundle> = argument(key, Bundle())
