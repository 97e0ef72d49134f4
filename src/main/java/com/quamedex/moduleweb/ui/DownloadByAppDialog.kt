/*
 * Fills a basic-style dialog builder with a notice title, a warning about downloading on mobile
 * data, an OK button and a Cancel button. The activity only supplies the strings, and the other
 * constructor values are passed straight through to the OK action.
 */
package com.quamedex.moduleweb.ui

import android.app.Activity
import com.quamedex.components.ui.dialog.DialogBasicStyle
import com.quamedex.libbase.extension.getStringOf
import com.quamedex.libbase.ui.ApkDownloadVM
import com.quamedex.moduleweb.R
import java.io.File

/**
 * A Dialog showing when user's network is a mobile data network.
 */
internal class DownloadByAppDialog(
    private val topActivity: Activity,// 当前显示页面的ACT
    private val apkDownloadVM: ApkDownloadVM, //下载VM
    private val url: String, //下载地址
    private val targetApkFileDir: File, // APK存储目录
) : (DialogBasicStyle.Builder) -> Unit {
    override fun invoke(generate: DialogBasicStyle.Builder) {
        generate.run {
            title(getStringOf(topActivity, R.string.str_dialog_nicely_title_notice))
            message(
                getStringOf(
                    topActivity,
                    R.string.web_download_tips_in_mobile_network
                )
            )
            // The OK action is a DownloadByAppConfirm object holding the same view model, URL and
            // directory, so pressing OK starts the download into that directory.
            positiveButton(
                getStringOf(topActivity, R.string.str_ok),
                DownloadByAppConfirm(apkDownloadVM, url, targetApkFileDir)
            )
            // Cancel gets no action of its own here.
            negativeButton(getStringOf(topActivity, R.string.str_cancel))
        }
    }
}
