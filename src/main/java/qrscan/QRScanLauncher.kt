package qrscan

import android.app.Activity
import android.content.Intent
import com.quamedex.autologin.qrscan.floatx.data.QRScanType
import com.quamedex.autologin.qrscan.ui.ScanQRActivity

/** Opens the QR auto-login for an order: with a code it is sent at once, else the screen is captured. */
object QRScanLauncher {
    fun start(activity: Activity, type: QRScanType) =
        activity.startActivity(Intent(activity, ScanQRActivity::class.java).putExtra("KEY_AUTO_LOGIN", type))
}
