package com.quamedex.moduleorder.ui.detail

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Permission handling for [OrderComplaintActivity].
 *
 * Camera and gallery permissions are managed here.
 */
object OrderComplaintPermissions {

    // Request codes
    private const val REQUEST_CAMERA = 0
    private const val REQUEST_GALLERY = 1
    private const val REQUEST_ALBUM_PERMISSION = 2
    /**
     * Results are dispatched by code alone, so codes 0 to 3 must stay distinct from each other and
     * from the codes 4 to 7 used by the other permission objects.
     */
    private const val REQUEST_ALBUM_PERMISSION_33 = 3

    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    private val cameraAlbumPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    private val cameraStoragePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val cameraMediaPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    /**
     * Handle onRequestPermissionsResult for camera / album permissions.
     */
    fun OrderComplaintActivity.onCameraPermissionResult(
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Only REQUEST_ALBUM_PERMISSION and REQUEST_ALBUM_PERMISSION_33 act when
        // verifyPermissions is false. For the other codes that case does nothing.
        when (requestCode) {
            REQUEST_CAMERA -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    onCameraDenied33()
                }
            }
            REQUEST_GALLERY -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    onCameraNeverAskAgain33()
                }
            }
            REQUEST_ALBUM_PERMISSION -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    showAlbum()
                } else {
                    // The outcome of shouldShowRequestPermissionRationale on the storage set picks
                    // between the never-ask-again path and the plain denial path.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            this,
                            *cameraStoragePermissions
                        )
                    ) {
                        onCameraNeverAskAgain()
                    } else {
                        onCameraDenied()
                    }
                }
            }
            REQUEST_ALBUM_PERMISSION_33 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    showAlbum33()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            this,
                            *cameraMediaPermissions
                        )
                    ) {
                        onCameraNeverAskAgain33()
                    } else {
                        onCameraDenied33()
                    }
                }
            }
        }
    }

    /**
     * Request media (album) permissions for Android 13+.
     */
    fun OrderComplaintActivity.requestAlbumPermission33() {
        // Already granted: the album opens at once with no permission round trip.
        if (PermissionUtils.hasSelfPermissions(this, *cameraMediaPermissions)) {
            showAlbum33()
            return
        }
        // The result arrives as REQUEST_ALBUM_PERMISSION_33.
        ActivityCompat.requestPermissions(
            this,
            cameraMediaPermissions,
            REQUEST_ALBUM_PERMISSION_33
        )
    }

    /**
     * Request storage (album) permissions for Android 12L and below.
     */
    fun OrderComplaintActivity.requestAlbumPermission() {
        if (PermissionUtils.hasSelfPermissions(this, *cameraStoragePermissions)) {
            showAlbum()
            return
        }
        // The result arrives as REQUEST_ALBUM_PERMISSION, one of the two codes whose handler also
        // reacts when verifyPermissions is false.
        ActivityCompat.requestPermissions(
            this,
            cameraStoragePermissions,
            REQUEST_ALBUM_PERMISSION
        )
    }

}
