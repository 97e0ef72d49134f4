/*
 * Starts another installed app by finding its launcher activity, and returns whether the start
 * happened. packageName may be a single name or a comma-separated list of candidates, and all
 * candidates are matched against one query of the launcher activities. When nothing matches, or
 * the start throws ActivityNotFoundException, a toast names the game from extra["game_name"]. A
 * null or empty name gets a different toast. Every one of these paths returns false.
 */
package com.quamedex.libcommon.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.quamedex.libbase.extension.formatString
import com.quamedex.libcommon.R
import com.quamedex.libcommon.extension.showNonEmptyToast
import logging.LogFactory

object GameLauncher {
    fun launchGame(context: Context, packageName: String?,
        extra: Map<String, Any?>): Boolean {
        if (null != packageName && packageName.isNotEmpty()) {
            try {
                val mainIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                mainIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                // This list is queried once, and every candidate package is looked up in it.
                val leadMenuIntent = context.packageManager.queryIntentActivities(mainIntent,
                    PackageManager.MATCH_ALL)
                var className: String? = null
                var launchPackage = packageName
                // Candidates are tried left to right, and the first one with a launcher activity
                // wins; for example, "a,b" with only b installed launches b. If none match,
                // launchPackage keeps the whole list string, and that string is what gets logged.
                if (packageName.contains(",")) {
                    val packages = packageName.split(",")
                    for (pg in packages) {
                        for (i in leadMenuIntent.indices) {
                            val info = leadMenuIntent[i]
                            if (info.activityInfo.packageName != pg) continue
                            className = info.activityInfo.name
                            launchPackage = pg
                            break
                        }
                        // The inner break only leaves the scan of activities; this check stops
                        // later candidates from being tried.
                        if (className != null) {
                            break
                        }
                    }
                } else {
                    for (i in leadMenuIntent.indices) {
                        val info = leadMenuIntent[i]
                        if (info.activityInfo.packageName != launchPackage) continue
                        className = info.activityInfo.name
                        break
                    }
                }
                if (!className.isNullOrEmpty()) {
                    // The explicit component makes the MAIN/LAUNCHER intent open exactly that
                    // activity, and the NEW_TASK flag set above lets any Context start it.
                    mainIntent.component = ComponentName(launchPackage, className)
                    context.startActivity(mainIntent)
                    return true
                } else {
                    LogFactory.d("未发现游戏:$launchPackage， 请先安装")
                    showNonEmptyToast(
                        formatString(context,
                            R.string.str_please_install_game_and_launch,
                            extra["game_name"] as String? ?: ""))
                }
            } catch (e: ActivityNotFoundException) {
                // This is reached when startActivity finds no activity for the built component.
                LogFactory.d("Cannot launch game : ", e)
                showNonEmptyToast(
                    formatString(context,
                        R.string.str_please_install_game_and_launch,
                        extra["game_name"] as String? ?: ""))
            }
        } else {
            showNonEmptyToast(
                formatString(context, R.string.str_game_param_invalid_please_open_game_manually))
        }
        return false
    }
}
