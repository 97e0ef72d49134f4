/*
 * Stand-in for androidx.core:core-splashscreen, whose resources need the API 31 framework that the
 * build's aapt does not have. Below API 31 the library's only job is to swap in the theme named by
 * postSplashScreenTheme; this app's themes name none, so the activity keeps its own theme.
 */
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor(val activity: Activity) {
    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
