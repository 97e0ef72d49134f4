package com.quamedex.autologin.qrscan.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.quamedex.autologin.qrscan.api.ScanApiService
import com.quamedex.autologin.qrscan.floatx.data.QRScanType
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger

class QRScanViewModel(val context: Context) {
    /**
     * Set only by ReadyPlayAction, so that action must come before MediaProjectionAction or the QR
     * code request reads it.
     */
    private lateinit var mQRScanType: QRScanType
    val state = MutableLiveData<ScanResult>()

    private var job: Job? = null

    fun dispatch(action: ScanAction) {
        when (action) {
            is ScanAction.ReadyPlayAction -> {
                // State is posted with postValue because these coroutines run off the main thread.
                GlobalScope.launch {
                    mQRScanType = action.type
                    if (action.type.qrcode.isNotEmpty()) {
                        handleQRCode(action.type.qrcode)
                    } else {
                        // After 500 ms, Idle makes the activity ask for screen capture permission.
                        delay(500L)
                        state.postValue(ScanResult.Idle)
                    }
                }
            }

            is ScanAction.MediaProjectionAction -> {
                handleMediaProjectionResult(action)
            }

            is ScanAction.ErrorAction -> {
                GlobalScope.launch {
                    delay(500L)
                    state.postValue(
                        ScanResult.ErrorResult(
                            action.message,
                            action.isToast,
                            action.closeFloating
                        )
                    )
                }

            }
        }
    }

    private fun handleMediaProjectionResult(action: ScanAction.MediaProjectionAction) {
        GlobalScope.launch {
            // Both a RESULT_OK code and non-null data are required; anything else counts as the
            // user cancelling.
            if (action.resultCode == Activity.RESULT_OK && action.data != null) {
                val intent = Intent(context, QRScanHoldService::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                // Copies the permission result's extras into the service intent before the scan
                // type and flag are added.
                intent.replaceExtras(action.data)
                intent.putExtra("KEY_AUTO_LOGIN", mQRScanType)
                intent.putExtra("media_projection", true)
                context.startService(intent)
                // Cancelled closes the activity; the service carries on from here.
                state.postValue(ScanResult.Cancelled)
            } else {
                state.postValue(ScanResult.ErrorResult("您取消了识别二维码登录", true, false))
            }
        }
    }

    private fun handleQRCode(qrcode: String) {
        // The auth code is everything after the "q=" parameter
        val invitationCode = qrcode.substring(qrcode.indexOf("q=") + 2)
        AppLogger.log("authCode--$invitationCode")
        job = GlobalScope.launch {
            val params = mapOf(
                "orderId" to mQRScanType.orderId,
                "authCode" to invitationCode,
                "scanType" to "vk"
            )
            try {
                val response = ScanApiService.getService().scanAccount(RequestParams.create(params))
                if (response.isSuccessful()) {
                    state.postValue(ScanResult.Completed)
                } else {
                    response.getMessage()?.showNonEmptyToast()
                    state.postValue(ScanResult.ErrorResult(response.getMessage(), true, false))
                }
            } catch (e: Exception) {
                e.message?.showNonEmptyToast()
                e.printStackTrace()
                state.postValue(ScanResult.ErrorResult(e.message, true, false))
            }
        }
    }

    val isScanning: Boolean
        get() = job?.isActive == true

    companion object
}
