package com.quamedex.moduleorder.ui.detail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * Media storage permission request for Android 13+ (REQUEST_MEDIA_STORAGE).
 * Re-requests the permission in [a], forwards to requestSdcardPermission33 in [b],
 * and signals denial in [cancel].
 */
internal class OrderSuccessMediaSdcardRequest(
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
        // Must match OrderSuccessPermissions.REQUEST_MEDIA_STORAGE, or the result is not routed
        // back here.
        ActivityCompat.requestPermissions(
            activity,
            OrderSuccessPermissions.mediaPermissions,
            7 // REQUEST_MEDIA_STORAGE
        )
    }

    override fun grant() {
        activityRef.get()?.requestSdcardPermission33(
            checkMD5, extractOBB, gamePkg,
            deleteAfterInstall, skipDownloadIfExists
        )
    }

    override fun cancel() {
        activityRef.get()?.onSdcardPermissionDenied33()
    }
}
