package com.quamedex.moduleorder.ui.detail

import android.Manifest
import androidx.core.app.ActivityCompat
import bf.c_2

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
        // Only REQUEST_ALBUM_PERMISSION and REQUEST_ALBUM_PERMISSION_33 act when c_2.e is false.
        // For the other codes that case does nothing.
        when (requestCode) {
            REQUEST_CAMERA -> {
                if (c_2.e(*grantResults)) {
                    onCameraDenied33()
                }
            }
            REQUEST_GALLERY -> {
                if (c_2.e(*grantResults)) {
                    onCameraNeverAskAgain33()
                }
            }
            REQUEST_ALBUM_PERMISSION -> {
                if (c_2.e(*grantResults)) {
                    showAlbum()
                } else {
                    // The outcome of c_2.d on the storage set picks between the never-ask-again
                    // path and the plain denial path.
                    if (!c_2.d(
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
                if (c_2.e(*grantResults)) {
                    showAlbum33()
                } else {
                    if (!c_2.d(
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
        if (c_2.b(this, *cameraMediaPermissions)) {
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
        if (c_2.b(this, *cameraStoragePermissions)) {
            showAlbum()
            return
        }
        // The result arrives as REQUEST_ALBUM_PERMISSION, one of the two codes whose handler also
        // reacts when c_2.e is false.
        ActivityCompat.requestPermissions(
            this,
            cameraStoragePermissions,
            REQUEST_ALBUM_PERMISSION
        )
    }

}
