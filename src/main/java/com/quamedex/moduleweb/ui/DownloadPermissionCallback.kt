/*
 * Links a storage permission request back to a VnPayWebViewUrlActivity that it holds only weakly.
 * Requesting asks the system for the storage permissions with request code 2. A grant resumes the
 * system-webview download of the stored URL, and a cancel shows the activity's permission-denied
 * message.
 */
package com.quamedex.moduleweb.ui

import androidx.core.app.ActivityCompat
import permission.PermissionGrantRequest
import java.lang.ref.WeakReference

internal class DownloadPermissionCallback(
    target: VnPayWebViewUrlActivity,
    private val url: String,
    private val contentDisposition: String,
) : PermissionGrantRequest {
    /**
     * Weak so this callback does not keep the activity alive; once the activity is collected,
     * every method returns without doing anything.
     */
    private val activityRef = WeakReference(target)
    override fun requestPermission() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(
            activity,
            StoragePermissionProvider.getPermissions(),
            2
        )
    }

    override fun onGranted() {
        val activity = activityRef.get() ?: return
        activity.downloadApkInSystemWebView(url, contentDisposition)
    }

    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.showStoragePermissionDenied()
    }
}
