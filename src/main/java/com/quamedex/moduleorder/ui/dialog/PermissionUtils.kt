package com.quamedex.moduleorder.ui.dialog

import android.content.Context
import com.quamedex.libbase.extension.openAppSettings

/** The permission steps the account-check dialog sends the user to: the app's settings page. */
object PermissionUtils {
    /** A dialog can't ask for a runtime permission itself: the user grants it in the settings. */
    fun requestPermission(context: Context) = openAppSettings(context)

    fun openPermissionSettings(context: Context) = openAppSettings(context)
}
