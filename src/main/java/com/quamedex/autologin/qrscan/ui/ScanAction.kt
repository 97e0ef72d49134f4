package com.quamedex.autologin.qrscan.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quamedex.autologin.qrscan.floatx.data.QRScanType

/**
 * ReadyPlay holds an activity reference, so keep instances only as long as that activity lives.
 */
sealed class ScanAction {
    data class ReadyPlayAction(
        val fragmentActivity: FragmentActivity,
        val type: QRScanType
    ) : ScanAction()

    /**
     * data may be null.
     */
    data class MediaProjectionAction(val resultCode: Int, val data: Intent?) : ScanAction()
    data class ErrorAction(
        val message: String?,
        val isToast: Boolean,
        val closeFloating: Boolean
    ) : ScanAction()
}
