package com.quamedex.libbase.extension

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's distribution channel: the number (1 to 4) in the application's manifest meta-data
 * "app_channel_slot"; 0 when it has none, which matches no channel.
 */
private fun Context.channelSlot(): Int =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        .metaData?.getInt("app_channel_slot") ?: 0

fun isFirstChannel(context: Context): Boolean = context.channelSlot() == 1
fun isSecondChannel(context: Context): Boolean = context.channelSlot() == 2
fun isThirdChannel(context: Context): Boolean = context.channelSlot() == 3
fun isFourthChannel(context: Context): Boolean = context.channelSlot() == 4

fun Context.matchesPrimarySlot(): Boolean = isFirstChannel(this)
fun Context.matchesSecondarySlot(): Boolean = isSecondChannel(this)
fun Context.matchesTertiarySlot(): Boolean = isThirdChannel(this)
