@file:JvmName("AppUtilities")

package com.quamedex.libcommon.utils

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import com.quamedex.libbase.cache.appCache
import com.quamedex.libcommon.R
import com.quamedex.libcommon.extension.showToastResId
import java.math.BigDecimal
import java.math.RoundingMode

object AppUtils {
    /** Whether [context] runs as the app named [packageName]. */
    @JvmStatic
    fun checkPackageName(context: Context, packageName: String?): Boolean = context.packageName == packageName
}

object AppNotificationUtils {
    @JvmStatic
    fun checkNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

/** Back on the home screen: a first press asks for a second, which within 2 s leaves the app. */
object AppExitHelper {
    private var lastPress = 0L

    @JvmStatic
    fun exitApp(activity: Activity) {
        val now = SystemClock.elapsedRealtime()
        if (lastPress != 0L && now - lastPress < 2000L) {
            lastPress = 0L
            activity.finishAffinity()
        } else {
            lastPress = now
            showToastResId(R.string.libcommon_press_again_to_exit)
        }
    }
}

object MathUtils {
    /** a / b to 2 decimals (half up); 0 when b is 0. */
    @JvmStatic
    fun divide(a: Double, b: Double): Double =
        if (b == 0.0) 0.0 else BigDecimal(a.toString()).divide(BigDecimal(b.toString()), 2, RoundingMode.HALF_UP).toDouble()
}

object LanguageUtil {
    @JvmStatic
    fun switchLanguage(language: String, country: String, context: Context) =
        LanguageHelper.applyLanguage(language, country, context)
}

object CountryUtils {
    /** The country chosen at start (app cache "select_countryId"), with a leading "+" when asked. */
    @JvmStatic
    fun getCountryCode(withPlus: Boolean): String =
        (if (withPlus) "+" else "") + appCache.int("select_countryId", 0)
}
