package com.quamedex.libcommon.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.Patterns
import com.quamedex.libbase.cache.appCache
import java.io.File

/**
 * Device checks (emulator, root, hook, tablet, performance), the pay-channel modes the server
 * configures (kept in the app cache under "mode_<name>"), and contact-field checks.
 */
object DeviceModeUtils {

    @JvmStatic
    fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT.orEmpty()
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
            Build.MODEL.orEmpty().contains("Emulator") || Build.MODEL.orEmpty().contains("Android SDK built for") ||
            Build.HARDWARE.orEmpty().let { it == "goldfish" || it == "ranchu" || it.contains("vbox") } ||
            Build.PRODUCT.orEmpty().let { it.contains("sdk") && it.contains("google") }
    }

    @JvmStatic
    fun isRooted(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk")
            .any { File(it).exists() } || Build.TAGS.orEmpty().contains("test-keys")

    @JvmStatic
    fun isHooked(): Boolean = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS")
        .any { runCatching { Class.forName(it) }.isSuccess }

    /** Pay channel 9004 is for cloud phones (emulators), 9005 for rooted or hooked devices. */
    @JvmStatic
    fun isPayVia9004Device(): Boolean = isEmulator()

    @JvmStatic
    fun isPayVia9005Device(): Boolean = isRooted()

    @JvmStatic
    fun isPayVia9005AltDevice(): Boolean = isHooked()

    @JvmStatic
    fun isPad(): Boolean = (Resources.getSystem().configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun isPadMode(): Boolean = isPad()

    @JvmStatic
    fun isTabletMode(): Boolean = isPad()

    /** At least 4 processor cores. */
    @JvmStatic
    fun isHighPerformance(): Boolean = Runtime.getRuntime().availableProcessors() >= 4

    private fun mode(name: String) = appCache.boolean("mode_$name", false)

    @JvmStatic
    fun isDomestic(): Boolean = mode("domestic")

    @JvmStatic
    fun isLiteMode(): Boolean = mode("lite")

    @JvmStatic
    fun isDanaNamedMode(): Boolean = mode("dana_named")

    @JvmStatic
    fun isDanaReceiverMode(): Boolean = mode("dana_receiver")

    @JvmStatic
    fun isGcashMode(context: Context): Boolean = mode("gcash")

    @JvmStatic
    fun isQueryTipEnabled(): Boolean = mode("query_tip")

    @JvmStatic
    fun isQuickRechargeEnabled(): Boolean = mode("quick_recharge")

    /** 8 to 15 digits, an optional leading "+". */
    @JvmStatic
    fun isPhoneNumberValid(context: Context, phone: String?): Boolean =
        phone != null && Regex("^\\+?\\d{8,15}$").matches(phone.trim())

    @JvmStatic
    fun checkPhone(context: Context, phone: String?): Boolean = isPhoneNumberValid(context, phone)

    /** A social account id (Zalo, LINE ...): 3 to 50 characters without spaces. */
    @JvmStatic
    fun isSocialValid(context: Context, id: String?): Boolean =
        id != null && Regex("^\\S{3,50}$").matches(id.trim())

    @JvmStatic
    fun checkAccount(context: Context, id: String?): Boolean = isSocialValid(context, id)

    @JvmStatic
    fun isMailValid(context: Context, email: String?): Boolean =
        email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
