/*
 * Works as a dialog button action: when invoked, it starts a download of the stored URL into the
 * stored directory through the download view model, then shows a download-started toast.
 */
package com.quamedex.moduleweb.ui

import androidx.fragment.app.DialogFragment
import com.quamedex.libbase.ui.ApkDownloadVM
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.Api
import com.quamedex.moduleweb.R
import java.io.File

internal class DownloadByAppConfirm(
    private val apkDownloadVM: ApkDownloadVM, //下载VM
    private val url: String, //下载地址
    private val targetApkFileDir: File, //APK存储目录
) : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        apkDownloadVM.download(url, targetApkFileDir.absolutePath, Api.downloadParam())//发起下载
        showToastResId(R.string.str_download_started_please_wait)
    }
}
