package com.quamedex.moduleweb.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The VnPay page's name for the same helper. */
typealias StoragePermissionProvider = WebDownloadHelper

/**
 * Storage permission around the web screen's .apk downloads and its file chooser: a download
 * starts once storage is granted (request code 2); a refusal is told to the screen. Serves both web
 * screens (WebViewUrlActivity, VnPayWebViewUrlActivity).
 */
object WebDownloadHelper {
    private const val REQUEST_STORAGE = 2
    private var pending: Pair<String, String>? = null

    fun getPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) emptyArray()
        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun granted(activity: Activity) =
        getPermissions().all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    private fun Activity.download(url: String, cd: String) = when (this) {
        is WebViewUrlActivity -> downloadApkInSystemWebView(url, cd)
        is VnPayWebViewUrlActivity -> downloadApkInSystemWebView(url, cd)
        else -> Unit
    }

    private fun Activity.chooseFile() = when (this) {
        is WebViewUrlActivity -> openFileChooserInSystemWebView()
        is VnPayWebViewUrlActivity -> openFileChooserInSystemWebView()
        else -> Unit
    }

    private fun Activity.refused(neverAskAgain: Boolean) = when (this) {
        is WebViewUrlActivity -> if (neverAskAgain) showStoragePermissionNeverAskAgain() else showStoragePermissionDenied()
        is VnPayWebViewUrlActivity -> if (neverAskAgain) showStoragePermissionNeverAskAgain() else showStoragePermissionDenied()
        else -> Unit
    }

    /** Downloads at once when storage is granted, else asks for it and downloads on the grant. */
    fun downloadApk(activity: Activity, url: String, contentDisposition: String) = startApkDownload(activity, url, contentDisposition)

    fun startApkDownload(activity: Activity, url: String, contentDisposition: String) {
        if (granted(activity)) {
            activity.download(url, contentDisposition)
        } else {
            pending = url to contentDisposition
            ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_STORAGE)
        }
    }

    fun openFileChooser(activity: Activity) = activity.chooseFile()

    /** The file chooser once storage is granted. */
    fun requestStoragePermission(activity: Activity) {
        if (granted(activity)) activity.chooseFile() else ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_STORAGE)
    }

    fun onPermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray) =
        handlePermissionResult(activity, requestCode, grantResults)

    fun handlePermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_STORAGE) return
        val download = pending.also { pending = null }
        when {
            grantResults.isEmpty() -> Unit
            grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                if (download != null) activity.download(download.first, download.second) else activity.chooseFile()
            else -> activity.refused(getPermissions().none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
    }
}
