package app.qrcode

import android.content.Context
import android.content.Intent

/**
 * Broadcasts the QR auto-login's actions inside the app (the float window and the game listener
 * take them): "<package><action>", e.g. ".fl.env.reset".
 */
object EnvResetHelper {
    const val ACTION_CLOSE_FLOATING = ".fl.close"

    fun sendAction(context: Context, action: String) =
        context.sendBroadcast(Intent(context.packageName + action).setPackage(context.packageName))

    fun reset(context: Context, action: String) = sendAction(context, action)

    fun closeFloating(context: Context) = sendAction(context, ACTION_CLOSE_FLOATING)
}
