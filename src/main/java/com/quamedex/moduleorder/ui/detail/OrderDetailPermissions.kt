package com.quamedex.moduleorder.ui.detail

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Permission handling for [OrderDetailActivity].
 *
 * External storage and media storage permissions are managed here.
 */
internal object OrderDetailPermissions {

    // Request codes
    private const val REQUEST_STORAGE = 4
    /**
     * Codes 4 and 5 differ from the other permission objects' codes. They are also written
     * literally in OrderDetailSdcardRequest and OrderDetailMediaSdcardRequest, so change them
     * together.
     */
    private const val REQUEST_MEDIA_STORAGE = 5

    // Pending requests waiting for the permission result
    private var pendingSdcardRequest: GrantableRequest? = null
    /**
     * Only one pending request per kind is held. A new request replaces an earlier one whose
     * result has not yet arrived.
     */
    private var pendingMediaSdcardRequest: GrantableRequest? = null

    /** Storage permissions for Android 12L and below. */
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /** Media permissions for Android 13+. */
    val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    /**
     * Handle onRequestPermissionsResult for the storage and media storage permissions.
     */
    fun OrderDetailActivity.onSdcardPermissionResult(
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Results with other codes are ignored and leave both pending requests in place.
        when (requestCode) {
            REQUEST_STORAGE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    pendingSdcardRequest?.grant()
                } else {
                    onSdcardPermissionDenied()
                }
                // Cleared after either outcome, so a later result with this code cannot run the
                // same request again.
                pendingSdcardRequest = null
            }
            REQUEST_MEDIA_STORAGE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    pendingMediaSdcardRequest?.grant()
                } else {
                    onSdcardPermissionDenied33()
                }
                pendingMediaSdcardRequest = null
            }
        }
    }

    /**
     * Request media storage permission (Android 13+).
     * Callback params are forwarded to [OrderDetailActivity.requestSdcardPermission33]
     * after permission is granted.
     */
    fun OrderDetailActivity.requestMediaSdcardAccess(
        checkMD5: Boolean,
        extractOBB: Boolean,
        gamePkg: String,
        deleteAfterInstall: Boolean,
        skipDownloadIfExists: Boolean
    ) {
        // Already granted: forward at once and leave nothing pending.
        if (PermissionUtils.hasSelfPermissions(this, *mediaPermissions)) {
            requestSdcardPermission33(
                checkMD5, extractOBB, gamePkg,
                deleteAfterInstall, skipDownloadIfExists
            )
            return
        }

        // Each request keeps its own captured params until the result arrives
        pendingMediaSdcardRequest = OrderDetailMediaSdcardRequest(
            target = this,
            checkMD5 = checkMD5,
            extractOBB = extractOBB,
            gamePkg = gamePkg,
            deleteAfterInstall = deleteAfterInstall,
            skipDownloadIfExists = skipDownloadIfExists
        )

        // The rationale path gets the request object. Its proceed() re-requests under code 5 and its
        // cancel() reports denial.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *mediaPermissions)) {
            pendingMediaSdcardRequest?.let { showRationaleForSdcard33(it) }
        } else {
            // The result returns through onSdcardPermissionResult under REQUEST_MEDIA_STORAGE.
            ActivityCompat.requestPermissions(this, mediaPermissions, REQUEST_MEDIA_STORAGE)
        }
    }

    /**
     * Request external storage permission (Android 12L and below).
     * Callback params are forwarded to [OrderDetailActivity.requestSdcardPermission]
     * after permission is granted.
     */
    fun OrderDetailActivity.requestStorageSdcardAccess(
        checkMD5: Boolean,
        extractOBB: Boolean,
        gamePkg: String,
        deleteAfterInstall: Boolean,
        skipDownloadIfExists: Boolean
    ) {
        if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
            requestSdcardPermission(
                checkMD5, extractOBB, gamePkg,
                deleteAfterInstall, skipDownloadIfExists
            )
            return
        }

        // Each request keeps its own captured params until the result arrives
        pendingSdcardRequest = OrderDetailSdcardRequest(
            target = this,
            checkMD5 = checkMD5,
            extractOBB = extractOBB,
            gamePkg = gamePkg,
            deleteAfterInstall = deleteAfterInstall,
            skipDownloadIfExists = skipDownloadIfExists
        )

        // Same flow as the media request, but under code 4.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            pendingSdcardRequest?.let { showRationaleForSdcard(it) }
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_STORAGE)
        }
    }
}
