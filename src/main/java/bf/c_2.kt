package bf

import android.app.Activity
import android.content.Context
import permissions.dispatcher.PermissionUtils

/**
 * PermissionsDispatcher's PermissionUtils under its minified name: b = hasSelfPermissions,
 * d = shouldShowRequestPermissionRationale, e = verifyPermissions.
 */
object c_2 {
    @JvmStatic fun b(context: Context, vararg permissions: String): Boolean = PermissionUtils.hasSelfPermissions(context, *permissions)
    @JvmStatic fun d(activity: Activity, vararg permissions: String): Boolean =
        PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)
    @JvmStatic fun e(vararg grantResults: Int): Boolean = PermissionUtils.verifyPermissions(*grantResults)
}
