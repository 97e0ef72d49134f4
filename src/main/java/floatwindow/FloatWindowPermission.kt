package floatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The permission to show the QR-scan float window over the game. */
object FloatWindowPermission {
    fun isGranted(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** The system's page where the user allows this app to draw over others. */
    fun request(activity: Activity) =
        activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
}
