package theme

import android.app.Activity
import com.quamedex.libcommon.R

/** Puts the app's own theme on a screen; called before the screen inflates its views. */
object ThemeUtils {
    @JvmStatic
    fun applyTheme(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
