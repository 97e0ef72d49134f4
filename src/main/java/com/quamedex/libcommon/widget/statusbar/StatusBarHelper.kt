package com.quamedex.libcommon.widget.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar colour and icon style. "Light" (also "black") means dark icons on a light bar; "dark"
 * (also "white") means light icons.
 */
object StatusBarHelper {

    /** Lays the content under a transparent status bar, or gives the bar back when [hide] is false. */
    @JvmStatic
    fun hideStatusBar(activity: Activity, hide: Boolean) {
        val decor = activity.window.decorView
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decor.systemUiVisibility = if (hide) decor.systemUiVisibility or flags else decor.systemUiVisibility and flags.inv()
        if (hide) setStatusBarColor(activity, Color.TRANSPARENT)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = color
    }

    /** Old systems cannot draw dark icons, so the colour is darkened by [alpha] (0 to 255) instead. */
    @JvmStatic
    fun setStatusBarColorLegacy(activity: Activity, color: Int, alpha: Int) {
        val keep = 1 - alpha / 255f
        setStatusBarColor(activity, Color.rgb(
            (Color.red(color) * keep).toInt(), (Color.green(color) * keep).toInt(), (Color.blue(color) * keep).toInt()
        ))
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity) = setLightIcons(activity, false)

    @JvmStatic
    fun setDarkStatusBar(activity: Activity) = setLightIcons(activity, true)

    @JvmStatic
    fun setLightMode(activity: Activity) = setLightStatusBar(activity)

    @JvmStatic
    fun setDarkMode(activity: Activity) = setDarkStatusBar(activity)

    @JvmStatic
    fun setBlackStatusBar(activity: Activity) = setLightStatusBar(activity)

    @JvmStatic
    fun setWhiteStatusBar(activity: Activity) = setDarkStatusBar(activity)

    private fun setLightIcons(activity: Activity, lightIcons: Boolean) {
        val decor = activity.window.decorView
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decor.systemUiVisibility = if (lightIcons) decor.systemUiVisibility and flag.inv() else decor.systemUiVisibility or flag
    }
}
