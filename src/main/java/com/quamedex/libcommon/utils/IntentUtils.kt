/*
 * Helpers that hand a URL, plain text or an app id to other apps through implicit ACTION_VIEW and
 * ACTION_SEND intents. openInBrowser, openUri and openMarket each handle the case where no app can
 * take the intent, while shareText starts its chooser directly.
 */
package com.quamedex.libcommon.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

object IntentUtils {

    /**
     * 打开浏览器
     * @param context Context
     * @param url String 网址
     */
    @JvmStatic
    fun openInBrowser(context: Context, url: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = url?.let { Uri.parse(it) }
        // A null url leaves the data unset and ends in the same toast as when no activity
        // resolves.
        if (url != null && intent.resolveActivity(context.packageManager) != null) {
            // The chooser asks the user each time instead of going straight to a default browser.
            context.startActivity(Intent.createChooser(intent, "Please select a browser"))
        } else {
            Toast.makeText(context.applicationContext, "Please download browser", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * text分享
     * @param context Context
     * @param text String
     * @param title String
     */
    @JvmStatic
    fun shareText(context: Context, text: String, title: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(shareIntent, title))
    }

    @JvmStatic
    fun openUri(context: Context, url: String?) {
        // A null or empty url returns silently, and unlike openInBrowser, no toast is shown when
        // no app can handle the uri.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val list = context.packageManager.queryIntentActivities(intent, 0)
        if (list.isNotEmpty()) {
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    /**
     * 打开应用市场
     * 直接打开应用详情页面
     * @param context       应用上下文
     * @param appPkg        App 包名
     * @param marketPkg     应用市场包名
     * @return false or true
     */
    @JvmStatic
    fun openMarket(context: Context, appPkg: String, marketPkg: String): Boolean {
        if (appPkg.isEmpty()) return false
        val uri = Uri.parse("market://details?id=$appPkg")
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (marketPkg.isNotEmpty()) {
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (ignore: Exception) {
        }
        // Any exception thrown by startActivity, such as when no market app is installed, ends
        // here with false.
        return false
    }
}
