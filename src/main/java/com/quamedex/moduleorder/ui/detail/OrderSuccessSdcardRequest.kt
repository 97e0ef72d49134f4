package com.quamedex.moduleorder.ui.detail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * Storage permission request for Android 12L and below (REQUEST_STORAGE).
 * Uses a [WeakReference] to the [OrderSuccessActivity] so that this object
 * can be safely stored outside the Activity lifecycle.
 */
internal class OrderSuccessSdcardRequest(
    target: OrderSuccessActivity,
    private val checkMD5: Boolean,
    private val extractOBB: Boolean,
    private val gamePkg: String,
    private val deleteAfterInstall: Boolean,
    private val skipDownloadIfExists: Boolean
) : GrantableRequest {

    /**
     * Weak, so a request held by the singleton does not keep a finished activity alive. Each
     * callback does nothing once the activity is collected.
     */
    private val activityRef = WeakReference(target)

    override fun proceed() {
        val activity = activityRef.get() ?: return
        // Must match OrderSuccessPermissions.REQUEST_STORAGE, or the result is not routed back
        // here.
        ActivityCompat.requestPermissions(
            activity,
            OrderSuccessPermissions.storagePermissions,
            6 // REQUEST_STORAGE
        )
    }

    override fun grant() {
        activityRef.get()?.requestSdcardPermission(
            checkMD5, extractOBB, gamePkg,
            deleteAfterInstall, skipDownloadIfExists
        )
    }

    override fun cancel() {
        activityRef.get()?.onSdcardPermissionDenied()
    }
}
