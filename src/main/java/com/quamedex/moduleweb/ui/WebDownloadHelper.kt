package com.quamedex.moduleweb.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Storage permission around the web screen's .apk downloads and its file chooser: a download
 * starts once storage is granted (request code 2); a refusal is told to the screen.
 */
object WebDownloadHelper {
    private const val REQUEST_STORAGE = 2
    private var pending: Pair<String, String>? = null

    fun getPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) emptyArray()
        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun granted(activity: Activity) =
        getPermissions().all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    fun downloadApk(activity: WebViewUrlActivity, url: String, contentDisposition: String) {
        if (granted(activity)) {
            activity.downloadApkInSystemWebView(url, contentDisposition)
        } else {
            pending = url to contentDisposition
            ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_STORAGE)
        }
    }

    fun openFileChooser(activity: WebViewUrlActivity) = activity.openFileChooserInSystemWebView()

    fun handlePermissionResult(activity: WebViewUrlActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_STORAGE) return
        val download = pending.also { pending = null } ?: return
        when {
            grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> activity.downloadApkInSystemWebView(download.first, download.second)
            getPermissions().any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> activity.showStoragePermissionDenied()
            else -> activity.showStoragePermissionNeverAskAgain()
        }
    }
}
