package permission

/** A permission request in steps: ask, then granted or cancelled. */
interface PermissionGrantRequest {
    fun requestPermission()
    fun onGranted()
    fun cancel()
}
